// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package w8;

import android.app.PendingIntent;

/** What the store knows of an update. */
public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    /** The update availability. */
    public final int a;
    private final PendingIntent flexibleFlow;

    a_2(int availability, PendingIntent flexibleFlow) {
        this.a = availability;
        this.flexibleFlow = flexibleFlow;
    }

    /** The intent that starts an update flow of the options' type, or null when none is allowed. */
    public PendingIntent a(c_2 options) {
        return options.updateType == c_2.FLEXIBLE ? flexibleFlow : null;
    }
}
