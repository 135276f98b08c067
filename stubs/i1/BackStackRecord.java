package i1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

// Renamed BackStackRecord (op 2 replaces).
public class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void e(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) transaction.replace(containerId, fragment, tag);
        else transaction.add(containerId, fragment, tag);
    }

    public void i(Fragment fragment) {
        transaction.hide(fragment);
    }

    public void j(Fragment fragment) {
        transaction.show(fragment);
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
