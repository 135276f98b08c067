package vd;

import android.content.Context;

// The app's own helper for the result dialogs.
public final class i_2 {
    // Whether an ad may follow the result dialog that is about to show.
    public static boolean z(Context context) {
        return u9.SnackbarUtils.canShowAds(context);
    }
}
