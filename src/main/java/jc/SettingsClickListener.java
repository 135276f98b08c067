package jc;

import kc.SettingsItem;

// Tap on a settings row.
public interface SettingsClickListener {
    void onSettingsClick(SettingsItem item);
}
