// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** A finished task with its result. */
public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Hands the result to the listener on the executor. */
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
