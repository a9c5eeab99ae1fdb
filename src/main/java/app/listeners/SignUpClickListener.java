/*
 * Checks the sign-up form and starts creating the account. The inputs are trimmed and checked in a
 * fixed order, and only the first failure is shown as a toast. Only when every check passes are
 * the values copied to the activity, the progress dialog shown and createUserWithEmailAndPassword
 * called, with SignUpCompleteListener attached to its result.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignUpActivity;

/**
 * The sign-up button: checks name, email, password and the terms box, then creates the account;
 * SignUpCompleteListener takes it from there.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming means a name of only spaces counts as empty and fails the first check.
        String name = activity.binding.etName.getText().toString().trim();
        String email = activity.binding.etEmail.getText().toString().trim();
        String password = activity.binding.etPassword.getText().toString().trim();
        String error = null;
        // The order decides which message the user sees. For example, with both name and email
        // blank, only "Enter Name" is shown.
        if (TextUtils.isEmpty(name)) {
            error = "Enter Name";
        } else if (TextUtils.isEmpty(email)) {
            error = "Enter Email";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = "Email Format Invalid";
        } else if (password.length() < 6) {
            error = "Password Required: Minimum 6 characters";
        } else if (!activity.binding.checkBoxTerms.isChecked()) {
            error = "Please accept Terms & Conditions";
        }
        // On any failure nothing is stored and no dialog is shown, so the user can fix the form
        // and tap again.
        if (error != null) {
            activity.showToast(error);
            return;
        }
        // These fields are overwritten only after every check passes, so a rejected attempt leaves
        // the earlier values in place.
        activity.pendingName = name;
        activity.pendingEmail = email;
        activity.pendingPassword = password;
        // Shown before the request starts. This listener never dismisses it, on success or on
        // failure.
        activity.creatingAccountDialog.show();
        activity.auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new SignUpCompleteListener(activity));
    }
}
