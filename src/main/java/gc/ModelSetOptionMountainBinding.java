/*
 * setItem and setListener mark bits 1 and 2, and bit 4 is set at construction. executeBindings
 * reads both fields under the lock, then paints the icon background from the item's colour string
 * and sets the icon and title. It wires a click on h to call the listener with the item, or clears
 * that handler when either is missing. A null item leaves the previous icon and title in place.
 */
package gc;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.details.DetailsOptionItem;
import app.details.OptionClickListener;

// Data binding of model_set_option_mountain.
public class ModelSetOptionMountainBinding extends y0.ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public DetailsOptionItem item;
    public OptionClickListener listener;

    public ModelSetOptionMountainBinding(View root) {
        super(root);
        Object[] views = bindViews(root, 3);
        icon = (ImageView) views[1];
        title = (TextView) views[2];
        dirtyFlags = 4L;
    }

    public void setItem(DetailsOptionItem item) {
        this.item = item;
        markDirty(1L);
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
        markDirty(2L);
    }

    @Override
    protected void executeBindings() {
        DetailsOptionItem item;
        OptionClickListener listener;
        synchronized (this) {
            dirtyFlags = 0L;
            item = this.item;
            listener = this.listener;
        }
        if (item != null) {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, such
            // as "FF0000" without the #.
            icon.setBackgroundColor(Color.parseColor(item.getColorHex()));
            icon.setImageResource(item.getIconRes());
            title.setText(item.getTitle());
        }
        h.setOnClickListener(item == null || listener == null ? null : v -> listener.onOptionClicked(item));
    }
}
