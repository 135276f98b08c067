package vd;

// Stands for kotlin.Unit: the one value that coroutine blocks return.
public final class l_2 {
    public static final l_2 a = new l_2();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
