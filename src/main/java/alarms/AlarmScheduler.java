package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import ids.SystemIdGenerator;

import model.PreferenceEntry;
import model.PreferenceStore;
import model.PreferenceStoreImpl;
import model.SystemIdEntry;
import model.SystemIdStore;

import worklog.WorkLogger;

import workimpl.WorkManagerCore;

/**
 * Each work spec id is tied to a system id that serves as the PendingIntent request code, so its
 * alarm can be found again to replace or cancel.
 */
public final class AlarmScheduler {

    public static final String TAG = WorkLogger.tagged("Alarms");

    public static void scheduleAlarm(Context context, WorkManagerCore workManager, String workSpecId, long triggerMillis) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdStore workSpecDao = (SystemIdStore) workDatabase.s();
        SystemIdEntry dbSystemIdPref = workSpecDao.find(workSpecId);
        // A known id is reused: the old alarm is cancelled, then set again under the same request
        // code.
        if (dbSystemIdPref != null) {
            cancelAlarm(context, workSpecId, dbSystemIdPref.systemId);
            setExactAlarm(context, workSpecId, dbSystemIdPref.systemId, triggerMillis);
        } else {
            int id;
            // Reading and storing next_alarm_manager_id happen together under this lock, so two
            // callers in the process cannot take the same id.
            synchronized (SystemIdGenerator.class) {
                workDatabase.c();
                try {
                    id = 0;
                    Long nextId = ((PreferenceStoreImpl) workDatabase.r()).getLongValue("next_alarm_manager_id");
                    if (nextId != null)
                        id = nextId.intValue();
                    // A missing key starts at 0, and 0 stores 1. After Integer.MAX_VALUE the
                    // stored value wraps to 0 instead of overflowing.
                    int storedId;
                    if (id != Integer.MAX_VALUE)
                        storedId = id + 1;
                    else
                        storedId = 0;
                    PreferenceStore preferenceDao = workDatabase.r();
                    PreferenceEntry pref = new PreferenceEntry("next_alarm_manager_id", storedId);
                    ((PreferenceStoreImpl) preferenceDao).insert(pref);
                    workDatabase.o();
                } finally {
                    workDatabase.k();
                }
            }
            // The mapping is saved so later calls find this id and cancel or replace its alarm.
            workSpecDao.insert(new SystemIdEntry(workSpecId, id));
            setExactAlarm(context, workSpecId, id, triggerMillis);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = a_2.c(context, workSpecId);
        // With FLAG_NO_CREATE the result is null when no matching PendingIntent exists, and then
        // nothing is cancelled.
        PendingIntent pendingIntent = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, id}));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int id, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = a_2.c(context, workSpecId);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras. RTC_WAKEUP
        // reads triggerAtMillis as wall-clock time and wakes the device.
        PendingIntent pendingIntent = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }
}
