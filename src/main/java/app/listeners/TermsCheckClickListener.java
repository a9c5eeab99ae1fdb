/*
 * Handles the accept button of the terms dialog shown during Google sign-in. If the checkbox is
 * not ticked, it only shows a toast and the dialog stays open. If it is ticked, it closes the
 * dialog, shows progress, saves the account's email and passes the account's ID token to
 * firebaseAuthWithGoogle.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.SignInActivity2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dialogs.TermsDialog;

import prefs.Prefs;

public final class TermsCheckClickListener implements View.OnClickListener {
    public final SignInActivity2.SignInResultCallback holder;
    public final CheckBox checkBox;
    public final TermsDialog dialog;
    public final GoogleSignInAccount account;

    public TermsCheckClickListener(SignInActivity2.SignInResultCallback value,
                                   CheckBox box,
                                   TermsDialog d,
                                   GoogleSignInAccount acc) {
        this.holder = value;
        this.checkBox = box;
        this.dialog = d;
        this.account = acc;
    }

    @Override
    public final void onClick(View v) {
        if (!this.checkBox.isChecked()) {
            SignInActivity2 activity = this.holder.activity;
            Toast.makeText(activity, "Please accept Terms & Conditions", Toast.LENGTH_SHORT).show();
        } else {
            this.dialog.dismiss();
            this.holder.activity.progressDialog.show();
            // The email is saved before the token sign-in starts, so it is stored even if that
            // sign-in later fails.
            Prefs.saveAccountInfo(this.account.getEmail(), this.holder.activity);
            SignInActivity2.firebaseAuthWithGoogle(this.holder.activity, this.account.getIdToken());
        }
    }
}
