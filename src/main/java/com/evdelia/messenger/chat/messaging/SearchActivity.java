/*
 * Sets up the email search screen. It gathers the input, the error text, both cards and the found
 * user's views into an ActivitySearchBinding, creates two progress dialogs that cannot be
 * cancelled, and wires three buttons to listeners. Each listener receives this activity. The
 * public fields are the state those listeners share: the searched email, the found user's details
 * and records, and whether the lookup has answered. onCreate only sets up; the button listeners do
 * the rest.
 */
package com.evdelia.messenger.chat.messaging;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.events.ActivitySearchBinding;

import app.listeners.EmailSearchClickListener;
import app.listeners.SearchViewToggleListener;
import app.listeners.AddFriendClickListener;

import com.google.firebase.auth.FirebaseAuth;

import da.FirebaseDatabase;

import models.User;

/**
 * Finds a user by email and adds them as a friend: the search card, then the result card with Add
 * and Search again.
 */
public class SearchActivity extends AppCompatActivity {
    public ActivitySearchBinding binding;
    public ProgressDialog loadingDialog, addFriendDialog;
    public FirebaseDatabase database;
    public FirebaseAuth auth;
    public String searchEmail, photoUrl, friendName, friendEmail;
    public User friendRecord, myRecord;
    /** Whether the user lookup of the current search has answered. */
    public boolean searchAnswered;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // These ids must exist in activity_search; findViewById returns null for a missing id, and
        // the binding would keep that null.
        binding = new ActivitySearchBinding(findViewById(R.id.emailInput),
                findViewById(R.id.emailError), findViewById(R.id.searchCard), findViewById(R.id.resultCard),
                findViewById(R.id.actionRow), findViewById(R.id.avatarView), findViewById(R.id.nameView),
                findViewById(R.id.emailView));
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();

        // setCancelable(false) stops Back and outside taps from closing the dialog, so it stays
        // until code dismisses it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Searching");
        loadingDialog.setCancelable(false);
        addFriendDialog = new ProgressDialog(this);
        addFriendDialog.setMessage("Adding Friend");
        addFriendDialog.setCancelable(false);

        // Each listener gets the whole activity and works through its public fields: binding,
        // dialogs, database, auth and search state.
        findViewById(R.id.btnSearch).setOnClickListener(new EmailSearchClickListener(this));
        findViewById(R.id.btnAdd).setOnClickListener(new AddFriendClickListener(this));
        findViewById(R.id.btnSearchAgain).setOnClickListener(new SearchViewToggleListener(this));
    }
}
