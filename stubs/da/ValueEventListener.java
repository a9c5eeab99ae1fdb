// Part of the database stand-in (see FirebaseDatabase): a value listener.
package da;

public interface ValueEventListener {
    /** The data at the listened path. */
    void onDataChange(DataSnapshot snapshot);

    /** The read failed. */
    void onCancelled(DatabaseError error);
}
