// Part of the database stand-in (see FirebaseDatabase): a database error.
package da;

public final class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
