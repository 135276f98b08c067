package i1;

import android.os.Bundle;

import java.util.List;

// Renamed FragmentManager.
public class FragmentManager {
    protected static final String KEY = "active_fragment";
    public final androidx.fragment.app.FragmentManager manager;
    public final FragmentManager c = this;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment y(Bundle bundle) {
        return (Fragment) manager.getFragment(bundle, KEY);
    }

    public void L(Bundle bundle, androidx.fragment.app.Fragment fragment) {
        manager.putFragment(bundle, KEY, fragment);
    }

    public List f() {
        return manager.getFragments();
    }

    public androidx.fragment.app.Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
