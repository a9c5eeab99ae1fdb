/*
 * Click handler that makes any view act as a back button for the given sign-in screen by
 * forwarding the click to its onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity2;

public final class BackPressClickListener implements View.OnClickListener {
    public final SignInActivity2 activity;

    public BackPressClickListener(SignInActivity2 act) {
        activity = act;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
