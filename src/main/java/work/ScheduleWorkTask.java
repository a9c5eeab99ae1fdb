package work;

import logging.WorkLogger;

import workdata.WorkItem;

/**
 * Logs the id before handing the item to the scheduler, so the id is recorded even if scheduling
 * throws.
 */
public final class ScheduleWorkTask implements Runnable {
    public final WorkTracker owner;
    public final WorkItem request;

    public ScheduleWorkTask(WorkTracker tracker,
                            WorkItem request) {
        owner = tracker;
        this.request = request;
    }

    @Override
    public final void run() {
        WorkLogger.getInstance().log(WorkTracker.TAG, String.format("Scheduling work %s", request.id));
        owner.scheduler.schedule(request);
    }
}
