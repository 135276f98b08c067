/*
 * setVariable and onFieldChange always return false; pending bindings are read only from
 * dirtyFlags, which invalidateAll sets to all ones.
 */
package y0;

import android.view.View;

import androidx.databinding.DataBindingComponent;

// Renamed surface of androidx.databinding.ViewDataBinding: hands on to the real class.
public abstract class e_2 extends androidx.databinding.ViewDataBinding {
    public static int r = android.os.Build.VERSION.SDK_INT;
    public final View h;
    public long dirtyFlags;

    protected e_2(View root) {
        super((Object) null, root, 0);
        h = root;
    }

    // mapBindings: index 0 is the root, index k the view tagged "binding_k".
    public static Object[] R(View root, int count, Object viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, count, null, null);
    }

    public void O() {
        executePendingBindings();
    }

    public void S() {
        requestRebind();
    }

    public void x() {
        notifyPropertyChanged(0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
