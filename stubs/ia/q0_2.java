// Part of the database stand-in (see da.h_2): a read registered for a path of a database.
package ia;

import da.h_2;
import da.p_2;

public final class q0_2 {
    public final p_2 listener;
    public final String spec;

    public q0_2(h_2 database, p_2 listener, String spec) {
        this.listener = listener;
        this.spec = spec;
    }
}
