package appcompat;

import androidx.appcompat.app.ActionBar;

// Renamed WindowDecorActionBar (p, d0 by longer names).
public final class DecorActionBar extends h.WindowDecorActionBar {
    public boolean defaultsApplied = p;

    public DecorActionBar(ActionBar bar) {
        super(bar);
    }

    public static DecorActionBar of(ActionBar bar) {
        return bar == null ? null : new DecorActionBar(bar);
    }

    public void applyDefaults(boolean fromSystem) {
        p = defaultsApplied;
        d0(fromSystem);
    }
}
