package z5;

// Ads SDK's InterstitialAd stand-in.
public class a_2 {
}
