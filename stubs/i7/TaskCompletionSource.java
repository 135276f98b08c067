package i7;

// Renamed gms TaskCompletionSource: a is getTask().
public final class TaskCompletionSource extends com.google.android.gms.tasks.TaskCompletionSource<Object> {
    public final Task a = new Task(getTask());
}
