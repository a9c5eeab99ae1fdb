// Part of the database stand-in (see FirebaseDatabase): a reference to one path of the tree.
package da;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    /** The reference to a child path. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** The last key of the path; null for the root. */
    String key() {
        List<String> keys = keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** A child with a fresh key, later keys sorting after earlier ones. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Sets the value (a record, a map or a plain value) here; null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Sets each child path of the map to its value, leaving the other children as they are. */
    public Task<Void> updateChildren(Map<String, Object> values) {
        Map<String, Object> paths = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) paths.put(child(entry.getKey()).path, entry.getValue());
        database.write(paths);
        return Tasks.forResult(null);
    }

    /** Removes the value here, then calls the listener back. */
    public void removeValue(CompletionListener listener) {
        setValue(null);
        if (listener != null) FirebaseDatabase.onMainThread(() -> listener.onComplete(null));
    }

    /** Calls the listener with the data here now and after each change. */
    public void addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
    }

    /** Calls the listener once with the data here. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(path, new SingleValueEventListener(this, listener));
    }

    /** Stops calling the listener. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    /** Told when a write has finished; the error is null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error);
    }
}
