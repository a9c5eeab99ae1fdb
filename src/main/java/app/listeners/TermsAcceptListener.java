/*
 * Accept button of the terms dialog in the Google sign-up flow. While the checkbox is unticked, a
 * click only shows a reminder toast. Once it is ticked, a click closes the dialog, shows the
 * signing-in progress, saves the Google account's email in preferences and signs in to Firebase
 * with the account's ID token.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evdelia.messenger.chat.messaging.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

import dialogs.TermsDialog;
import prefs.Prefs;

public final class TermsAcceptListener implements View.OnClickListener {
    public final SignUpActivity.GoogleSignInCallback owner;
    public final CheckBox termsCheckBox;
    public final TermsDialog dialog;
    public final GoogleSignInAccount account;

    public TermsAcceptListener(SignUpActivity.GoogleSignInCallback owner, CheckBox termsCheckBox, TermsDialog dialog, GoogleSignInAccount account) {
        this.owner = owner;
        this.termsCheckBox = termsCheckBox;
        this.dialog = dialog;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity.GoogleSignInCallback self = owner;
        CompoundButton cb = termsCheckBox;
        Dialog dlg = dialog;
        GoogleSignInAccount account1 = account;
        Objects.requireNonNull(self);
        // An unticked click leaves the dialog open, so the user can tick the box and press again.
        if (!cb.isChecked()) {
            self.activity.showToast("Please accept Terms & Conditions");
        } else {
            dlg.dismiss();
            self.activity.signingInDialog.show();

            Prefs.saveAccountInfo(account1.getEmail(), self.activity);

            // The progress dialog shown above is not closed here.
            SignUpActivity.signInWithToken(self.activity, account1.getIdToken());
        }
    }
}
