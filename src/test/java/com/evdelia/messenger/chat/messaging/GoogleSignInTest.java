/*
 * Drives the Google button on SignInActivity1, SignInActivity2 and SignUpActivity by handing a
 * canned picker result back to the activity. For an email with no stored acceptance, a terms
 * dialog opens. Ticking its box and pressing yes signs in, writes the user record under all_users
 * with an equal copy under all_users_backup, and starts DashboardActivity. An email already saved
 * in Prefs skips the dialog, and signing in again on the same uid leaves the existing record as it
 * was. The helpers only act on the activity or dialog they are given.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.Prefs;

/** The Google button, the terms dialog and the user record, on the three screens that offer it. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    @Before
    public void setUp() {
        Stage.reset();
    }

    /**
     * Clicks the button and takes the intent the activity started for a result. It then returns
     * that intent with the given code and data, as the account picker would, and idles so the
     * follow-up work finishes.
     */
    private static void pick(Activity activity, int button, int resultCode, Intent result) {
        activity.findViewById(button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, resultCode, result);
        Stage.idle();
    }

    /**
     * Returns null when no activity was started, so tests can tell that case apart.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Returns the same dialog so a call can chain straight to its yes button.
     */
    private static Dialog tick(Dialog terms) {
        ((CheckBox) terms.findViewById(R.id.checkBoxGdprDialog)).setChecked(true);
        return terms;
    }

    @Test
    public void newAccountAcceptsTheTermsThenSignsInAndIsRecorded() {
        SignInActivity1 welcome = Robolectric.buildActivity(SignInActivity1.class).setup().get();
        pick(welcome, R.id.btnGoogleSign, Activity.RESULT_OK, Stage.googleResult("g-1", "gina@example.com", "Gina"));

        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("I have read and accept the Terms of Use and Privacy Policy",
                ((TextView) terms.findViewById(R.id.tv_agree)).getText().toString());
        // The terms list holds five entries.
        assertEquals(5, ((RecyclerView) terms.findViewById(R.id.recyclerGdpr)).getAdapter().getItemCount());
        // Yes without the box ticked only shows a toast, and the dialog stays open.
        terms.findViewById(R.id.dialogButtonYes).performClick();
        assertEquals("Please accept Terms & Conditions", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());

        tick(terms).findViewById(R.id.dialogButtonYes).performClick();
        Stage.idle();
        assertFalse(terms.isShowing());
        // Acceptance is stored per email in Prefs, which is what lets a later sign-in with that
        // email skip the dialog.
        assertTrue(Prefs.isAccepted("gina@example.com", welcome));
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        Map<?, ?> record = (Map<?, ?>) Stage.read("all_users/Users/" + user.getUid());
        assertEquals("Gina", record.get("userName"));
        assertEquals("gina@example.com", record.get("mail"));
        assertEquals("https://photos.example/g-1.png", record.get("profilePic"));
        assertEquals(user.getUid(), record.get("userId"));
        // The backup copy must equal the main record field for field.
        assertEquals(record, Stage.read("all_users_backup/Users_backup/" + user.getUid()));
        assertEquals(DashboardActivity.class.getName(), nextStarted(welcome));
    }

    @Test
    public void aFailedSignInSaysWhyAndAnAccountWithoutPhotoIsRecorded() {
        SignInActivity1 welcome = Robolectric.buildActivity(SignInActivity1.class).setup().get();
        // This overload passes an explicit id token. "bad-token" makes sign-in fail, which must
        // toast the reason, close the progress dialog and keep the screen open.
        pick(welcome, R.id.btnGoogleSign, Activity.RESULT_OK, Stage.googleResult("g-4", "bad-token", "jo@example.com", "Jo"));
        tick(ShadowDialog.getLatestDialog()).findViewById(R.id.dialogButtonYes).performClick();
        Stage.idle();
        assertEquals("Invalid Google token", ShadowToast.getTextOfLatestToast());
        assertFalse(welcome.progressDialog.isShowing());
        assertFalse(welcome.isFinishing());

        // A token payload with sub, email and name but no picture, so the stored record gets no
        // profilePic.
        String photoless = Stage.token("{\"sub\":\"g-4\",\"email\":\"jo@example.com\",\"name\":\"Jo\"}");
        pick(welcome, R.id.btnGoogleSign, Activity.RESULT_OK, Stage.googleResult("g-4", photoless, "jo@example.com", "Jo"));
        Map<?, ?> record = (Map<?, ?>) Stage.read("all_users/Users/" + FirebaseAuth.getInstance().getUid());
        assertEquals("Jo", record.get("userName"));
        assertNull(record.get("profilePic"));
        assertEquals(DashboardActivity.class.getName(), nextStarted(welcome));
    }

    @Test
    public void acceptedTermsGoStraightInAndTheRecordIsSavedOncePerDevice() {
        SignInActivity2 first = Robolectric.buildActivity(SignInActivity2.class).setup().get();
        // Saving the account info before the pick marks this email as accepted, so no dialog
        // appears.
        Prefs.saveAccountInfo("hal@example.com", first);
        pick(first, R.id.btnGoogleSign2, Activity.RESULT_OK, Stage.googleResult("g-2", "hal@example.com", "Hal"));
        assertNull(ShadowDialog.getLatestDialog());
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Hal", ((Map<?, ?>) Stage.read("all_users/Users/" + uid)).get("userName"));
        assertEquals(DashboardActivity.class.getName(), nextStarted(first));

        // The stored name is changed, then Hal signs out and back in from a new screen. The same
        // uid and the surviving new name show that the second sign-in did not rewrite the record.
        Stage.ref("all_users/Users/" + uid + "/userName").setValue("Hal Renamed");
        FirebaseAuth.getInstance().signOut();
        SignInActivity2 again = Robolectric.buildActivity(SignInActivity2.class).setup().get();
        pick(again, R.id.btnGoogleSign2, Activity.RESULT_OK, Stage.googleResult("g-2", "hal@example.com", "Hal"));
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertEquals("Hal Renamed", ((Map<?, ?>) Stage.read("all_users/Users/" + uid)).get("userName"));
    }

    @Test
    public void signUpScreenNoSignsOutOfGoogleYesSignsInCancelDoesNothing() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // A cancelled picker result opens no dialog.
        pick(signUp, R.id.btnGoogleSignUp, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());

        pick(signUp, R.id.btnGoogleSignUp, Activity.RESULT_OK, Stage.googleResult("g-3", "ivy@example.com", "Ivy"));
        Dialog terms = ShadowDialog.getLatestDialog();
        // No closes the dialog and leaves no user signed in.
        terms.findViewById(R.id.dialogButtonNo).performClick();
        Stage.idle();
        assertFalse(terms.isShowing());
        assertNull(FirebaseAuth.getInstance().currentUser);

        // Since no acceptance was stored, a fresh pick shows the dialog again.
        pick(signUp, R.id.btnGoogleSignUp, Activity.RESULT_OK, Stage.googleResult("g-3", "ivy@example.com", "Ivy"));
        tick(ShadowDialog.getLatestDialog()).findViewById(R.id.dialogButtonYes).performClick();
        Stage.idle();
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("ivy@example.com", ((Map<?, ?>) Stage.read("all_users_backup/Users_backup/" + uid)).get("mail"));
        assertEquals(DashboardActivity.class.getName(), nextStarted(signUp));
    }
}
