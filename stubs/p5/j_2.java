/*
 * The unit id and size are ignored, and nothing is ever displayed.
 */
package p5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

// Ads SDK's BaseAdView stand-in: every load fails, later.
public class j_2 extends FrameLayout {
    public interface LoadListener {
        void onLoadResult(boolean loaded);
    }

    public LoadListener listener;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
    }

    public void a(f_2 request) {
        LoadListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onLoadResult(false));
    }
}
