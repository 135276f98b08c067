/*
 * One adapter runs in one of two modes, chosen by the secondary constructor used. With a fragment
 * it shows the fragment's items as detail pages; with an options list and a listener it shows
 * option tiles. onCreateViewHolder picks the layout by whether fragment is set, while
 * onBindViewHolder tells the modes apart by the binding's class, so the two checks must stay in
 * agreement.
 */
package app.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvivel.nature.wallpapers.R
import gc.ModelDetailItemMountainBinding
import gc.ModelSetOptionMountainBinding

// The fragment's wallpaper pages, or the option tiles.
class DetailsPagerAdapter private constructor(
    val fragment: WallpaperDetailsFragment?,
    val options: ArrayList<DetailsOptionItem>?,
    val listener: OptionClickListener?
) : RecyclerView.Adapter<DetailsPagerAdapter.Holder>() {
    constructor(fragment: WallpaperDetailsFragment) : this(fragment, null, null)
    constructor(options: ArrayList<DetailsOptionItem>, listener: OptionClickListener) : this(null, options, listener)

    class Holder(val binding: y0.e_2) : RecyclerView.ViewHolder(binding.root)

    /**
     * Fragment mode counts the fragment's items; otherwise options is counted and must be
     * non-null.
     */
    override fun getItemCount(): Int = fragment?.items?.size ?: options!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (fragment != null) R.layout.model_detail_item_mountain else R.layout.model_set_option_mountain
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return Holder(y0.b_2.a.b(view, layout))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        if (binding is ModelDetailItemMountainBinding) binding.setItem(fragment!!.items[position])
        else (binding as ModelSetOptionMountainBinding).let { it.setItem(options!![position]); it.setListener(listener) }
        binding.executePendingBindings()
    }
}
