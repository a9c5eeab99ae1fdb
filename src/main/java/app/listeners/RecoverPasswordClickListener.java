/*
 * Click handler on the sign-in screen that opens the RecoverPassword activity; the sign-in
 * activity is not finished here, so it stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.RecoverPassword;
import com.evdelia.messenger.chat.messaging.SignInActivity2;

public final class RecoverPasswordClickListener implements View.OnClickListener {
    public final SignInActivity2 activity;

    public RecoverPasswordClickListener(SignInActivity2 act) {
        activity = act;
    }

    @Override
    public final void onClick(View it) {
        this.activity.startActivity(new Intent(this.activity, RecoverPassword.class));
    }
}
