package y0;

import android.view.View;

// Second name of androidx.databinding.ViewDataBinding; the app's bindings extend it.
public abstract class ViewDataBinding extends e_2 {
    protected ViewDataBinding(View root) {
        super(root);
    }

    // Maps the root and the views tagged binding_1.., then tags the root with this binding.
    protected Object[] bindViews(View root, int count) {
        Object[] views = R(root, count, null);
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        return views;
    }

    protected void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }
}
