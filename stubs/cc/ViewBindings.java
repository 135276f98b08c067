package cc;

import android.view.View;

// Renamed ViewBindings.
public class ViewBindings {
    public static View findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
