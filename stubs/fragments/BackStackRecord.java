package fragments;

import androidx.fragment.app.Fragment;

// Renamed BackStackRecord with longer names.
public final class BackStackRecord extends i1.BackStackRecord {
    public BackStackRecord(i1.FragmentManager manager) {
        super(manager);
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        e(containerId, fragment, tag, op);
    }

    public int commitInternal(boolean allowStateLoss) {
        return d(allowStateLoss);
    }
}
