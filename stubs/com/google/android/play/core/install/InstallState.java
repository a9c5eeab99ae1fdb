// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.install;

/** The state of an update's install. */
public final class InstallState {
    /** The update is downloaded and waits to be installed. */
    public static final int DOWNLOADED = 11;

    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    /** The install status. */
    public int installStatus() {
        return status;
    }
}
