/*
 * Inflates a RecyclerView as the whole fragment view and lays it out as a grid whose column count
 * comes from the span_grid integer resource. An ItemAdapter, with this fragment as its click
 * listener, is filled from ItemViewModel.all. A tapped cell reaches onItemClick, which starts
 * DetailsActivityMountain with the item, its position and the "wallpapers" tag as extras.
 */
package app.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivel.nature.wallpapers.R;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;

import fc.ItemAdapter;
import jc.ItemClickListener;
import kc.ItemModel;
import nc.ItemViewModel;

// Home tab: all wallpapers in a grid; a tap opens the details screen.
public final class HomeFragment extends Fragment implements ItemClickListener {
    public ItemAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home_mountain, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), getResources().getInteger(R.integer.span_grid)));
        adapter = new ItemAdapter(this);
        // The items are set before setAdapter, so the first layout already sees them without any
        // notify call.
        adapter.items = ItemViewModel.all(requireContext());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public final void onItemClick(int position, ItemModel item) {
        Intent intent = new Intent(requireContext(), DetailsActivityMountain.class);
        intent.putExtra("fragment_name", "wallpapers");
        intent.putExtra("model_item", item);
        intent.putExtra("currentPos", position);
        startActivity(intent);
    }
}
