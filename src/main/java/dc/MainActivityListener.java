/*
 * Maps the home, favorite and settings ids to fragment tags "1", "2" and "3", finds that fragment
 * in the activity's fragmentManager and switches to it. On a consent update success it starts the
 * ads only when consentInformation.a() returns true.
 */
package dc;

import android.view.MenuItem;

import com.dorvivel.nature.wallpapers.MainActivityMountain;
import com.dorvivel.nature.wallpapers.R;
import com.google.android.material.navigation.NavigationBarView;

import a7.ConsentInformation;
import androidx.fragment.app.Fragment;

// Main screen: bottom-navigation tabs, and the ads once consent allows them.
public final class MainActivityListener implements NavigationBarView.OnItemSelectedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final MainActivityMountain activity;

    public MainActivityListener(MainActivityMountain activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        String tag = id == R.id.home ? "1" : id == R.id.favorite ? "2" : id == R.id.settings ? "3" : null;
        Fragment fragment = tag == null ? null : (Fragment) activity.fragmentManager.findFragmentByTag(tag);
        // Returning false for an unknown id, or for a tag with no fragment, leaves the bottom
        // navigation selection unchanged.
        if (fragment == null) return false;
        activity.switchFragment(fragment);
        return true;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInformation.a()) activity.initializeAds();
    }
}
