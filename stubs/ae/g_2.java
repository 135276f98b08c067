/*
 * Kotlin's create and invokeSuspend calls are routed to a and o.
 */
package ae;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Renamed SuspendLambda: a() create, o() invokeSuspend.
public abstract class g_2 extends SuspendLambda implements yd.e_2 {
    public g_2(int arity, yd.e_2 completion) {
        super(arity, completion);
    }

    public abstract yd.e_2 a(Object value, yd.e_2 completion);

    public abstract Object o(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) a(value, yd.e_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return o(result);
    }
}
