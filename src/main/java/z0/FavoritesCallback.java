/*
 * Observer body that pushes a favourites list into the FavoriteFragment held in b. It replaces the
 * adapter's items, refreshes the whole adapter, and switches between the empty-state views and the
 * list. Only kind 4 is handled; any other kind throws IllegalStateException when invoked. The
 * fragment's adapter and binding must already be set.
 */
package z0;

import android.view.View;

import app.details.FavoriteFragment;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Merged Kotlin lambda; 4: FavoriteFragment's favourites observer.
public final class FavoritesCallback implements Function1<Object, Object> {
    public final int a;
    public final Object b;

    public FavoritesCallback(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object invoke(Object value) {
        if (a != 4) throw new IllegalStateException("FavoritesCallback: unknown kind " + a);
        FavoriteFragment fragment = (FavoriteFragment) b;
        // A null value is treated as an empty list, so the empty state shows.
        List list = value == null ? Collections.emptyList() : (List) value;
        fragment.adapter.items = list;
        fragment.adapter.notifyDataSetChanged();
        // For an empty list, the three empty-state views become visible and the list is gone. A
        // non-empty list reverses both.
        int empty = list.isEmpty() ? View.VISIBLE : View.GONE;
        fragment.binding.z.setVisibility(empty);
        fragment.binding.A.setVisibility(empty);
        fragment.binding.C.setVisibility(empty);
        fragment.binding.B.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
