/*
 * Holds the favourites screen's views in single-letter fields mapped by the constructor: y is the
 * root, z the des text, A the favourite icon, B the RecyclerView and C the whoops text. x keeps
 * the int argument. FavoritesCallback shows z, A and C opposite B.
 */
package q;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

// View binding of fragment_favorite_mountain.
public final class FragmentFavoriteMountainBinding {
    public final int x;
    public final ConstraintLayout y;
    public final AppCompatTextView z;
    public final AppCompatImageView A;
    public final RecyclerView B;
    public final AppCompatTextView C;

    public FragmentFavoriteMountainBinding(ConstraintLayout root, AppCompatTextView des, AppCompatImageView favoriteIcon, RecyclerView favoriteRecycleView, AppCompatTextView whoops, int x) {
        this.x = x;
        this.y = root;
        this.z = des;
        this.A = favoriteIcon;
        this.B = favoriteRecycleView;
        this.C = whoops;
    }
}
