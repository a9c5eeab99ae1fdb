/*
 * Schedules exact wake-up alarms that deliver a delay-met command for a work spec, each keyed by
 * an integer system id kept in the work database. scheduleAlarm either reuses the id already
 * stored for the spec, or allocates a new id from a persisted counter and records it. cancelAlarm
 * and setExactAlarm build the same intent with the same request code, so a cancel finds the
 * PendingIntent that an earlier set created.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandIntents;

import androidx.work.impl.utils.IdGenerator;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void scheduleAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerMillis) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao workSpecDao = workDatabase.systemIdInfoDao();
        SystemIdInfo dbSystemIdPref = workSpecDao.getSystemIdInfo(workSpecId);
        // An existing mapping means an alarm may already be pending under that id. It is cancelled
        // first and then set again at the new trigger time.
        if (dbSystemIdPref != null) {
            cancelAlarm(context, workSpecId, dbSystemIdPref.systemId);
            setExactAlarm(context, workSpecId, dbSystemIdPref.systemId, triggerMillis);
        } else {
            int id;
            // Allocation runs under a lock on IdGenerator.class and inside a transaction, so two
            // callers cannot read the same counter value and both get the same id.
            synchronized (IdGenerator.class) {
                workDatabase.beginTransaction();
                try {
                    id = 0;
                    Long nextId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    if (nextId != null)
                        id = nextId.intValue();
                    int storedId;
                    // The value read becomes the id and the incremented value is stored for the
                    // next caller. With no stored value the id is 0 and 1 is stored; 41 gives id
                    // 41 and stores 42. Integer.MAX_VALUE gives id MAX_VALUE and stores 0.
                    if (id != Integer.MAX_VALUE)
                        storedId = id + 1;
                    else
                        storedId = 0;
                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    Preference pref = new Preference("next_alarm_manager_id", storedId);
                    preferenceDao.insertPreference(pref);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            workSpecDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, id));
            setExactAlarm(context, workSpecId, id, triggerMillis);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = CommandIntents.createDelayMetIntent(context, workSpecId);
        // With FLAG_NO_CREATE, getService returns null when no PendingIntent with this request
        // code and intent exists, so there is nothing to cancel.
        PendingIntent pendingIntent = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, id}));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int id, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = CommandIntents.createDelayMetIntent(context, workSpecId);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras. RTC_WAKEUP
        // reads triggerAtMillis as wall-clock epoch milliseconds and wakes the device; without an
        // AlarmManager nothing is scheduled.
        PendingIntent pendingIntent = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }
}
