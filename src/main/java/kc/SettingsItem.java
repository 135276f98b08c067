/*
 * Immutable data for one settings row, set once by the constructor: an icon resource id, a colour
 * resource id, a title and a subtitle.
 */
package kc;

// One settings row.
public final class SettingsItem {
    public final int iconRes;
    public final int colorRes;
    public final String title;
    public final String subtitle;

    public SettingsItem(int iconRes, int colorRes, String title, String subtitle) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.title = title;
        this.subtitle = subtitle;
    }
}
