package h;

// Ads SDK's AdRequest.Builder stand-in.
public final class v_2 {
    public v_2(int kind) {
    }
}
