/*
 * Holds the activity, an update manager built on the application context, and an install-state
 * listener that the constructor creates but does not register. When the listener sees status 11,
 * it shows an indefinite snackbar on the given coordinator. The snackbar's RESTART action calls
 * completeUpdate on that same manager.
 */
package m;

import android.app.Activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import o8.AppUpdateManagerImpl;
import q8.InstallStateListener;

// Main-screen in-app updates: a downloaded update (11) offers a restart.
public final class InAppUpdateManager {
    /**
     * Passed to startUpdateFlowForResult by UpdateInfoCallback, together with this object's
     * activity and manager.
     */
    public static final int REQUEST_CODE = 500;
    public final Activity activity;
    public final AppUpdateManagerImpl appUpdateManager;
    public final InstallStateListener listener;

    public InAppUpdateManager(Activity activity, CoordinatorLayout coordinator) {
        this.activity = activity;
        appUpdateManager = new AppUpdateManagerImpl(activity.getApplicationContext());
        listener = installStatus -> {
            if (installStatus == 11) {
                Snackbar.make(coordinator, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RESTART", v -> appUpdateManager.completeUpdate())
                        .show();
            }
        };
    }
}
