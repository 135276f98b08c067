package a7;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

// Renamed LifecycleOwnerKt: k() is getLifecycleScope.
public final class d0_2 {
    public static LifecycleCoroutineScope k(LifecycleOwner owner) {
        return core.ScopeProvider.getLifecycleScope(owner);
    }
}
