/*
 * Click handler that turns down the terms dialog after a sign-in attempt. It closes the dialog and
 * signs the Google sign-in client of the holder's activity out again.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity1;

import dialogs.TermsDialog;

public final class DismissLogoutClickListener implements View.OnClickListener {
    public final SignInActivity1.SignInResultCallback holder;
    public final TermsDialog dialog;

    public DismissLogoutClickListener(SignInActivity1.SignInResultCallback holder, TermsDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.holder.activity.googleClient.signOut();
    }
}
