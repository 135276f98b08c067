package gc;

import android.view.View;

// The mapper's name for the result dialog binding.
public class UtilsSuccessOrFailedDialogMountainBinding extends SuccessDialogBindingImpl {
    public UtilsSuccessOrFailedDialogMountainBinding(View root) {
        super(root);
    }
}
