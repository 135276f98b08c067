/*
 * Decides each back press from the activity's activeFragment. When a fragment whose tag isn't "1"
 * is showing and the binding exists, the bottom navigation is moved to the home item, which
 * MainActivityListener maps to tag "1". Otherwise the activity finishes, and that includes the
 * case where no fragment is active. The kind argument is ignored.
 */
package c;

import androidx.activity.OnBackPressedCallback;

import com.dorvivel.nature.wallpapers.MainActivityMountain;
import com.dorvivel.nature.wallpapers.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.Fragment;

// Back on the main screen (2): from another tab to home; on home, close.
public final class BackCallback extends OnBackPressedCallback {
    private final MainActivityMountain activity;

    public BackCallback(Object activity, int kind) {
        super(true);
        this.activity = (MainActivityMountain) activity;
    }

    @Override
    public void handleOnBackPressed() {
        Fragment active = activity.activeFragment;
        if (active != null && !"1".equals(active.getTag()) && activity.binding != null) {
            ((BottomNavigationView) activity.binding.bottomNavigation).setSelectedItemId(R.id.home);
        } else {
            activity.finish();
        }
    }
}
