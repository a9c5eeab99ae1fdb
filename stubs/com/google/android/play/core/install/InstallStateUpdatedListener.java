// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.install;

/** Told of each change of the install state. */
public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
