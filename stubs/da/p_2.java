// Part of the database stand-in (see h_2): a value listener.
package da;

public interface p_2 {
    /** The data at the listened path. */
    void b(a_2 snapshot);

    /** The read failed. */
    void a(b_2 error);
}
