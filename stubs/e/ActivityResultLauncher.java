package e;

// Renamed ActivityResultLauncher: a() is launch().
public final class ActivityResultLauncher {
    private final androidx.activity.result.ActivityResultLauncher launcher;

    public ActivityResultLauncher(androidx.activity.result.ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }
}
