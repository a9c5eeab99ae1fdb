/*
 * Drives SignUpActivity under Robolectric. Each test starts from a signed-out, empty database
 * through Stage and builds a fresh screen. Calls then go through the signUp helper, which fills
 * the form, clicks, drains the main looper and returns the newest toast. The success path is
 * followed from account creation, the verification mail and the stored record to the verify screen
 * and back to sign-in. The failure path checks each field's message, that nothing is written, and
 * that a taken email keeps the screen open.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Email sign-up and the verification screen. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Rebuilt in setUp for every test, so no click or finish state carries over.
     */
    private SignUpActivity screen;

    @Before
    public void setUp() {
        // Must run before the activity is built, so the screen starts signed out against an empty
        // database rather than one left by an earlier test.
        Stage.reset();
        screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    /**
     * Returns the newest toast of the test, so a click that raises no toast would hand back an
     * earlier call's text.
     */
    private String signUp(String name, String email, String password, boolean terms) {
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        ((EditText) screen.findViewById(R.id.etEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) screen.findViewById(R.id.checkBoxTerms)).setChecked(terms);
        screen.findViewById(R.id.btnSignUp).performClick();
        // Auth and database answers arrive as posted main-thread work; without draining the looper
        // the toast and the writes would not have happened yet.
        Stage.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpCreatesTheAccountSendsTheMailSavesTheRecordAndAsksForVerification() {
        assertEquals("By signing up you accept the Terms of Use and Privacy Policy",
                ((TextView) screen.findViewById(R.id.tvTerms)).getText().toString());
        assertEquals("Account Created Successfully", signUp("Kim", "kim@example.com", "secret1", true));
        assertTrue(FirebaseAuth.getInstance().verificationMails.contains("kim@example.com"));
        // The account is created and then signed out again, so no user remains current.
        assertNull(FirebaseAuth.getInstance().currentUser);
        Map<?, ?> users = (Map<?, ?>) Stage.read("all_users/Users");
        // The database was emptied in setUp, so the one entry is Kim's record, whatever uid it is
        // keyed under.
        Map<?, ?> record = (Map<?, ?>) users.values().iterator().next();
        assertEquals("kim@example.com", record.get("mail"));
        // The backup path must hold an equal copy of the whole Users map.
        assertEquals(users, ((Map<?, ?>) Stage.read("all_users_backup/Users_backup")));
        assertEquals(EmailVerifyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Robolectric does not start the next activity itself, so the verify screen is built by
        // hand.
        EmailVerifyActivity verify = Robolectric.buildActivity(EmailVerifyActivity.class).setup().get();
        verify.findViewById(R.id.btnVerified).performClick();
        Intent back = shadowOf(verify).getNextStartedActivity();
        assertEquals(SignInActivity1.class.getName(), back.getComponent().getClassName());
        // Both flags together leave sign-in as the only activity in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void eachFieldIsCheckedAndADuplicateEmailFails() {
        // Each call breaks exactly one field, so each toast names the check that caught it.
        assertEquals("Enter Name", signUp("", "lee@example.com", "secret1", true));
        assertEquals("Enter Email", signUp("Lee", "", "secret1", true));
        assertEquals("Email Format Invalid", signUp("Lee", "lee.example.com", "secret1", true));
        assertEquals("Password Required: Minimum 6 characters", signUp("Lee", "lee@example.com", "abc", true));
        assertEquals("Please accept Terms & Conditions", signUp("Lee", "lee@example.com", "secret1", false));
        // None of the rejected attempts may write a record.
        assertNull(Stage.read("all_users/Users"));

        // The email is registered straight through auth and signed out, so the form meets it as an
        // existing account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        assertEquals("Email already registered", signUp("Lee", "taken@example.com", "secret1", true));
        // On failure no screen is started and the sign-up screen stays open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backArrowGoesBack() {
        screen.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(screen.isFinishing());
    }
}
