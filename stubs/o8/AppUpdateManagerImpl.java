/*
 * startUpdateFlowForResult shows no UI and ignores activity and requestCode; completeUpdate only
 * records a flag.
 */
package o8;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import q8.InstallStateListener;

// AppUpdateManager stand-in: a flexible update downloads in 1 s.
public final class AppUpdateManagerImpl {
    public final Context context;
    public final PlayCoreAppUpdateService service = new PlayCoreAppUpdateService();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public int startedUpdateType = -1;
    public boolean updateCompleted;

    public AppUpdateManagerImpl(Context context) {
        this.context = context;
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) return false;
        startedUpdateType = updateType;
        if (updateType == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> listenerRegistry.forEach(l -> l.onStateUpdate(11)), 1000);
        }
        return true;
    }

    public void completeUpdate() {
        updateCompleted = true;
    }

    public static final class ListenerRegistry extends java.util.concurrent.CopyOnWriteArraySet<InstallStateListener> {
        public void register(InstallStateListener listener) {
            add(listener);
        }

        public void unregister(InstallStateListener listener) {
            remove(listener);
        }
    }
}
