// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

/** The update manager. The store's state is one for the app, shared by every manager. */
public final class AppUpdateManager {
    private static int availability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    /** Whether an update flow was started, and whether the downloaded update was installed. */
    public static boolean flowStarted;
    public static boolean completed;

    private final Context context;

    private AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }

    /** A test's call: whether the store has an update (AppUpdateInfo.UPDATE_AVAILABLE or UPDATE_NOT_AVAILABLE). */
    public static void setAvailability(int updateAvailability) {
        availability = updateAvailability;
    }

    /** A test's call: the update has downloaded; the listeners are told. */
    public static void setDownloaded() {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) TaskExecutors.MAIN_THREAD.execute(() -> listener.onStateUpdate(new InstallState(InstallState.DOWNLOADED)));
    }

    /** What the store knows of an update. */
    public Task getAppUpdateInfo() {
        PendingIntent flow = availability == AppUpdateInfo.UPDATE_AVAILABLE
                ? PendingIntent.getActivity(context, 0, new Intent().setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE)
                : null;
        return new Task(new AppUpdateInfo(availability, flow));
    }

    /** Starts the update flow. */
    public boolean startUpdateFlow(AppUpdateInfo info, Activity activity) throws android.content.IntentSender.SendIntentException {
        if (info.updateFlowIntent(AppUpdateOptions.flexible()) == null) return false;
        flowStarted = true;
        return true;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Installs the downloaded update. */
    public Task completeUpdate() {
        completed = true;
        return new Task(null);
    }
}
