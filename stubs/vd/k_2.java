package vd;

// Stands for kotlin.UninitializedPropertyAccessException (a final class), thrown by rd.Intrinsics.U.
public class k_2 extends RuntimeException {
    public k_2(String message) {
        super(message);
    }
}
