/*
 * Implements the DAO on a RoomDatabase. The constructor prepares an insertion adapter that holds
 * the INSERT statement and binds an FbNotification to it. insert runs that adapter inside a
 * transaction, and getAll runs a fixed SELECT and copies each cursor row into a new
 * FbNotification. Both methods first assert that they are not inside a suspending transaction.
 */
package database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of NotificationDao over the fb_notification table.
 */
public final class NotificationDaoImpl implements NotificationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FbNotification> __insertionAdapterOfFbNotification;

    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFbNotification = new EntityInsertionAdapter<FbNotification>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next rowid: an
                // entity with uid 0 gets a fresh key, while uid 5 is stored as 5. OR ABORT makes a
                // duplicate uid fail with an exception.
                return "INSERT OR ABORT INTO `fb_notification` (`uid`,`title`,`body`,`time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FbNotification value) {
                stmt.bindLong(1, value.uid);
                // title and body may be null and are bound as SQL NULL, so bindString is never
                // given null.
                if (value.title == null) stmt.bindNull(2);
                else stmt.bindString(2, value.title);
                if (value.body == null) stmt.bindNull(3);
                else stmt.bindString(3, value.body);
                stmt.bindLong(4, value.time);
            }
        };
    }

    @Override
    public void insert(FbNotification notification) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFbNotification.insert(notification);
            // Without this mark, the endTransaction in finally rolls the insert back, so an insert
            // that throws leaves no row.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<FbNotification> getAll() {
        // Takes a pooled query object with no bind arguments; the finally block releases it after
        // closing the cursor.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fb_notification", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of being read at a wrong index.
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int body = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // An empty table gives an empty list, not null.
            List<FbNotification> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FbNotification item = new FbNotification();
                // uid and time are primitives, so a NULL there reads as 0, while title and body
                // keep NULL as null.
                item.uid = cursor.getInt(uid);
                item.title = cursor.isNull(title) ? null : cursor.getString(title);
                item.body = cursor.isNull(body) ? null : cursor.getString(body);
                item.time = cursor.getLong(time);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
