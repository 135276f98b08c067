/*
 * Unlike the other item bindings, this one receives its card and image views through the
 * constructor instead of bindViews, and it sets no starting dirty flags. setItem marks bit 1.
 * executeBindings copies the item under the lock, then sets the image from ItemViewModel.bitmap
 * and uses the item's name as the content description, clearing both for a null item.
 */
package gc;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import kc.ItemModel;
import nc.ItemViewModel;

// Data binding of model_wallpapers_item_view_mountain.
public class ModelWallpapersItemViewMountainBinding extends y0.ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public ItemModel item;

    public ModelWallpapersItemViewMountainBinding(View root, MaterialCardView cardView, AppCompatImageView imageView) {
        super(root);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public void setItem(ItemModel item) {
        this.item = item;
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        ItemModel item;
        synchronized (this) {
            dirtyFlags = 0L;
            item = this.item;
        }
        imageView.setImageBitmap(item == null ? null : ItemViewModel.bitmap(imageView.getContext(), item));
        imageView.setContentDescription(item == null ? null : item.name);
    }
}
