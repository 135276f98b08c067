package p5;

// Ads SDK's AdView stand-in.
public final class h_2 extends j_2 {
    public h_2(android.content.Context context) {
        super(context);
    }
}
