/*
 * Takes the icon, title and subtitle from bound views 1 to 3; setItem marks bit 1, and
 * construction starts with bit 2. executeBindings copies the item under the lock and, when an item
 * is present, sets the icon with a tint resolved from the item's colour resource, then sets both
 * texts.
 */
package gc;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kc.SettingsItem;

// Data binding of model_settings_item_mountain.
public class ModelSettingsItemMountainBinding extends y0.ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public SettingsItem item;

    public ModelSettingsItemMountainBinding(View root) {
        super(root);
        Object[] views = bindViews(root, 4);
        icon = (AppCompatImageView) views[1];
        title = (AppCompatTextView) views[2];
        subtitle = (AppCompatTextView) views[3];
        dirtyFlags = 2L;
    }

    public void setItem(SettingsItem item) {
        this.item = item;
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        SettingsItem item;
        synchronized (this) {
            dirtyFlags = 0L;
            item = this.item;
        }
        // A null item writes nothing, so a reused row keeps whatever it showed before.
        if (item != null) {
            icon.setImageResource(item.iconRes);
            icon.setImageTintList(ColorStateList.valueOf(icon.getContext().getColor(item.colorRes)));
            title.setText(item.title);
            subtitle.setText(item.subtitle);
        }
    }
}
