/*
 * Plain holder, set once by the constructor, of the main screen's root, ad container, bottom
 * navigation, coordinator and navigation host as untyped Views. It does not implement ViewBinding.
 */
package q;

import android.view.View;

// View binding of activity_main_mountain.
public final class ActivityMainMountainBinding {
    public final View root;
    public final View adViewContainer;
    public final View bottomNavigation;
    public final View coordinator;
    public final View navHostFragment;

    public ActivityMainMountainBinding(View root, View adViewContainer, View bottomNavigation, View coordinator, View navHostFragment, int layout) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.bottomNavigation = bottomNavigation;
        this.coordinator = coordinator;
        this.navHostFragment = navHostFragment;
    }
}
