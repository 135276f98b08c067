/*
 * An abstract base that forwards the root view to y0.ViewDataBinding and requires subclasses to
 * accept the two-button click listener.
 */
package gc;

import android.view.View;

// Data binding of utils_success_or_failed_dialog_mountain.
public abstract class SuccessDialogBinding extends y0.ViewDataBinding {
    protected SuccessDialogBinding(View root) {
        super(root);
    }

    public abstract void setClickListener(jc.SuccessDialogClickListener clickListener);
}
