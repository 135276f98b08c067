/*
 * Puts the type, the item and the position into a Bundle under "wallpapersType", "item" and
 * "currentPos", then attaches it to a new WallpaperDetailsFragment.
 */
package factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.details.WallpaperDetailsFragment;
import model.ModelItem;

// Builds the details fragment with its arguments.
public final class WallpaperFactory {
    public static Fragment newInstance(String wallpapersType, ModelItem item, Integer currentPos) {
        Bundle args = new Bundle();
        args.putString("wallpapersType", wallpapersType);
        args.putParcelable("item", item);
        // currentPos is unboxed here, so a null Integer throws NullPointerException.
        args.putInt("currentPos", currentPos);
        WallpaperDetailsFragment fragment = new WallpaperDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
