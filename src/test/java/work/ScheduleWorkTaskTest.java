/*
 * Runs ScheduleWorkTask over a WorkTracker that wraps a recording Scheduler. The test checks that
 * the spec reaches schedule unchanged and that the work id is logged under WorkTracker.TAG.
 */
package work;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkTaskTest {
    @Test
    public void logsTheIdAndHandsTheWorkToTheScheduler() {
        // At DEBUG level the debug line reaches logcat, where ShadowLog keeps it; a higher level
        // would drop it and the log read at the end would fail.
        Logger.setLogger(new Logger.LogcatLogger(Log.DEBUG));
        List<WorkSpec> scheduled = new ArrayList<>();
        Scheduler scheduler = new Scheduler() {
            // Keeps every spec handed over, in order, so the test can compare them with the one
            // passed in.
            @Override public void schedule(WorkSpec... specs) { scheduled.addAll(Arrays.asList(specs)); }
            @Override public void cancel(String id) {}
            @Override public boolean hasLimitedSchedulingSlots() { return false; }
        };
        WorkSpec spec = new WorkSpec("w1", "Worker");

        new ScheduleWorkTask(new WorkTracker(scheduler), spec).run();

        assertEquals(Arrays.asList(spec), scheduled);
        // The first line logged under the tag must name the spec's id.
        assertEquals("Scheduling work w1", ShadowLog.getLogsForTag(WorkTracker.TAG).get(0).msg);
    }
}
