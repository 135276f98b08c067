/*
 * Maps inflated layout roots to their generated data binding classes. A static table turns each of
 * six layout resource ids into a case number from 1 to 6. Method b uses that number to choose
 * which binding to build, after checking the view's tag string. Method a supplies one further
 * mapper from the data binding base adapters library. Lookups only read the static table, which is
 * filled once when the class loads.
 */
package com.dorvivel.nature.wallpapers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import gc.ModelDetailItemMountainBinding;
import gc.ModelSetOptionMountainBinding;
import gc.ModelSettingsItemMountainBinding;
import gc.ModelWallpapersItemViewMountainBinding;
import gc.UtilsFragmentLoadingDialogMountainBinding;
import gc.UtilsSuccessOrFailedDialogMountainBinding;

import java.util.ArrayList;
import java.util.List;

import y0.DataBinderMapper;
import y0.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers that the switch in b expects,
     * so changing a value here needs the matching case changed too.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // The capacity of 6 matches the six entries below, so the array does not have to grow.
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.model_detail_item_mountain, 1);
        sparseIntArray.put(R.layout.model_set_option_mountain, 2);
        sparseIntArray.put(R.layout.model_settings_item_mountain, 3);
        sparseIntArray.put(R.layout.model_wallpapers_item_view_mountain, 4);
        sparseIntArray.put(R.layout.utils_fragment_loading_dialog_mountain, 5);
        sparseIntArray.put(R.layout.utils_success_or_failed_dialog_mountain, 6);
    }

    @Override
    public final List a() {
        ArrayList list = new ArrayList(1);
        // The name is fully qualified because the library class has the same simple name as this
        // class.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding b(View view, int n) {
        // SparseIntArray.get returns 0 for an absent key, so a layout not in the table gives 0 and
        // the method returns null instead of throwing.
        int n2 = layoutIdMap.get(n);
        if (n2 <= 0) {
            return null;
        }
        // Every numbered case below compares this tag as a string, so a view with no tag is an
        // error rather than a null result.
        Object object = view.getTag();
        if (object == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (n2) {
            case 1:
                // equals is called on the literal, so a tag that is not a string fails the match
                // and reaches the exception, with its value in the message.
                if ("layout/model_detail_item_mountain_0".equals(object)) {
                    return new ModelDetailItemMountainBinding(view);
                }
                throw new IllegalArgumentException("The tag for model_detail_item_mountain is invalid. Received: " + object);
            case 2:
                if ("layout/model_set_option_mountain_0".equals(object)) {
                    return new ModelSetOptionMountainBinding(view);
                }
                throw new IllegalArgumentException("The tag for model_set_option_mountain is invalid. Received: " + object);
            case 3:
                if ("layout/model_settings_item_mountain_0".equals(object)) {
                    return new ModelSettingsItemMountainBinding(view);
                }
                throw new IllegalArgumentException("The tag for model_settings_item_mountain is invalid. Received: " + object);
            case 4: {
                if (!"layout/model_wallpapers_item_view_mountain_0".equals(object)) {
                    throw new IllegalArgumentException("The tag for model_wallpapers_item_view_mountain is invalid. Received: " + object);
                }
                // Unlike the other cases, this binding is put together here, with the child views
                // cast to the card and image types that the binding's constructor takes.
                Object[] bindings = ViewDataBinding.R(view, 2, null);
                ModelWallpapersItemViewMountainBinding binding = new ModelWallpapersItemViewMountainBinding(view,
                        (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1]);
                binding.dirtyFlags = -1L;
                binding.cardView.setTag(null);
                binding.imageView.setTag(null);
                // The binding is stored on the root under R.id.dataBinding before its flags are
                // reset and before the final call.
                view.setTag(R.id.dataBinding, binding);
                // dirtyFlags goes from all bits set to 2, and this second write is made while
                // holding the binding's own monitor.
                synchronized (binding) {
                    binding.dirtyFlags = 2L;
                }
                binding.S();
                return binding;
            }
            case 5:
                if ("layout/utils_fragment_loading_dialog_mountain_0".equals(object)) {
                    return new UtilsFragmentLoadingDialogMountainBinding(view);
                }
                throw new IllegalArgumentException("The tag for utils_fragment_loading_dialog_mountain is invalid. Received: " + object);
            case 6:
                if ("layout/utils_success_or_failed_dialog_mountain_0".equals(object)) {
                    return new UtilsSuccessOrFailedDialogMountainBinding(view);
                }
                throw new IllegalArgumentException("The tag for utils_success_or_failed_dialog_mountain is invalid. Received: " + object);
            // No stored value reaches this case, since every table entry has a matching case; it
            // still gives null if an entry is added without one.
            default:
                return null;
        }
    }
}
