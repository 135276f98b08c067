package p5;

// Ads SDK's AdRequest stand-in.
public final class f_2 {
    public f_2(h.v_2 builder) {
    }
}
