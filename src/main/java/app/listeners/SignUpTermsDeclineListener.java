package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignUpActivity;

import java.util.Objects;

import dialogs.TermsDialog;

/**
 * Decline path of the terms dialog. It dismisses the dialog and calls signOut() on the activity's Google
 * sign-in client instead of signing in.
 */
public final class SignUpTermsDeclineListener implements View.OnClickListener {
    public final SignUpActivity.GoogleSignInCallback owner;
    public final TermsDialog dialog;

    public SignUpTermsDeclineListener(SignUpActivity.GoogleSignInCallback owner, TermsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity.GoogleSignInCallback self = owner;
        Dialog dlg = dialog;
        Objects.requireNonNull(self);
        dlg.dismiss();
        self.activity.googleSignInClient.signOut();
    }
}
