/*
 * Room DAO for fb_notification: inserts one notification or reads every row, in no set order.
 */
package database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The stored push notifications.
 */
@Dao
public interface NotificationDao {
    @Insert
    void insert(FbNotification notification);

    @Query("SELECT * FROM fb_notification")
    List<FbNotification> getAll();
}
