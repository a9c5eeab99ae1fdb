/*
 * Opens MainActivity for a staged user and checks its two tab labels, the service it starts, and
 * the two menu actions, sign out and delete account. Each action asks for confirmation in a dialog
 * whose no button closes it without effect. Both actions end by starting SignInActivity1 as a
 * fresh task, which assertBackToSignIn checks on the home field that open sets, so open must run
 * first.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evdelia.messenger.chat.messaging.utils.MyService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.TimeUnit;

import model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.Prefs;

/** The messenger home's tabs, sign out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class MessengerHomeTest {
    private MainActivity home;

    @Before
    public void setUp() {
        Stage.reset();
    }

    private MainActivity open() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stage.idle();
        return home;
    }

    /**
     * The flags are compared for equality, so any extra flag on the intent fails the check.
     */
    private void assertBackToSignIn() {
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity1.class.getName(), signIn.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
    }

    @Test
    public void homeShowsBothTabsAndSignsOutTwoSecondsAfterYes() {
        Stage.signIn("h-1", "hana@example.com", "Hana");
        open();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The chats tab label has a space on each side.
        assertEquals(" Chats ", tabs.getTabAt(0).getText().toString());
        assertEquals("Blocked", tabs.getTabAt(1).getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        // The first dialog is dismissed with no; the second, answered yes, shows a progress dialog
        // titled "Signing Out".
        shadowOf(home).clickMenuItem(R.id.menuSignOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogButtonNo).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(home).clickMenuItem(R.id.menuSignOut);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        assertEquals("Signing Out", shadowOf(home.progressDialog).getTitle().toString());
        // The sign-out is delayed: still signed in at 1.9 s and signed out by 2.1 s.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNotNull(FirebaseAuth.getInstance().currentUser);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertBackToSignIn();
    }

    @Test
    public void deleteAccountClearsPrefsChatsProfileAndTheAccount() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // An email account here, so the id comes from the auth object rather than from
        // Stage.signIn.
        auth.createUserWithEmailAndPassword("omar@example.com", "secret1");
        String uid = auth.getUid();
        Stage.friend(uid, "f1", "Ann", "unblocked");
        Stage.ref("chats/" + uid + "/" + uid + "f1").push().setValue(new Message(uid, "Bye"));
        open();
        Prefs.saveAccountInfo("omar@example.com", home);
        // Prefs entries keyed by "gdpr_" plus the email and by the uid are set, so the deletion
        // can be seen clearing both.
        Prefs.putBoolean(uid, true, home);

        shadowOf(home).clickMenuItem(R.id.menuDeleteAccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No must leave the chats in place.
        dialog.findViewById(R.id.dialogButtonNo).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(Stage.read("chats/" + uid));

        shadowOf(home).clickMenuItem(R.id.menuDeleteAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        Stage.idle();
        SharedPreferences prefs = home.getSharedPreferences(Prefs.FILE, 0);
        assertFalse(prefs.contains("gdpr_omar@example.com") || prefs.contains(uid));
        assertNull(Stage.read("chats/" + uid));
        assertNull(Stage.read("all_users/Users/" + uid));
        assertNull(auth.currentUser);
        // The account itself is gone: the old password no longer signs in.
        assertFalse(auth.signInWithEmailAndPassword("omar@example.com", "secret1").isSuccessful());
        assertBackToSignIn();
    }
}
