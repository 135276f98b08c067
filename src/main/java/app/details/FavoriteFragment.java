/*
 * Fragment that shows the items of an activity-scoped ItemViewModel in a grid and opens
 * DetailsActivityMountain for a tapped item. y inflates the layout, checks each required child
 * view, builds the binding, gets the view model and attaches an ItemAdapter with a
 * GridLayoutManager. F then observes the view model's items with the view lifecycle owner and
 * hands updates to a z0.FavoritesCallback bound to this fragment. F needs itemViewModel from y and
 * an existing view, so it must come after y.
 */
package app.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorvivel.nature.wallpapers.R;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;

import fc.ItemAdapter;
import i1.c1_2;
import jc.ItemClickListener;
import kc.ItemModel;
import nc.ItemViewModel;

public final class FavoriteFragment extends i1.t_2 implements ItemClickListener {
    /**
     * Comes from a ViewModelProvider built on the host activity, so fragments of that activity
     * that ask for ItemViewModel get the same instance.
     */
    public ItemViewModel itemViewModel;
    public q.FragmentFavoriteMountainBinding binding;
    public ItemAdapter adapter;

    @Override
    public final void F() {
        Z = true;
        ItemViewModel itemViewModel = this.itemViewModel;
        if (itemViewModel == null) {
            rd.f_2.U("itemViewModel");
            throw null;
        }
        c1_2 viewLifecycleOwner = this.l0;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        final z0.FavoritesCallback function = new z0.FavoritesCallback(4, this);
        // Using the view's lifecycle owner stops updates when the view is destroyed, and each new
        // view registers its own observer.
        itemViewModel.items.observe(viewLifecycleOwner, new FunctionObserver(1, function));
    }

    @Override
    public final void onItemClick(int position, ItemModel item) {
        Intent intent = new Intent(Q(), DetailsActivityMountain.class);
        // The detail screen receives the source tag, the tapped item and its adapter position.
        intent.putExtra("fragment_name", "favorite");
        intent.putExtra("model_item", item);
        intent.putExtra("currentPos", position);
        V(intent);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rd.f_2.p(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_favorite_mountain, null, false);
        // i holds the ID being checked, so the exception at the end names the first missing view.
        int i = R.id.des;
        AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
        if (description != null) {
            i = R.id.favorite_icon;
            AppCompatImageView favoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
            if (favoriteIcon != null) {
                i = R.id.favoriteRecycleView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
                if (recyclerView != null) {
                    i = R.id.whoops;
                    AppCompatTextView whoops = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
                    if (whoops != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        binding = new q.FragmentFavoriteMountainBinding(constraintLayout, description, favoriteIcon, recyclerView, whoops, 13);
                        itemViewModel = new ViewModelProvider(P()).get(ItemViewModel.class);
                        adapter = new ItemAdapter(this);
                        RecyclerView recyclerView2 = (RecyclerView) binding.B;
                        Q();
                        // The column count comes from an integer resource, so it can differ by
                        // screen configuration.
                        int integer = r().getInteger(R.integer.span_grid);
                        recyclerView2.setLayoutManager(new GridLayoutManager(Q(), integer));
                        RecyclerView recyclerView3 = (RecyclerView) binding.B;
                        ItemAdapter currentAdapter = adapter;
                        if (currentAdapter != null) {
                            recyclerView3.setAdapter(currentAdapter);
                            return (ConstraintLayout) binding.y;
                        }
                        rd.f_2.U("adapter");
                        throw null;
                    }
                }
            }
        }
        // Reached when any of the four child lookups returns null; getResourceName turns i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
