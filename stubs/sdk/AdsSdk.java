package sdk;

// MobileAds stand-in: there is never an app-open ad.
public final class AdsSdk {
    public static int appOpenAdRequests;

    public static void initialize(android.content.Context context) {
    }

    public static boolean showAppOpenAd(android.app.Activity activity) {
        appOpenAdRequests++;
        return false;
    }
}
