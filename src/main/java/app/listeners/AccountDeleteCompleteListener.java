package app.listeners;

import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports how the account deletion ended; once the account is gone MainActivity, told by auth,
 * returns to the welcome screen.
 */
public final class AccountDeleteCompleteListener implements OnCompleteListener<Void> {
    public final MainActivity activity;

    public AccountDeleteCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        String message = task.isSuccessful() ? "Account Deleted" : task.getException().getMessage();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
