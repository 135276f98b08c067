package oe;

import kotlinx.coroutines.CoroutineScope;

// Renamed CoroutineScope; of() adapts other scopes.
public interface x_2 extends CoroutineScope {
    static x_2 of(Object scope) {
        if (scope == null || scope instanceof x_2) return (x_2) scope;
        return ((CoroutineScope) scope)::getCoroutineContext;
    }
}
