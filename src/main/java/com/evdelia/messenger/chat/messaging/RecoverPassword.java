/*
 * Checks the email the user typed and asks Firebase Auth to send a password reset mail to it.
 * Every outcome is reported with a short toast.
 */
package com.evdelia.messenger.chat.messaging;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Sends a password reset mail to the typed address.
 */
public class RecoverPassword extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        EditText emailInput = findViewById(R.id.etRecoverEmail);
        findViewById(R.id.btnRecover).setOnClickListener(v -> {
            String email = emailInput.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                showToast("Enter Email");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showToast("Email Format Invalid");
            } else {
                // The callback runs when Firebase answers. On success the toast names the trimmed
                // address; on failure it shows the exception's own message.
                FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(task -> showToast(
                        task.isSuccessful() ? "Password reset mail sent to " + email : task.getException().getMessage()));
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
