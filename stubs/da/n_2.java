// Part of the database stand-in (see h_2): a reference to one path of the tree.
package da;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ia.q0_2;

public final class n_2 {
    /** The database this reference belongs to. */
    public final h_2 a;
    private final String path;

    n_2(h_2 database, String path) {
        this.a = database;
        this.path = path;
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    /** The reference to a child path. */
    public n_2 d(String child) {
        return new n_2(a, path.isEmpty() ? child : path + "/" + child);
    }

    /** The last key of the path; null for the root. */
    String key() {
        List<String> keys = keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** The path, which a single read is registered for. */
    public String c() {
        return path;
    }

    /** A child with a fresh key, later keys sorting after earlier ones. */
    public n_2 push() {
        return d(a.nextPushKey());
    }

    /** Sets the value (a record, a map or a plain value) here; null removes it. */
    public Task<Void> h(Object value) {
        a.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Sets each child path of the map to its value, leaving the other children as they are. */
    public Task<Void> update(Map<String, Object> values) {
        Map<String, Object> paths = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) paths.put(d(entry.getKey()).path, entry.getValue());
        a.write(paths);
        return Tasks.forResult(null);
    }

    /** Removes the value here, then calls the listener back. */
    public void remove(CompletionListener listener) {
        h(null);
        if (listener != null) h_2.onMainThread(() -> listener.onComplete(null));
    }

    /** Calls the listener with the data here now and after each change. */
    public void b(p_2 listener) {
        a.addListener(path, listener);
    }

    /** Adds a registered read. */
    public void a(q0_2 registration) {
        a.addListener(registration.spec, registration.listener);
    }

    /** Stops calling the listener. */
    public void removeListener(p_2 listener) {
        a.removeListener(listener);
    }

    /** Told when a write has finished; the error is null on success. */
    public interface CompletionListener {
        void onComplete(b_2 error);
    }
}
