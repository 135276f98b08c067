package p8;

import android.os.Handler;
import android.os.Looper;

// Play Core's service connection: posts to the main thread.
public final class UpdateHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
