/*
 * Only U differs: it throws vd.k_2, not UninitializedPropertyAccessException.
 */
package rd;

// Renamed surface of kotlin.jvm.internal.Intrinsics: hands on to the real class.
public class Intrinsics {
    public static void U(String propertyName) {
        throw new vd.k_2("lateinit property " + propertyName + " has not been initialized");
    }

    public static void m(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void p(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void j(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean e(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
