package o8;

// Update service stand-in: no update unless a test sets one.
public final class PlayCoreAppUpdateService {
    public static final a7.PlayCoreLogger logger = new a7.PlayCoreLogger("AppUpdateService");
    public static boolean updateAvailable;
    public static boolean playStoreInstalled = true;
    public final p8.UpdateHandler handler = playStoreInstalled ? new p8.UpdateHandler() : null;

    AppUpdateInfo requestUpdateInfo(String packageName) {
        return new AppUpdateInfo(updateAvailable ? 2 : 1);
    }
}
