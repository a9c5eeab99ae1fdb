package app.listeners;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.R;
import com.evdelia.messenger.chat.messaging.SearchActivity;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.OnlineStatusChecker;

/**
 * Validates the typed email and, if it passes, starts the user lookup on a background thread.
 */
public final class EmailSearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public EmailSearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity a = activity;
        // The loading dialog shows first, so every early return below must dismiss it.
        a.loadingDialog.show();

        // The input is trimmed before the check, so a spaces-only entry counts as empty and the
        // field is cleared.
        if (TextUtils.isEmpty(a.searchEmail = a.binding.emailInput.getText().toString().trim())) {
            a.binding.emailError.setText(a.getResources().getString(R.string.field_empty));
            a.binding.emailInput.setText(null);
            a.loadingDialog.dismiss();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(a.searchEmail).matches()) {
            a.binding.emailError.setText(a.getResources().getString(R.string.email_invalid_format));
            a.binding.emailInput.setText(null);
            a.loadingDialog.dismiss();
            return;
        }

        // An email already in OnlineStatusChecker.onlineUsers is rejected. The match is exact
        // and case-sensitive.
        boolean exists = false;
        Iterator<String> it = OnlineStatusChecker.onlineUsers.iterator();
        while (true) {
            if (!it.hasNext()) break;
            if (Objects.equals(it.next(), a.searchEmail)) {
                Toast.makeText(a, "User Exist", Toast.LENGTH_SHORT).show();
                exists = true;
                break;
            }
        }

        if (exists) {
            a.binding.emailError.setText(a.getResources().getString(R.string.existing_user));
            a.binding.emailInput.setText(null);
            a.loadingDialog.dismiss();
        } else {
            // The loading dialog stays up here. UserSearchTask dismisses it once the delayed
            // result is shown.
            a.friendEmail = null;
            a.searchAnswered = false;
            ExecutorService pool = Executors.newSingleThreadExecutor();
            pool.execute(new UserSearchTask(a));
            pool.shutdown();
        }
    }
}
