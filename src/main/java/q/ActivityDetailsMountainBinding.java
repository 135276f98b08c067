/*
 * Holds the details screen's root ConstraintLayout, the ad container and fragment host
 * FrameLayouts, and an int layout value. getRoot returns the root, as ViewBinding requires.
 */
package q;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View binding of activity_details_mountain.
public final class ActivityDetailsMountainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adsViewContainer;
    public final FrameLayout hostFragment;
    public final int layout;

    public ActivityDetailsMountainBinding(ConstraintLayout root, FrameLayout adsViewContainer, FrameLayout hostFragment, int layout) {
        this.root = root;
        this.adsViewContainer = adsViewContainer;
        this.hostFragment = hostFragment;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
