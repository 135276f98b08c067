/*
 * Forwards to the wrapped owner's Lifecycle and keeps no lifecycle of its own.
 */
package i1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

// Renamed FragmentViewLifecycleOwner.
public final class c1_2 implements LifecycleOwner {
    public final LifecycleOwner owner;

    public c1_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
