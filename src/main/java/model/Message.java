/*
 * One chat message, mapped to and from the database.
 */
package model;

import com.google.firebase.database.PropertyName;

/**
 * One chat message, as saved under chats/<user>/<room>.
 */
public class Message {
    public String senderId;
    /**
     * The database key is message, not text.
     */
    @PropertyName("message")
    public String text;
    public long timestamp;

    /**
     * Firebase needs a no-argument constructor when reading.
     */
    public Message() {
    }

    public Message(String senderId, String text) {
        this.senderId = senderId;
        this.text = text;
    }
}
