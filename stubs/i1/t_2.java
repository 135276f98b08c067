/*
 * y gives null unless overridden, so no view is created; F only sets Z, and l0 exists only between
 * view-state restore and onDestroyView.
 */
package i1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Renamed Fragment members: y() onCreateView, l0 the view's owner.
public class t_2 extends Fragment {
    public boolean Z;
    public c1_2 l0;

    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void F() {
        Z = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        l0 = getView() == null ? null : new c1_2(getViewLifecycleOwner());
        F();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        l0 = null;
    }

    public Context Q() {
        return requireContext();
    }

    public FragmentActivity P() {
        return requireActivity();
    }

    public Resources r() {
        return getResources();
    }

    public void V(Intent intent) {
        startActivity(intent);
    }
}
