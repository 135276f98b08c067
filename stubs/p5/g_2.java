package p5;

// Ads SDK's AdSize stand-in: f height, e adaptive.
public final class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 k = new g_2(0, 0);
    public int f;
    public boolean e;

    public g_2(int width, int height) {
        f = height;
    }
}
