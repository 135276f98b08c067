/*
 * Coroutine body that builds a banner ad view sized to the screen width and adds it to the ad
 * container in SettingsFragment's binding. a makes a fresh instance with the given continuation. f
 * makes one through a and runs its o with the unit value, and o does all the work in one step. o
 * needs binding to be set, which SettingsFragment.y does before it launches this coroutine.
 */
package app.details;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.ss;
import com.dorvivel.nature.wallpapers.R;

/*
    load an adaptive banner ad into the SettingsFragment's ad container.
*/
public final class BannerAdCoroutine extends ae.g_2 implements fe.p_2 {
    public final SettingsFragment fragment;

    public BannerAdCoroutine(SettingsFragment settingsFragment, yd.e_2 continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final yd.e_2 a(Object obj, yd.e_2 continuation) {
        return new BannerAdCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        BannerAdCoroutine coroutine = (BannerAdCoroutine) a((oe.x_2) obj, (yd.e_2) obj2);
        vd.l_2 unit = vd.l_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        rd.f_2.T(obj);
        SettingsFragment settingsFragment = this.fragment;
        FragmentActivity activity = settingsFragment.P();
        tb.r_2 settingsBinding = settingsFragment.binding;
        if (settingsBinding == null) {
            rd.f_2.U("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) settingsBinding.y;
        rd.f_2.m(frameLayout, "adsViewContainer");
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.
        int i = (int) (displayMetrics.widthPixels / displayMetrics.density);
        p5.g_2 unusedSize = p5.g_2.i;
        int adHeight = ss.d(activity);
        p5.g_2 adSize;
        // A result of -1 from ss.d selects the preset p5.g_2.k; any other value becomes the height
        // of a new size whose width is the dp width above.
        if (adHeight == -1) {
            adSize = p5.g_2.k;
        } else {
            adSize = new p5.g_2(i, 0);
            adSize.f = adHeight;
            adSize.e = true;
        }
        rd.f_2.m(adSize, "getCurrentOrientationInl\u2026AdaptiveBannerAdSize(...)");
        p5.j_2 adView = new p5.h_2(activity);
        adView.setAdUnitId(activity.getString(R.string.banner));
        adView.setAdSize(adSize);
        h.v_2 callback = new h.v_2(17);
        adView.a(new p5.f_2(callback));
        frameLayout.addView(adView);
        return vd.l_2.a;
    }
}
