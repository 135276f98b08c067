package fe;

// Renamed Function2 of coroutine blocks: f() is invoke.
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object f(Object receiver, Object continuation);

    @Override
    default Object invoke(Object receiver, Object continuation) {
        return f(oe.x_2.of(receiver), yd.e_2.of(continuation));
    }
}
