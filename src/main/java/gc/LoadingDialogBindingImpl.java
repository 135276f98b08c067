/*
 * Takes the message text from bound view 1, marks every bit dirty at construction and calls S.
 * executeBindings clears the flags under the lock, then shows the state's message, or clears the
 * text when no state is set.
 */
package gc;

import android.view.View;
import android.widget.TextView;

// Binds viewState.message; dirty bits 1 viewState, 2 all.
public class LoadingDialogBindingImpl extends LoadingDialogBinding {
    public kc.LoadingViewState viewState;
    public final TextView message;

    public LoadingDialogBindingImpl(View root) {
        super(root);
        message = (TextView) bindViews(root, 2)[1];
        dirtyFlags = 2L;
        S();
    }

    @Override
    protected void executeBindings() {
        kc.LoadingViewState state;
        synchronized (this) {
            dirtyFlags = 0L;
            state = viewState;
        }
        message.setText(state == null ? null : state.message);
    }
}
