package a7;

// Renamed LifecycleOwnerKt.
public final class LifecycleOwnerKt extends core.ScopeProvider {
}
