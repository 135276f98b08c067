package rd;

// Second name of kotlin.jvm.internal.Intrinsics, with kotlin.ResultKt.throwOnFailure as T.
public class f_2 extends Intrinsics {
    public static void T(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
