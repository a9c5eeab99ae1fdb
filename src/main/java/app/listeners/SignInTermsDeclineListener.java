package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity2;

import dialogs.TermsDialog;

/**
 * No button of the terms dialog on the email sign-in screen: closes it and signs out of Google.
 */
public final class SignInTermsDeclineListener implements View.OnClickListener {
    public final SignInActivity2.SignInResultCallback holder;
    public final TermsDialog dialog;

    public SignInTermsDeclineListener(SignInActivity2.SignInResultCallback holder, TermsDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.holder.activity.googleClient.signOut();
    }
}
