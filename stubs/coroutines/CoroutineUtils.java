package coroutines;

// Renamed BuildersKt.launch.
public final class CoroutineUtils {
    public static Object launch(Object scope, Object context, fe.p_2 block, int mask) {
        return vd.i_2.B(scope, context, block, mask);
    }
}
