package com.google.android.gms.internal.ads;

// Renamed Tasks: d() is forException.
public final class md1 {
    public static i7.Task d(Exception exception) {
        return new i7.Task(com.google.android.gms.tasks.Tasks.forException(exception));
    }
}
