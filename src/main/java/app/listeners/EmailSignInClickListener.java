/*
 * Validates the email and password typed on the sign-in screen. If both pass, it starts an email
 * sign-in whose outcome SignInUserSaveListener handles; otherwise it shows the first error as a
 * toast.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.SignInActivity2;
import com.google.firebase.auth.FirebaseAuth;

public final class EmailSignInClickListener implements View.OnClickListener {
    public final SignInActivity2 activity;

    public EmailSignInClickListener(SignInActivity2 value) {
        activity = value;
    }

    @Override
    public final void onClick(View it) {
        String error = null;
        // The progress dialog is shown before validation, so every failing branch has to dismiss
        // it again.
        activity.loginDialog.show();
        String email = activity.binding.emailInput.getText().toString().trim();
        String password = activity.binding.passwordInput.getText().toString().trim();
        // Checks run in order and only the first failure is reported, e.g. an empty email gives
        // "Enter Email" even when the password is empty too. Both inputs are trimmed, so six
        // spaces as a password count as empty.
        if (TextUtils.isEmpty(email)) {
            error = "Enter Email";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = "Email Format Invalid";
        } else if (password.isEmpty() || password.length() < 6) {
            error = "Password Required: Minimum 6 characters";
        }
        if(error == null){
            // Sign in with email and password
            FirebaseAuth auth = activity.auth;
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new SignInUserSaveListener(activity));
        }
        else {
            Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            activity.loginDialog.dismiss();
        }
    }
}
