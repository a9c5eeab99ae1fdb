// Part of the database stand-in (see da.FirebaseDatabase): a read registered for a path of a database.
package ia;

import da.FirebaseDatabase;
import da.ValueEventListener;

public final class ValueEventRegistration {
    public final ValueEventListener listener;
    public final String spec;

    public ValueEventRegistration(FirebaseDatabase database, ValueEventListener listener, String spec) {
        this.listener = listener;
        this.spec = spec;
    }
}
