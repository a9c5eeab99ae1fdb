/*
 * Hosts the signed-in home screen: a ViewPager2 whose tabs take their titles from
 * ChatPagerAdapter.titles, a Google sign-in client, and an options menu that opens the sign-out
 * and delete-account confirmation dialogs. The activity listens to FirebaseAuth state only between
 * onStart and onStop. When it sees no current user, it dismisses any progress dialog and replaces
 * the whole task with SignInActivity1. The dialogs' Yes listeners receive this activity and can
 * reach its public fields auth, client, database and progressDialog.
 */
package com.evdelia.messenger.chat.messaging;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.CancelDialogClickListener;
import app.listeners.DismissClickListener;
import app.listeners.DeleteAccountConfirmListener;
import app.listeners.SignOutClickListener;

import chatui.ChatPagerAdapter;

import com.evdelia.messenger.chat.messaging.utils.MyService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;

import da.FirebaseDatabase;

import dialogs.DeleteAccountDialog;
import dialogs.SignOutDialog;

import com.google.firebase.auth.FirebaseUser;

/**
 * The messenger home: the Chats and Blocked tabs, sign out and delete account. Once the user is
 * signed out the welcome screen opens, clearing the task.
 */
public class MainActivity extends AppCompatActivity implements FirebaseAuth.AuthStateListener {
    public FirebaseAuth auth;
    public GoogleSignInClient client;
    public FirebaseUser currentUser;
    public FirebaseDatabase database;
    /**
     * Never created in this class; it stays null until other code assigns it, which is why
     * onAuthStateChanged checks it before dismissing.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        auth = FirebaseAuth.getInstance();
        // Read once at creation and not refreshed when auth state later changes.
        currentUser = auth.currentUser;
        database = FirebaseDatabase.getInstance();
        // The ID token for default_web_client_id is what Firebase auth exchanges for a Google
        // account, and requestEmail adds the address to the sign-in result.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        client = GoogleSignIn.getClient(this, gso);

        ViewPager2 pager = findViewById(R.id.viewPager);
        pager.setAdapter(new ChatPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        TabLayout tabs = findViewById(R.id.tabLayout);
        // attach() ties the tabs to the pager; position indexes ChatPagerAdapter.titles, so that
        // list needs an entry for every page or get throws.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(ChatPagerAdapter.titles.get(position))).attach();

        // Runs on every onCreate, but a startService call to a service that is already running
        // does not create a second instance.
        startService(new Intent(this, MyService.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Firebase calls a newly added listener with the current state, so a sign-out that
        // happened while the screen was hidden is still acted on at the next onStart.
        auth.addAuthStateListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        auth.removeAuthStateListener(this);
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // Only the signed-out case is handled; changes that leave a user signed in do nothing.
        if (firebaseAuth.currentUser == null) {
            if (progressDialog != null) progressDialog.dismiss();
            Intent intent = new Intent(this, SignInActivity1.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back cannot
            // return here after signing out.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSignOut) {
            // No native ad is passed; requestWindowFeature must come before setContentView, or
            // Android throws.
            SignOutDialog dialog = new SignOutDialog(this, null);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.logout_dialog);
            ((TextView) dialog.findViewById(R.id.dialogButtonYes)).setOnClickListener(new SignOutClickListener(this, dialog));
            ((TextView) dialog.findViewById(R.id.dialogButtonNo)).setOnClickListener(new CancelDialogClickListener(dialog));
            dialog.show();
        } else if (item.getItemId() == R.id.menuDeleteAccount) {
            // Unlike the sign-out dialog, No here uses DismissClickListener instead of
            // CancelDialogClickListener.
            DeleteAccountDialog dialog = new DeleteAccountDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.delete_account_dialog);
            ((TextView) dialog.findViewById(R.id.dialogButtonYes)).setOnClickListener(new DeleteAccountConfirmListener(this, dialog));
            ((TextView) dialog.findViewById(R.id.dialogButtonNo)).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();
        }
        // Returns true even for items not matched above, so every menu event counts as consumed.
        return true;
    }
}
