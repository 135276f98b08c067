/*
 * Fragment that builds a settings list and a banner ad and reacts to taps on the list rows. y
 * inflates the layout, checks the required child views, builds the binding and launches
 * BannerAdCoroutine in the lifecycle scope. It then fills an ItemAdapter with six fixed
 * SettingsItem rows and shows them in a vertical RecyclerView with a drawable divider. Taps come
 * back through onSettingsClick, which matches the row title and starts a share, store or mail
 * intent. Checked exceptions from building the view, such as the package lookup, are rethrown
 * unchanged through sneakyThrow.
 */
package app.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorvivel.nature.wallpapers.R;

import fc.ItemAdapter;
import jc.SettingsClickListener;
import kc.SettingsItem;

import java.util.ArrayList;

public final class SettingsFragment extends i1.t_2 implements SettingsClickListener {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned once in y after the view checks pass; BannerAdCoroutine and the rest of y read it
     * from here.
     */
    public tb.r_2 binding;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rd.f_2.p(inflater, "inflater");
            View root = inflater.inflate(R.layout.fragment_settings_mountain, null, false);
            // i tracks the ID being checked, so the exception at the end can name the first
            // missing view.
            int i = R.id.ads_view_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, i);
            if (frameLayout != null) {
                i = R.id.coordinator;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(root, i);
                if (coordinatorLayout != null) {
                    i = R.id.settingRecyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
                    if (recyclerView != null) {
                        binding = new tb.r_2((ConstraintLayout) root, frameLayout, coordinatorLayout, recyclerView);
                        // load ad.
                        vd.AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new BannerAdCoroutine(this, null), 3);
                        ItemAdapter adapter = new ItemAdapter(this);
                        Context context = Q();
                        ArrayList items = new ArrayList<>();
                        // The path text is built from the app name string for display only;
                        // nothing here reads or creates that folder.
                        items.add(new SettingsItem(R.drawable.ic_storage, R.color.colorThree, "Wallpaper Save To", "/storage/emulated/0/Picture/" + context.getString(R.string.app_name)));
                        items.add(new SettingsItem(R.drawable.ic_share, R.color.colorTwo, "Recommend", "Share this app to your friends/family"));
                        items.add(new SettingsItem(R.drawable.ic_rate_review, R.color.colorSix, "Rate this app", "Rate us with 5 stars if you like this app"));
                        items.add(new SettingsItem(R.drawable.ic_feedback, R.color.colorFour, "Feedback", "Write mail to our support team"));
                        items.add(new SettingsItem(R.drawable.ic_apps, R.color.colorOne, "More Apps", "Try our More Application"));
                        // getPackageInfo throws the checked PackageManager.NameNotFoundException
                        // for an unknown package, and the catch below passes it on through
                        // sneakyThrow.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        rd.f_2.m(packageInfo, "getPackageInfo(...)");
                        items.add(new SettingsItem(R.drawable.ic_android, R.color.colorFive, "App Version", "Version : " + packageInfo.versionName));
                        // The list is assigned straight to the field, so notifyDataSetChanged is
                        // needed for the adapter to redraw the rows.
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                        tb.r_2 settingsBinding = binding;
                        if (settingsBinding == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        ((RecyclerView) settingsBinding.A).setAdapter(adapter);
                        tb.r_2 settingsBinding2 = binding;
                        if (settingsBinding2 == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        RecyclerView settingsList = (RecyclerView) settingsBinding2.A;
                        Q();
                        settingsList.setLayoutManager(new LinearLayoutManager(context));
                        tb.r_2 settingsBinding3 = binding;
                        if (settingsBinding3 == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        // VERTICAL places the divider drawable between the rows of the vertical
                        // list.
                        DividerItemDecoration divider = new DividerItemDecoration(((RecyclerView) settingsBinding3.A).getContext(), DividerItemDecoration.VERTICAL);
                        Context contextQ = Q();
                        Drawable b = ContextCompat.getDrawable(contextQ, R.drawable.recycle_view_divider);
                        rd.f_2.j(b);
                        divider.setDrawable(b);
                        tb.r_2 settingsBinding4 = binding;
                        if (settingsBinding4 == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        ((RecyclerView) settingsBinding4.A).addItemDecoration(divider);
                        tb.r_2 settingsBinding5 = binding;
                        if (settingsBinding5 != null) {
                            return (ConstraintLayout) settingsBinding5.x;
                        }
                        rd.f_2.U("binding");
                        throw null;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // The four action rows open their screen; the others only show text.
    @Override
    public final void onSettingsClick(SettingsItem item) {
        String pkg = Q().getPackageName();
        Intent intent;
        // Rows match on the title text set in y; "Wallpaper Save To", "App Version" or any row
        // whose title changes falls to default and does nothing.
        switch (item.title) {
            case "Recommend":
                // Shares the store link as plain text; the link ends in this app's package name.
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + pkg);
                break;
            case "Rate this app":
                // The market scheme asks the device's store app to open this app's page.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
                break;
            case "More Apps":
                // Searches the store for the publisher name taken from a string resource.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Q().getString(R.string.publisher_name)));
                break;
            case "Feedback":
                // SENDTO with a bare mailto URI offers only mail apps, with no recipient filled in
                // and the app name as the subject.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, Q().getString(R.string.app_name));
                break;
            default:
                return;
        }
        V(intent);
    }

    // rethrows checked exceptions (such as from getPackageInfo) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at run time, so the cast checks nothing and the original
        // throwable is thrown. Because T is inferred as an unchecked type at the call site, y
        // needs no throws clause.
        throw (T) thrown;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
