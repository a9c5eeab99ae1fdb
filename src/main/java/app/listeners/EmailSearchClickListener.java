/*
 * Validates the email typed on the search screen and starts the lookup. An empty, badly formed or
 * already-friend email gets an error message, a cleared input and a closed loading dialog. A new
 * email resets the activity's search state and runs UserSearchTask on a background thread, and
 * that task later closes the loading dialog itself.
 */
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

public final class EmailSearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public EmailSearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shown first, so each early exit below has to dismiss it again.
        activity.loadingDialog.show();

        // The trimmed text is kept in searchEmail, which UserQueryListener later compares against
        // each user's mail. Input of only spaces trims to empty and stops here.
        if (TextUtils.isEmpty(activity.searchEmail = activity.binding.emailInput.getText().toString().trim())) {
            activity.binding.emailError.setText(activity.getResources().getString(R.string.field_empty));
            activity.binding.emailInput.setText(null);
            activity.loadingDialog.dismiss();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(activity.searchEmail).matches()) {
            activity.binding.emailError.setText(activity.getResources().getString(R.string.email_invalid_format));
            activity.binding.emailInput.setText(null);
            activity.loadingDialog.dismiss();
            return;
        }

        // An email already in OnlineStatusChecker.friendEmails is rejected. The match is exact
        // and case-sensitive.
        boolean exists = false;
        Iterator<String> it = OnlineStatusChecker.friendEmails.iterator();
        while (true) {
            if (!it.hasNext()) break;
            if (Objects.equals(it.next(), activity.searchEmail)) {
                Toast.makeText(activity, "User Exist", Toast.LENGTH_SHORT).show();
                exists = true;
                break;
            }
        }

        if (exists) {
            activity.binding.emailError.setText(activity.getResources().getString(R.string.existing_user));
            activity.binding.emailInput.setText(null);
            activity.loadingDialog.dismiss();
        } else {
            // Clearing these two fields keeps an earlier search's result from being taken as this
            // one's answer. UserSearchTask waits until searchAnswered is true, then reads
            // friendEmail to choose between a match and no match.
            activity.friendEmail = null;
            activity.searchAnswered = false;
            ExecutorService pool = Executors.newSingleThreadExecutor();
            pool.execute(new UserSearchTask(activity));
            pool.shutdown();
        }
    }
}
