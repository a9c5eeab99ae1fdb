package work;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;

/**
 * Tracks delayed work: once a delay is over, a ScheduleWorkTask hands the work to this scheduler.
 */
public final class WorkTracker {
    public static final String TAG = Logger.tagWithPrefix("WorkTracker");

    public final Scheduler scheduler;

    public WorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
