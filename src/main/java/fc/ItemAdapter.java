/*
 * Serves two kinds of list with one class. The constructor used decides which of the two listeners
 * is set. Every other method checks itemListener to choose between the wallpaper-cell layout and
 * binding with ItemModel items, or the settings-row layout and binding with SettingsItem items.
 * Callers fill the public items list, and the adapter makes no notify calls of its own. Each
 * inflated root gets a click handler that passes the tapped item to whichever listener is set.
 */
package fc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivel.nature.wallpapers.R;

import gc.ModelSettingsItemMountainBinding;
import gc.ModelWallpapersItemViewMountainBinding;
import jc.ItemClickListener;
import jc.SettingsClickListener;
import kc.ItemModel;
import kc.SettingsItem;

import java.util.ArrayList;
import java.util.List;

// Wallpaper grid cells or settings rows, by the listener given.
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    /**
     * The raw list accepts any object, but binding and clicking cast each element to the mode's
     * type, so a wrong type fails with ClassCastException.
     */
    public List items = new ArrayList();
    private final ItemClickListener itemListener;
    private final SettingsClickListener settingsListener;

    public ItemAdapter(ItemClickListener listener) {
        itemListener = listener;
        settingsListener = null;
    }

    public ItemAdapter(SettingsClickListener listener) {
        itemListener = null;
        settingsListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = itemListener != null ? R.layout.model_wallpapers_item_view_mountain : R.layout.model_settings_item_mountain;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        Holder holder = new Holder((ViewDataBinding) y0.b_2.a.b(view, layout));
        // The position is read at click time, not captured at creation, because a holder is reused
        // for other positions.
        view.setOnClickListener(v -> onClick(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (itemListener != null) ((ModelWallpapersItemViewMountainBinding) holder.binding).setItem((ItemModel) item);
        else ((ModelSettingsItemMountainBinding) holder.binding).setItem((SettingsItem) item);
        holder.binding.executePendingBindings();
    }

    private void onClick(int position) {
        // NO_POSITION means the holder no longer maps to an item, so that click is dropped rather
        // than indexing the list.
        if (position == RecyclerView.NO_POSITION) return;
        Object item = items.get(position);
        if (itemListener != null) itemListener.onItemClick(position, (ItemModel) item);
        else settingsListener.onSettingsClick((SettingsItem) item);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
