package y0;

import android.view.View;

// Second name of androidx.databinding.ViewDataBinding; the app's bindings extend it.
public abstract class ViewDataBinding extends e_2 {
    protected ViewDataBinding(View root) {
        super(root);
    }
}
