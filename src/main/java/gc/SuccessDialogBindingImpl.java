/*
 * Binds one kc.DialogState into the icon, title and message, and routes both buttons to this
 * object's onClick. Bit 4, set at construction, makes the first executeBindings attach the button
 * listeners; bit 2 or bit 4 refreshes the state views. onClick copies the listener and state under
 * the lock and drops the click when there is no listener. It sends Close to onAdFinished with
 * needAd and the other button to onResultReceived with success, and a null flag counts as false.
 */
package gc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivel.nature.wallpapers.R;

// Binds the result dialog; dirty bits 1 clickListener, 2 state, 4 all.
public class SuccessDialogBindingImpl extends SuccessDialogBinding implements View.OnClickListener {
    public kc.DialogState state;
    public jc.SuccessDialogClickListener clickListener;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final Button close;
    public final Button ok;

    public SuccessDialogBindingImpl(View root) {
        super(root);
        Object[] views = bindViews(root, 6);
        icon = (ImageView) views[1];
        title = (TextView) views[2];
        message = (TextView) views[3];
        close = (Button) views[4];
        ok = (Button) views[5];
        dirtyFlags = 4L;
        S();
    }

    @Override
    public void setClickListener(jc.SuccessDialogClickListener clickListener) {
        this.clickListener = clickListener;
        x();
        // Bit 1 causes no view change, because executeBindings tests only masks 6 and 4; onClick
        // reads clickListener when a button is tapped.
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        kc.DialogState state;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
            state = this.state;
        }
        if ((dirty & 6L) != 0L) {
            // Only Boolean.TRUE counts, so a null state or a null success shows the alert icon
            // with the colorError tint.
            boolean success = state != null && Boolean.TRUE.equals(state.success);
            icon.setImageResource(success ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert);
            icon.setColorFilter(getColorFromResource(icon, success ? R.color.dialogSuccess : R.color.colorError));
            title.setText(state == null ? null : state.title);
            message.setText(state == null ? null : state.message);
        }
        if ((dirty & 4L) != 0L) {
            close.setOnClickListener(this);
            ok.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        jc.SuccessDialogClickListener listener;
        kc.DialogState state;
        synchronized (this) {
            listener = clickListener;
            state = this.state;
        }
        if (listener == null) {
            return;
        }
        if (view == close) {
            listener.onAdFinished(state != null && Boolean.TRUE.equals(state.needAd));
        } else {
            listener.onResultReceived(state != null && Boolean.TRUE.equals(state.success));
        }
    }
}
