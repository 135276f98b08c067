package i7;

// Renamed gms TaskExecutors: a is MAIN_THREAD.
public final class TaskExecutors {
    public static final java.util.concurrent.Executor a = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
