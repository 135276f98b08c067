/*
 * Static helpers around Material snackbars and a private preferences file named "result_dialogs".
 * onDialogShown increments a counter there, and canShowAds reads it; vd.i_2 forwards to
 * canShowAds. The success and error helpers both go through showSnackbar, which tints the bar.
 * show offers a RATE action that opens the store page for this package.
 */
package u9;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import a7.AdsManager;

import com.dorvivel.nature.wallpapers.R;
import com.google.android.material.snackbar.Snackbar;

// Snackbars, the rating prompt, the ad step and the count of shown result dialogs.
public final class SnackbarUtils {
    private static final String PREFS = "result_dialogs";
    private static final String SHOWN = "shown_count";

    private SnackbarUtils() {
    }

    public static void show(Activity activity) {
        // The rating prompt is a format string filled with the app name.
        String prompt = activity.getString(R.string.rate_prompt, activity.getString(R.string.app_name));
        // Anchors on the activity's content view, because no CoordinatorLayout is passed in.
        Snackbar.make(activity.findViewById(android.R.id.content), prompt, Snackbar.LENGTH_LONG)
                .setAction("RATE", view -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void onDialogShown(Context context) {
        SharedPreferences prefs = prefs(context);
        // A missing key counts as 0, so the first call stores 1.
        prefs.edit().putInt(SHOWN, prefs.getInt(SHOWN, 0) + 1).apply();
    }

    // No ad after an install's first result dialog.
    public static boolean canShowAds(Context context) {
        // A count of 0 gives false; 1 or more gives true.
        return prefs(context).getInt(SHOWN, 0) >= 1;
    }

    public static void showAd(Activity activity) {
        // A new AdsManager is built on every call. If its loadedAd is still null at this point,
        // the call does nothing.
        AdsManager ads = new AdsManager(activity);
        if (ads.loadedAd != null) {
            ads.showAd();
        }
    }

    public static void showSuccessSnackbar(Context context, CoordinatorLayout coordinator) {
        showSnackbar(context, coordinator, "Wallpaper Set Successfully", Snackbar.LENGTH_LONG, R.color.dialogSuccess);
    }

    public static void showErrorSnackbar(Context context, CoordinatorLayout coordinator, boolean longer) {
        // longer selects LENGTH_LONG; otherwise LENGTH_SHORT is used.
        showSnackbar(context, coordinator, "Something went wrong", longer ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT, R.color.colorError);
    }

    public static void showSnackbar(Context context, CoordinatorLayout coordinator, String message, int duration, int colorRes) {
        // colorRes is a resource id, resolved through ContextCompat into a colour before tinting.
        Snackbar.make(coordinator, message, duration).setBackgroundTint(ContextCompat.getColor(context, colorRes)).show();
    }
}
