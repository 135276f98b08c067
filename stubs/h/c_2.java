package h;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

// Renamed ViewModelProvider: q() is get().
public final class c_2 extends ViewModelProvider {
    public c_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T q(Class<T> modelClass) {
        return get(modelClass);
    }
}
