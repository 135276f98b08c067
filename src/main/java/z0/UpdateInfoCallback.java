/*
 * Receives an AppUpdateInfo. When updateAvailability is 2 and the flexible type is allowed, it
 * starts the flexible flow through the manager's AppUpdateManagerImpl, using the manager's
 * activity and REQUEST_CODE. The kind argument is ignored, and manager must be an
 * InAppUpdateManager.
 */
package z0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m.InAppUpdateManager;
import o8.AppUpdateInfo;

// Update info (7): an allowed flexible update starts its flow.
public final class UpdateInfoCallback implements Function1<Object, Object> {
    private static final int FLEXIBLE = 0;
    private final InAppUpdateManager manager;

    public UpdateInfoCallback(int kind, Object manager) {
        this.manager = (InAppUpdateManager) manager;
    }

    @Override
    public Object invoke(Object value) {
        AppUpdateInfo info = (AppUpdateInfo) value;
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(FLEXIBLE)) {
            manager.appUpdateManager.startUpdateFlowForResult(info, FLEXIBLE, manager.activity, InAppUpdateManager.REQUEST_CODE);
        }
        return Unit.INSTANCE;
    }
}
