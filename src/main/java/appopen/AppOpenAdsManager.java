/*
 * Registers itself in its constructor, then counts started minus stopped activities. The ad is
 * shown only when that count leaves zero. Moving between activities keeps the count above zero,
 * because Android starts the next activity before it stops the previous one.
 */
package appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import sdk.AdsSdk;

// Shows an app-open ad whenever the app comes to the foreground.
public final class AppOpenAdsManager implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;

    public AppOpenAdsManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value, so only the start that takes the count from 0 to
        // 1 shows the ad.
        if (startedActivities++ == 0) AdsSdk.showAppOpenAd(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
