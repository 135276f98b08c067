/*
 * Each function passes its arguments straight through to one u9.SnackbarUtils method and returns
 * that call's result; showError hands its longer flag on as it is.
 */
package app.utils

import android.app.Activity
import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout

// The crop screen's names for u9.SnackbarUtils calls.
object SnackbarUtils {
    fun showSuccess(activity: Activity, coordinator: CoordinatorLayout) = u9.SnackbarUtils.showSuccessSnackbar(activity, coordinator)

    fun showError(activity: Activity, coordinator: CoordinatorLayout, longer: Boolean) =
        u9.SnackbarUtils.showErrorSnackbar(activity, coordinator, longer)

    fun onDialogShown(context: Context) = u9.SnackbarUtils.onDialogShown(context)
}
