/*
 * Stateless completion listener for database removals, shared through one static instance; a null
 * error means success and is ignored, any other error has its message logged.
 */
package app.listeners;

import android.util.Log;

import da.DatabaseError;
import da.DatabaseReference;

public final class UserDeleteErrorListener implements DatabaseReference.CompletionListener {
    public static final UserDeleteErrorListener INSTANCE = new UserDeleteErrorListener();

    @Override
    public final void onComplete(DatabaseError error) {
        if (error != null) {
            String tag = "Database User Delete Error: ";
            String msg = error.message;
            Log.e(tag, msg);
        }
    }

}
