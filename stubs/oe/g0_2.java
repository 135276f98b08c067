package oe;

// Renamed Dispatchers: b is IO.
public final class g0_2 {
    public static final kotlin.coroutines.CoroutineContext b = kotlinx.coroutines.Dispatchers.getIO();
}
