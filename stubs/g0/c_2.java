package g0;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Renamed ContextCompat: b() is getDrawable.
public final class c_2 {
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
