// Part of the Firebase stand-ins (Auth, Firestore, Storage): their results as Tasks that end once the main looper runs.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StandInTasks {
    private StandInTasks() {
    }

    /** A Task that succeeds (or fails, when error is set) once the main looper runs. */
    public static <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
