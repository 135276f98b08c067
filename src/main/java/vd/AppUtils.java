package vd;

import android.content.Context;

// The launch helper under another name, and the count of days since the first launch.
public final class AppUtils {
    public static Object launch(Object scope, Object context, fe.p_2 block, int defaultsMask) {
        return i_2.B(scope, context, block, defaultsMask);
    }

    // Whole days since the first-launch time that MainActivityMountain stores.
    public static long getInstallDays(Context context) {
        long now = System.currentTimeMillis();
        long installed = context.getSharedPreferences("install_date", 0).getLong("install_date_key", now);
        return (now - installed) / 86_400_000L;
    }
}
