/*
 * A foreign continuation is wrapped rather than copied; null passes through.
 */
package yd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Renamed Continuation; of() adapts other continuations.
public interface e_2 extends Continuation<Object> {
    static e_2 of(Object completion) {
        if (completion == null || completion instanceof e_2) return (e_2) completion;
        Continuation<Object> c = (Continuation<Object>) completion;
        return new e_2() {
            @Override public CoroutineContext getContext() { return c.getContext(); }
            @Override public void resumeWith(Object result) { c.resumeWith(result); }
        };
    }
}
