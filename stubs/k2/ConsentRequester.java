package k2;

import android.os.Handler;
import android.os.Looper;

// Consent SDK's requester: runs requests on the main thread.
public final class ConsentRequester {
    public final a7.ConsentInformation information;
    public final java.util.concurrent.Executor executor = new Handler(Looper.getMainLooper())::post;

    public ConsentRequester(a7.ConsentInformation information) {
        this.information = information;
    }
}
