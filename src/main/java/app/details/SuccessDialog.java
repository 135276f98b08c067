/*
 * Dialog that shows a success-or-failed layout and builds it in onCreate rather than in the
 * constructor, so binding stays null until the dialog is first created. The constructor only
 * stores the kc.DialogState and the click listener. onCreate binds the state, sets the listener,
 * makes the window transparent, and blocks outside taps and back-key cancel. show and dismiss keep
 * the showing flag current.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.dorvivel.nature.wallpapers.R;

/*
    inflate the success-or-failed dialog layout and bind its state and click listener.
*/
public final class SuccessDialog extends Dialog {

    public gc.SuccessDialogBinding binding;
    /**
     * Holds the kc.DialogState that onCreate binds as the layout's state.
     */
    public final kc.DialogState clickListener;
    public boolean showing;
    public final jc.SuccessDialogClickListener successClickListener;

    public SuccessDialog(Context context, kc.DialogState clickListener, jc.SuccessDialogClickListener successDialogClickSamS) {
        super(context);
        rd.f_2.p(successDialogClickSamS, "successDialogClickSamS");
        this.clickListener = clickListener;
        this.successClickListener = successDialogClickSamS;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        this.showing = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        y0.e_2 viewBinding = y0.b_2.a(getLayoutInflater(), R.layout.utils_success_or_failed_dialog_mountain, null);
        rd.f_2.m(viewBinding, "inflate(...)");
        // Assigns binding and uses its root view as the dialog content in one expression.
        setContentView((this.binding = (gc.SuccessDialogBinding) viewBinding).h);
        gc.SuccessDialogBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            rd.f_2.U("binding");
            throw null;
        }
        gc.SuccessDialogBindingImpl bindingImpl = (gc.SuccessDialogBindingImpl) dialogBinding;
        bindingImpl.state = this.clickListener;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.x();
        bindingImpl.S();
        gc.SuccessDialogBinding dialogBinding2 = this.binding;
        if (dialogBinding2 == null) {
            rd.f_2.U("binding");
            throw null;
        }
        // Passes the listener stored by the constructor to the layout binding.
        dialogBinding2.setClickListener(this.successClickListener);
        y0.e_2 dialogBinding3 = this.binding;
        if (dialogBinding3 == null) {
            rd.f_2.U("binding");
            throw null;
        }
        dialogBinding3.O();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        // Outside taps and the back key cannot close the dialog, so it stays up until code calls
        // dismiss().
        setCancelable(false);
    }

    @Override
    public final void show() {
        super.show();
        this.showing = true;
    }
}
