// Part of the database stand-in (see h_2): a database error.
package da;

public final class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }
}
