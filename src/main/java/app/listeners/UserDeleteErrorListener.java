package app.listeners;

import android.util.Log;

import da.b_2;
import da.n_2;

public final class UserDeleteErrorListener implements n_2.CompletionListener {
    /**
     * The listener has no state, so one shared instance serves every removal.
     */
    public static final UserDeleteErrorListener INSTANCE = new UserDeleteErrorListener();

    @Override
    public final void onComplete(b_2 error) {
        // A null error means the removal succeeded, so nothing is logged.
        if (error != null) {
            String etk = "Database User Delete Error: ";
            String msg = error.message;
            Log.e(etk, msg);
        }
    }

}
