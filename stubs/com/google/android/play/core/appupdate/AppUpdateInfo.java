// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** What the store knows of an update. */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    /** The update availability. */
    public final int updateAvailability;
    private final PendingIntent flexibleFlow;

    AppUpdateInfo(int availability, PendingIntent flexibleFlow) {
        this.updateAvailability = availability;
        this.flexibleFlow = flexibleFlow;
    }

    /** The intent that starts an update flow of the options' type, or null when none is allowed. */
    public PendingIntent updateFlowIntent(AppUpdateOptions options) {
        return options.updateType == AppUpdateOptions.FLEXIBLE ? flexibleFlow : null;
    }
}
