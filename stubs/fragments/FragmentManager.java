package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

// Renamed FragmentManager with longer names.
public final class FragmentManager extends i1.FragmentManager {
    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    public Fragment getSavedFragment(Bundle bundle) {
        return manager.getFragment(bundle, KEY);
    }

    public void saveFragment(Bundle bundle, Fragment fragment) {
        L(bundle, fragment);
    }
}
