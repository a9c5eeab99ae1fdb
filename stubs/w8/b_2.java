// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package w8;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

import f9.n_2;

/** The update manager. The store's state is one for the app, shared by every manager. */
public final class b_2 {
    private static int availability = a_2.UPDATE_NOT_AVAILABLE;
    private static final List<a9.b_2> listeners = new ArrayList<>();
    /** Whether an update flow was started, and whether the downloaded update was installed. */
    public static boolean flowStarted;
    public static boolean completed;

    private final Context context;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static b_2 create(Context context) {
        return new b_2(context);
    }

    /** A test's call: whether the store has an update (a_2.UPDATE_AVAILABLE or UPDATE_NOT_AVAILABLE). */
    public static void setAvailability(int updateAvailability) {
        availability = updateAvailability;
    }

    /** A test's call: the update has downloaded; the listeners are told. */
    public static void setDownloaded() {
        for (a9.b_2 listener : new ArrayList<>(listeners)) f9.d_2.a.execute(() -> listener.a(new InstallState(InstallState.DOWNLOADED)));
    }

    /** What the store knows of an update. */
    public n_2 c() {
        PendingIntent flow = availability == a_2.UPDATE_AVAILABLE
                ? PendingIntent.getActivity(context, 0, new Intent().setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE)
                : null;
        return new n_2(new a_2(availability, flow));
    }

    /** Starts the update flow. */
    public boolean a(a_2 info, Activity activity) throws android.content.IntentSender.SendIntentException {
        if (info.a(c_2.c()) == null) return false;
        flowStarted = true;
        return true;
    }

    public void d(a9.b_2 listener) {
        listeners.add(listener);
    }

    public void e(a9.b_2 listener) {
        listeners.remove(listener);
    }

    /** Installs the downloaded update. */
    public n_2 b() {
        completed = true;
        return new n_2(null);
    }
}
