/*
 * Uses the same block structure as LoadAdsBlock: f builds a fresh instance for the same activity
 * through a and runs o with vd.l_2.a. o calls AdsSdk.initialize first. Then, if the main screen's
 * binding exists, it passes adViewContainer to LoadAdsBlock.addBanner with a listener that
 * forwards its single argument to MainActivityMountain.setAdContainerVisible.
 */
package dc;

import android.widget.FrameLayout;

import adblocks.LoadAdsBlock;

import com.dorvivel.nature.wallpapers.MainActivityMountain;

import q.ActivityMainMountainBinding;
import sdk.AdsSdk;

// Starts the ads SDK and loads the main screen's banner, shown once loaded.
public final class InitializeAdsBlock extends ae.g_2 implements fe.p_2 {
    public final MainActivityMountain activity;

    public InitializeAdsBlock(MainActivityMountain activity, yd.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final yd.e_2 a(Object obj, yd.e_2 continuation) {
        return new InitializeAdsBlock(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        InitializeAdsBlock coroutine = (InitializeAdsBlock) a((oe.x_2) obj, (yd.e_2) obj2);
        vd.l_2 unit = vd.l_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        rd.f_2.T(obj);
        AdsSdk.initialize(activity);
        ActivityMainMountainBinding binding = activity.binding;
        // With no binding the block ends in an exception after the SDK has already been
        // initialized, and no banner is added.
        if (binding == null) {
            rd.f_2.U("binding");
            throw null;
        }
        LoadAdsBlock.addBanner(activity, (FrameLayout) binding.adViewContainer,
                loaded -> MainActivityMountain.setAdContainerVisible(activity, loaded));
        return vd.l_2.a;
    }
}
