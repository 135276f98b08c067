/*
 * Builds the details screen's banner through a block whose f makes a fresh copy bound to the same
 * activity through a, then runs o with vd.l_2.a. o reads the activity's binding and hands
 * adsViewContainer to the static addBanner with no listener. addBanner sizes the banner from the
 * screen width, builds the view, sets its ad unit id, size and listener, calls a on it and adds it
 * to the container. InitializeAdsBlock reuses addBanner for the main screen.
 */
package adblocks;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.dorvivel.nature.wallpapers.R;
import com.dorvivel.nature.wallpapers.activitys.DetailsActivityMountain;
import com.google.android.gms.internal.ads.ss;

import q.ActivityDetailsMountainBinding;

// Loads a banner into the details screen's ads container.
public final class LoadAdsBlock extends ae.g_2 implements fe.p_2 {
    public final DetailsActivityMountain activity;

    public LoadAdsBlock(DetailsActivityMountain activity, yd.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final yd.e_2 a(Object obj, yd.e_2 continuation) {
        return new LoadAdsBlock(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        LoadAdsBlock coroutine = (LoadAdsBlock) a((oe.x_2) obj, (yd.e_2) obj2);
        vd.l_2 unit = vd.l_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        rd.f_2.T(obj);
        ActivityDetailsMountainBinding binding = activity.binding;
        if (binding == null) {
            // A missing binding ends the block with an exception, from this call or from the throw
            // below, and no banner is added.
            rd.f_2.U("binding");
            throw null;
        }
        addBanner(activity, binding.adsViewContainer, null);
        return vd.l_2.a;
    }

    // Adds a screen-wide adaptive banner and loads it; listener may be null.
    public static void addBanner(Activity activity, FrameLayout container, p5.j_2.LoadListener listener) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int adHeight = ss.d(activity);
        p5.g_2 adSize;
        // When ss.d gives -1, the fixed p5.g_2.k is used and no width is computed.
        if (adHeight == -1) {
            adSize = p5.g_2.k;
        } else {
            // The width is in dp, truncated by the cast: 1080 px at density 2.625 gives 411.43, so
            // 411; the second argument is 0 and adHeight goes into field f.
            adSize = new p5.g_2((int) (displayMetrics.widthPixels / displayMetrics.density), 0);
            adSize.f = adHeight;
            adSize.e = true;
        }
        p5.j_2 adView = new p5.h_2(activity);
        adView.setAdUnitId(activity.getString(R.string.banner));
        adView.setAdSize(adSize);
        adView.listener = listener;
        adView.a(new p5.f_2(new h.v_2(17)));
        container.addView(adView);
    }
}
