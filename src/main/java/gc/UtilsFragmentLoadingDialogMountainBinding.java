package gc;

import android.view.View;

// The mapper's name for the loading dialog binding.
public class UtilsFragmentLoadingDialogMountainBinding extends LoadingDialogBindingImpl {
    public UtilsFragmentLoadingDialogMountainBinding(View root) {
        super(root);
    }
}
