package jc;

import kc.ItemModel;

// Tap on a wallpaper cell.
public interface ItemClickListener {
    void onItemClick(int position, ItemModel item);
}
