/*
 * Handles the confirm click in the terms dialog: an unchecked box only shows a toast and leaves
 * the dialog open. A checked box dismisses the dialog, shows the owner activity's progress dialog,
 * saves the account email through Prefs and starts Firebase sign-in with the account's ID token,
 * in that order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.SignInActivity1;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dialogs.TermsDialog;

import prefs.Prefs;

public final class TermsClickListener implements View.OnClickListener {
    public final SignInActivity1.SignInCallback owner;
    public final CheckBox termsBox;
    public final TermsDialog dialog;
    public final GoogleSignInAccount account;

    public TermsClickListener(SignInActivity1.SignInCallback owner, CheckBox termsBox, TermsDialog dialog, GoogleSignInAccount account) {
        this.owner = owner;
        this.termsBox = termsBox;
        this.dialog = dialog;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity1.SignInCallback owner = this.owner;
        // The fields are held in wider local types, since only isChecked and dismiss are needed
        // from them.
        CompoundButton termsBox = this.termsBox;
        Dialog dialog = this.dialog;
        GoogleSignInAccount account = this.account;
        if(!termsBox.isChecked()) {
            SignInActivity1 activity = owner.activity;
            Toast.makeText(activity, "Please accept Terms & Conditions", Toast.LENGTH_SHORT).show();
        }
        else {
            // Dismissing first keeps the terms dialog from staying up under the progress dialog.
            dialog.dismiss();
            owner.activity.progressDialog.show();
            // The email is stored before authentication starts, so it is saved even if sign-in
            // later fails.
            Prefs.saveAccountInfo(account.getEmail(), owner.activity);
            SignInActivity1.firebaseAuthWithGoogle(owner.activity, account.getIdToken());
        }
    }
}
