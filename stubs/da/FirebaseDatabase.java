// Stand-in for Firebase Realtime Database (not served; its server can't be had): the database, its references,
// value listeners and single reads, snapshots and errors. A working in-memory tree of child keys; it starts empty.
// Listeners are called on the main thread, as the real client calls them.
package da;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> listeners = new ArrayList<>();
    private long lastPushId;

    /** The database of the app. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        Object lastSeen;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    synchronized String nextPushKey() {
        lastPushId = Math.max(lastPushId + 1, System.currentTimeMillis() * 1000);
        return String.format("-%019d", lastPushId);
    }

    /** A copy of the value at the path, or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Records.copy(node);
    }

    /** Sets (or with null removes) the values at the paths, then tells the listeners whose data changed. */
    void write(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                root = Records.put(root, DatabaseReference.keys(entry.getKey()), 0, Records.toData(entry.getValue()));
            }
            for (Registration registration : new ArrayList<>(listeners)) notifyIfChanged(registration);
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        listeners.add(registration);
        registration.lastSeen = read(path);
        post(registration, registration.lastSeen);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.removeIf(registration -> registration.listener == listener);
    }

    private void notifyIfChanged(Registration registration) {
        Object now = read(registration.path);
        if (Objects.equals(now, registration.lastSeen)) return;
        registration.lastSeen = now;
        post(registration, now);
    }

    private void post(Registration registration, Object value) {
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, registration.path), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                registered = listeners.contains(registration);
            }
            if (registered) registration.listener.onDataChange(snapshot);
        });
    }

    static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
