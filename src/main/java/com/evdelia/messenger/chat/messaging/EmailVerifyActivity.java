package com.evdelia.messenger.chat.messaging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ViewActionListener;

/**
 * Tells the new user to verify the email address; its button returns to the welcome screen.
 */
public class EmailVerifyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verify);
        findViewById(R.id.btnVerified).setOnClickListener(new ViewActionListener(this, 0));
    }
}
