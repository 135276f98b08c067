package vd;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// scope.launch(block) for Java callers, and the count of days since the first launch.
public final class AppUtils {
    public static Object launch(Object scope, Object context, fe.p_2 block, int defaultsMask) {
        CoroutineContext coroutineContext = context == null ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context;
        return BuildersKt.launch((CoroutineScope) scope, coroutineContext, CoroutineStart.DEFAULT, (Function2) block);
    }

    // Whole days since the first-launch time that MainActivityMountain stores.
    public static long getInstallDays(Context context) {
        long now = System.currentTimeMillis();
        long installed = context.getSharedPreferences("install_date", 0).getLong("install_date_key", now);
        return (now - installed) / 86_400_000L;
    }
}
