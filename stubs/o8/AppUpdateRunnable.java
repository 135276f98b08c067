/*
 * The dispatch form runs request at once and ignores handler, result and kind.
 */
package o8;

import com.google.android.gms.tasks.TaskCompletionSource;

// Play Core's update-info request, and its dispatch (kind 2).
public final class AppUpdateRunnable implements Runnable {
    private final Runnable body;

    public AppUpdateRunnable(PlayCoreAppUpdateService service, TaskCompletionSource failures, String packageName, TaskCompletionSource source) {
        body = () -> source.setResult(service.requestUpdateInfo(packageName));
    }

    public AppUpdateRunnable(p8.UpdateHandler handler, TaskCompletionSource source, TaskCompletionSource result, AppUpdateRunnable request, int kind) {
        body = () -> {
            try {
                request.run();
            } catch (RuntimeException e) {
                source.setException(e);
            }
        };
    }

    @Override
    public void run() {
        body.run();
    }
}
