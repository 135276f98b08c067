/*
 * Enabled from construction; on back it finishes the activity when type is 3, and for any other
 * type it takes the press and does nothing.
 */
package backpress;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

// Back-press callback; 3 (details screen): close the screen.
public final class BackPressedHandler extends OnBackPressedCallback {
    public final Object activity;
    public final int type;

    public BackPressedHandler(Object activity, int type) {
        super(true);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void handleOnBackPressed() {
        if (type == 3) ((Activity) activity).finish();
    }
}
