package g0;

// Renamed ContextCompat: a() is checkSelfPermission.
public final class i_2 {
    public static final Object a = new Object();

    public static int a(android.content.Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
