/*
 * Holds the settings screen's views in single-letter fields assigned by the constructor: x is the
 * root, y the ad container, z the coordinator and A the settings RecyclerView.
 */
package tb;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

// View binding of fragment_settings_mountain.
public final class r_2 {
    public final ConstraintLayout x;
    public final FrameLayout y;
    public final CoordinatorLayout z;
    public final RecyclerView A;

    public r_2(ConstraintLayout root, FrameLayout adsViewContainer, CoordinatorLayout coordinator, RecyclerView settingRecyclerview) {
        this.x = root;
        this.y = adsViewContainer;
        this.z = coordinator;
        this.A = settingRecyclerview;
    }
}
