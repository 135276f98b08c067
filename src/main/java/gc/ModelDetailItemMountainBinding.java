/*
 * Takes the image and the favourite toggle from bound views 1 and 2. setItem stores the item and
 * marks bit 1. executeBindings copies the item under the lock, then loads its bitmap and favourite
 * state through ItemViewModel, and a null item blanks both. A toggle click writes the new checked
 * state through ItemViewModel.setFavorite, and that click is ignored while no item is set.
 */
package gc;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.details.DetailsData;
import nc.ItemViewModel;

// Data binding of model_detail_item_mountain: image and favourite toggle.
public class ModelDetailItemMountainBinding extends y0.ViewDataBinding {
    public final ImageView image;
    public final CompoundButton favorite;
    public DetailsData item;

    public ModelDetailItemMountainBinding(View root) {
        super(root);
        Object[] views = bindViews(root, 3);
        image = (ImageView) views[1];
        favorite = (CompoundButton) views[2];
        favorite.setOnClickListener(v -> {
            if (item != null) ItemViewModel.setFavorite(v.getContext(), item, favorite.isChecked());
        });
        dirtyFlags = 2L;
    }

    public void setItem(DetailsData item) {
        this.item = item;
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        DetailsData item;
        synchronized (this) {
            dirtyFlags = 0L;
            item = this.item;
        }
        image.setImageBitmap(item == null ? null : ItemViewModel.bitmap(image.getContext(), item));
        favorite.setChecked(item != null && ItemViewModel.isFavorite(favorite.getContext(), item));
    }
}
