/*
 * Robolectric test of AlarmScheduler against a real WorkManager database. It schedules alarms for
 * two work ids and checks the system ids stored for them, the next-id counter and the alarms held
 * by the shadow AlarmManager, then cancels one. Executors that drop their tasks keep WorkManager
 * from running anything in the background, so only the calls under test change state.
 */
package alarms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Maps each alarm's PendingIntent request code, which is the work's system id, to its trigger
     * time; the TreeMap keeps the entries ordered by code.
     */
    private Map<Integer, Long> alarms() {
        Map<Integer, Long> byRequestCode = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            byRequestCode.put(shadowOf(alarm.operation).getRequestCode(), alarm.triggerAtTime);
        }
        return byRequestCode;
    }

    @Test
    public void schedulesUnderStoredSystemIdsAndCancels() {
        // The no-op executors mean any work queued during setup is never run.
        Configuration config = new Configuration.Builder().setDefaultProcessName(context.getPackageName())
                .setExecutor(task -> {}).setTaskExecutor(task -> {}).build();
        WorkManagerImpl workManager = new WorkManagerImpl(context, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true);
        WorkDatabase db = workManager.getWorkDatabase();
        db.workSpecDao().insertWorkSpec(new WorkSpec("w1", "Worker"));
        db.workSpecDao().insertWorkSpec(new WorkSpec("w2", "Worker"));

        AlarmScheduler.scheduleAlarm(context, workManager, "w1", 1000);
        AlarmScheduler.scheduleAlarm(context, workManager, "w2", 2000);
        // w1 got id 0 and w2 id 1; rescheduling w1 reuses its stored id 0, so its alarm moves to
        // 3000 instead of a third alarm being added.
        AlarmScheduler.scheduleAlarm(context, workManager, "w1", 3000);

        assertEquals(0, db.systemIdInfoDao().getSystemIdInfo("w1").systemId);
        assertEquals(1, db.systemIdInfoDao().getSystemIdInfo("w2").systemId);
        // Two ids were handed out, so the counter is 2; the repeat call for w1 did not advance it.
        assertEquals(Long.valueOf(2), db.preferenceDao().getLongValue("next_alarm_manager_id"));
        assertEquals(Map.of(0, 3000L, 1, 2000L), alarms());

        // Cancelling w2 by its system id 1 removes only that alarm.
        AlarmScheduler.cancelAlarm(context, "w2", 1);
        assertEquals(Map.of(0, 3000L), alarms());
    }
}
