// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.tasks;

/** Told of a task's result. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
