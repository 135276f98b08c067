/*
 * Non-cancelable dialog that shows a loading layout bound to a kc.LoadingViewState. The
 * constructor inflates and binds the layout and makes the window background transparent, and show
 * and dismiss keep the public showing flag in step with the dialog.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;

import com.dorvivel.nature.wallpapers.R;

public final class LoadingDialog extends Dialog {
    /**
     * Set by the show and dismiss overrides after their super calls return.
     */
    public boolean showing;

    // inflate the loading dialog layout and bind the given state to it.
    public LoadingDialog(final Context context, kc.LoadingViewState viewState) {
        super(context);
        rd.f_2.p(context, "context");
        LayoutInflater layoutInflater = getLayoutInflater();
        int unusedValue = gc.LoadingDialogBinding.r;
        DataBinderMapperImpl mapper = y0.b_2.a;
        View view = layoutInflater.inflate(R.layout.utils_fragment_loading_dialog_mountain, null, false);
        y0.e_2 binding = (gc.LoadingDialogBinding) y0.b_2.a.b(view, R.layout.utils_fragment_loading_dialog_mountain);
        rd.f_2.m(binding, "inflate(...)");
        setContentView(binding.h);
        gc.LoadingDialogBindingImpl bindingImpl = (gc.LoadingDialogBindingImpl) binding;
        bindingImpl.viewState = viewState;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.x();
        bindingImpl.S();
        binding.O();
        // Outside taps and the back key cannot cancel the dialog, so code has to call dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the default window background does not
            // show around the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        this.showing = false;
    }

    @Override
    public final void show() {
        super.show();
        this.showing = true;
    }
}
