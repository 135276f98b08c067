package i7;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

// Renamed gms Task: c() is addOnSuccessListener.
public final class Task {
    public final com.google.android.gms.tasks.Task task;

    public Task(com.google.android.gms.tasks.Task<?> task) {
        this.task = task;
    }

    public Task c(Executor executor, OnSuccessListener listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}
