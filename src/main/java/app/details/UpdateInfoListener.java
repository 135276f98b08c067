package app.details;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// OnSuccessListener that hands the result to a Kotlin function (1).
public final class UpdateInfoListener implements OnSuccessListener<Object> {
    public final Function1 b;

    public UpdateInfoListener(int kind, Function1 b) {
        this.b = b;
    }

    @Override
    public final void onSuccess(Object result) {
        b.invoke(result);
    }
}
