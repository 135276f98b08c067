package h;

import androidx.appcompat.app.ActionBar;

// Renamed WindowDecorActionBar: p hidden, d0() applies it.
public class WindowDecorActionBar {
    public final ActionBar bar;
    public boolean p;

    public WindowDecorActionBar(ActionBar bar) {
        this.bar = bar;
        p = !bar.isShowing();
    }

    public void d0(boolean fromSystem) {
        if (p) bar.hide();
        else bar.show();
    }
}
