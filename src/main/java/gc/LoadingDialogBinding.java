/*
 * An abstract base whose constructor passes the root view on to y0.ViewDataBinding.
 */
package gc;

import android.view.View;

// Data binding of utils_fragment_loading_dialog_mountain.
public abstract class LoadingDialogBinding extends y0.ViewDataBinding {
    protected LoadingDialogBinding(View root) {
        super(root);
    }
}
