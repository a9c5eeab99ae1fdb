package database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push notification, a row of fb_notification.
 */
@Entity(tableName = "fb_notification")
public class FbNotification {
    @PrimaryKey(autoGenerate = true)
    public int uid;
    public String title;
    public String body;
    public long time;
}
