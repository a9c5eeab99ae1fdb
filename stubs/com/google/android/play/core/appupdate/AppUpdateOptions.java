// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.appupdate;

/** Options of an update flow. */
public final class AppUpdateOptions {
    /** A flexible update: it downloads while the app runs, then waits to be installed. */
    public static final int FLEXIBLE = 0;

    public final int updateType;

    private AppUpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    /** The options of a flexible update. */
    public static AppUpdateOptions flexible() {
        return new AppUpdateOptions(FLEXIBLE);
    }
}
