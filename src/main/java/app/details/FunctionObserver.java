package app.details;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// Observer that hands the value to a Kotlin function (1).
public final class FunctionObserver implements Observer<Object> {
    public final Function1 b;

    public FunctionObserver(int kind, Function1 b) {
        this.b = b;
    }

    @Override
    public final void onChanged(Object value) {
        b.invoke(value);
    }
}
