/*
 * Runnable that logs a debug line with the work spec's id under WorkTracker.TAG, then hands that
 * spec to the owning tracker's scheduler on whichever thread runs it.
 */
package work;

import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkTask implements Runnable {
    public final WorkTracker owner;
    public final WorkSpec request;

    public ScheduleWorkTask(WorkTracker tracker,
                            WorkSpec request) {
        owner = tracker;
        this.request = request;
    }

    @Override
    public final void run() {
        Logger.get().debug(WorkTracker.TAG, String.format("Scheduling work %s", request.id));
        owner.scheduler.schedule(request);
    }
}
