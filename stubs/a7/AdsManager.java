package a7;

// Interstitial-ad manager stand-in: no ad ever loads.
public class AdsManager {
    public Object loadedAd;

    public AdsManager(android.app.Activity activity) {
    }

    public void showAd() {
        loadedAd = null;
    }
}
