package cc;

import android.view.View;

// Renamed ViewBindings: R() is findChildViewById.
public final class l_2 {
    public static View R(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
