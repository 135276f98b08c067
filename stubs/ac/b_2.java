package ac;

// Renamed Intrinsics.stringPlus.
public final class b_2 {
    public static String r(String prefix, Object value) {
        return prefix + value;
    }
}
