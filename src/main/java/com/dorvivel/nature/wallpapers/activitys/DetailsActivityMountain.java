/*
 * Shows one wallpaper-details fragment inside the host_fragment container. On first creation it
 * reads fragment_name, model_item and currentPos from the intent. For "wallpapers" or "favorite"
 * it builds a fragment through WallpaperFactory and installs it under a matching tag.
 * onSaveInstanceState stores the fragment found by fragmentTag in the bundle, and a recreated
 * onCreate restores and reinstalls it, so fragmentTag is the state linking the two. A back-press
 * callback is registered after setup.
 */
package com.dorvivel.nature.wallpapers.activitys;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import backpress.BackPressedHandler;

import com.dorvivel.nature.wallpapers.R;

import adblocks.LoadAdsBlock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import model.ModelItem;

import q.ActivityDetailsMountainBinding;

import vd.AppUtils;

import factory.WallpaperFactory;

public final class DetailsActivityMountain extends AppCompatActivity {

    /**
     * Assigned in onCreate before either branch, and onSaveInstanceState depends on it being set.
     */
    public FragmentManager fragmentManager;

    public String fragmentName;
    public ModelItem modelItem;
    public Integer currentPos;
    /**
     * Tag of the installed fragment; onSaveInstanceState looks the fragment up by this value, so
     * it must match the tag passed to replace.
     */
    public String fragmentTag = "detailsFragment";
    private static final String ACTIVE_FRAGMENT_KEY = "active_fragment";

    public ActivityDetailsMountainBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can go to setContentView; the checks below fail
        // fast with the resource name if either required child is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_details_mountain, null, false);
        FrameLayout adsViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ads_view_container);
        if (adsViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.ads_view_container)));
        }
        FrameLayout hostFragment = (FrameLayout) ViewBindings.findChildViewById(view, R.id.host_fragment);
        if (hostFragment == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.host_fragment)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ActivityDetailsMountainBinding(root, adsViewContainer, hostFragment, 19);
        setContentView(root);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadAdsBlock(this, null), 3);

        fragmentManager = getSupportFragmentManager();

        // Null only on first launch; after recreation the fragment comes from the saved bundle
        // instead of the intent.
        if (savedInstanceState == null) {
            // Initialize from intent extras
            Bundle extras = getIntent().getExtras();
            fragmentName = (extras != null) ? extras.getString("fragment_name") : null;

            Parcelable receivedItem = getIntent().getParcelableExtra("model_item");
            modelItem = (receivedItem instanceof ModelItem) ? (ModelItem) receivedItem : null;
            Bundle extras1 = getIntent().getExtras();
            // getInt returns 0 when the key is absent, so currentPos is null only when the intent
            // has no extras at all.
            currentPos = (extras1 != null) ? extras1.getInt("currentPos") : null;

            Fragment fragment = null;

            // Any other fragment_name, including null, installs no fragment and leaves fragmentTag
            // as detailsFragment.
            if (java.util.Objects.equals(fragmentName, "wallpapers")) {
                if (modelItem != null && currentPos != null) {
                    fragment = WallpaperFactory.newInstance(
                            "all_wallpapers",
                            modelItem,
                            currentPos
                    );
                }
                fragmentTag = "detailsFragment";
                if (fragment != null) {
                    FragmentTransaction compatTransaction =
                            fragmentManager.beginTransaction();

                    // replace removes whatever fragment already sits in host_fragment before
                    // adding this one.
                    compatTransaction.replace(R.id.host_fragment,
                            fragment,
                            fragmentTag);

                    compatTransaction.commit();
                }
            } else if (java.util.Objects.equals(fragmentName, "favorite")) {
                if (modelItem != null && currentPos != null) {
                    fragment = WallpaperFactory.newInstance(
                            "favorite_wallpapers",
                            modelItem,
                            currentPos
                    );
                }

                // A separate tag lets onSaveInstanceState find the favorites fragment instead of
                // looking up detailsFragment.
                fragmentTag = "favoriteFragment";

                if (fragment != null) {
                    FragmentTransaction compatTransaction =
                            fragmentManager.beginTransaction();

                    compatTransaction.replace(R.id.host_fragment,
                            fragment,
                            fragmentTag
                    );

                    compatTransaction.commit();
                }
            }

        } else {
            // Returns the instance saved under ACTIVE_FRAGMENT_KEY, or null if onSaveInstanceState
            // stored none.
            Fragment fragment =
                    fragmentManager.getFragment(savedInstanceState, ACTIVE_FRAGMENT_KEY);
            if (fragment != null) {
                if (fragment.getTag() != null)
                    Log.i("frag", "oncreate " + fragment.getTag());
            }

            if (fragment != null) {
                // Adopts the restored tag so the next onSaveInstanceState saves this same fragment
                // again.
                fragmentTag = fragment.getTag();
                FragmentTransaction compatTransaction =
                        fragmentManager.beginTransaction();

                compatTransaction.replace(R.id.host_fragment,
                        fragment,
                        fragment.getTag()
                );

                compatTransaction.commit();
            }
        }

        // Register the back-press callback
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current fragment instance if it exists
        Fragment detailsFragment = fragmentManager.findFragmentByTag(fragmentTag);
        // If no fragment carries fragmentTag, nothing is saved and the next recreation finds no
        // fragment to restore.
        if (detailsFragment != null) {
            fragmentManager.putFragment(outState, ACTIVE_FRAGMENT_KEY, detailsFragment);
            if (detailsFragment.getTag() != null)
                Log.i("frag", "onSaveInstanceState " + detailsFragment.getTag());
        }
    }

    /**
     * Created along with the activity instance, so it already exists when onCreate registers it
     * with the dispatcher.
     */
    public final BackPressedHandler backPressedCallback = new BackPressedHandler(this, 3);

}
