/*
 * Tests SignInActivity2 for email sign-in and RecoverPassword for reset mails. setUp creates one
 * account and then signs out, so each test starts with a known account and no current user. The
 * signIn and recover helpers fill the fields, click the button, idle Stage and return the latest
 * toast text, so each call reports the outcome of its own attempt.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Email sign-in and password recovery. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {
    @Before
    public void setUp() {
        Stage.reset();
        // Creating the account signs it in, so the sign-out is needed for the screens to start
        // signed out.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jo@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
    }

    private static String signIn(SignInActivity2 screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.etEmailSign)).setText(email);
        ((EditText) screen.findViewById(R.id.etPasswordSign)).setText(password);
        screen.findViewById(R.id.btnSignIn).performClick();
        Stage.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void goodInputSignsInAndOpensTheDashboard() {
        SignInActivity2 screen = Robolectric.buildActivity(SignInActivity2.class).setup().get();
        // Spaces around the email are trimmed, since the signed-in address comes back without
        // them.
        signIn(screen, " jo@example.com ", "secret1");
        assertEquals("jo@example.com", FirebaseAuth.getInstance().currentUser.getEmail());
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void badInputIsRefusedAndAWrongPasswordShowsTheError() {
        SignInActivity2 screen = Robolectric.buildActivity(SignInActivity2.class).setup().get();
        // Input that is only whitespace counts as empty.
        assertEquals("Enter Email", signIn(screen, "  ", "secret1"));
        // An address without "@" fails the format check before any sign-in is attempted.
        assertEquals("Email Format Invalid", signIn(screen, "jo-at-example", "secret1"));
        // A five-character password is one short of the six-character minimum.
        assertEquals("Password Required: Minimum 6 characters", signIn(screen, "jo@example.com", "12345"));
        // A well-formed attempt with the wrong password gets past the checks and shows the sign-in
        // error.
        assertEquals("Wrong password", signIn(screen, "jo@example.com", "wrong-1"));
        // None of the refused attempts signs in, launches a screen or closes this one.
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgotPasswordOpensRecoveryAndBackArrowGoesBack() {
        SignInActivity2 screen = Robolectric.buildActivity(SignInActivity2.class).setup().get();
        // The forgot-password row opens RecoverPassword, and the back arrow closes the sign-in
        // screen.
        screen.findViewById(R.id.linearForgotPassword).performClick();
        assertEquals(RecoverPassword.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(screen.isFinishing());
    }

    private static String recover(Activity screen, String email) {
        ((EditText) screen.findViewById(R.id.etRecoverEmail)).setText(email);
        screen.findViewById(R.id.btnRecover).performClick();
        Stage.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void recoverySendsTheResetMailAndRefusesBadEmails() {
        RecoverPassword screen = Robolectric.buildActivity(RecoverPassword.class).setup().get();
        assertEquals("Enter Email", recover(screen, ""));
        // A trailing "@" with nothing after it also fails the format check.
        assertEquals("Email Format Invalid", recover(screen, "jo@"));
        // resetMails records each address a reset was sent to, so an empty list shows that the
        // refused inputs sent nothing.
        assertEquals(Collections.emptyList(), FirebaseAuth.getInstance().resetMails);
        // A valid address gets exactly one reset mail, and the toast names that address.
        assertEquals("Password reset mail sent to jo@example.com", recover(screen, "jo@example.com"));
        assertEquals(Arrays.asList("jo@example.com"), FirebaseAuth.getInstance().resetMails);
    }
}
