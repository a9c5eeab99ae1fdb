/*
 * Drives SearchActivity against staged users. Ann has a full user record with a photo. Mia, signed
 * in last, already has Bob as a friend. find types an email, presses search, lets await run both
 * the background work and main-thread delays until the loading dialog closes, then returns the
 * error text. The tests then read the result cards, dialogs and staged store paths.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Find a user by email and add them as a friend. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Ids returned by Stage.signIn: me is Mia, the searching user; ann is the user being searched
     * for.
     */
    private String me, ann;
    private SearchActivity search;

    @Before
    public void setUp() {
        Stage.reset();
        ann = Stage.signIn("a-1", "ann@example.com", "Ann");
        User record = new User("ann@example.com", "Ann", ann);
        record.profilePic = "https://photos.example/a-1.png";
        Stage.ref("all_users/Users/" + ann).setValue(record);
        // Mia is signed in after Ann, and the tests treat her as the current user.
        me = Stage.signIn("m-1", "mia@example.com", "Mia");
        Stage.friend(me, "f1", "Bob", "unblocked");
        // The messenger home, which opens the search, lists the friends first.
        Robolectric.buildActivity(MainActivity.class).setup();
        Stage.idle();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** The work runs on a background thread, which then schedules a 1.5 s wait on the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms real sleep plus 100 ms of main-looper time, about 50 s of
        // looper time, which is far beyond the 1.5 s wait. If done never holds, it returns quietly
        // and the caller's assertion fails instead.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the error text even when the search succeeds, so callers that expect a match simply
     * ignore it.
     */
    private String find(String email) throws InterruptedException {
        ((EditText) search.findViewById(R.id.emailInput)).setText(email);
        search.findViewById(R.id.btnSearch).performClick();
        await(() -> !search.loadingDialog.isShowing());
        return ((TextView) search.findViewById(R.id.emailError)).getText().toString();
    }

    @Test
    public void knownEmailIsShownAndAddedAsFriendBothWays() throws Exception {
        find("ann@example.com");
        assertEquals("Name: Ann", ((TextView) search.findViewById(R.id.nameView)).getText().toString());
        assertEquals("Email: ann@example.com", ((TextView) search.findViewById(R.id.emailView)).getText().toString());
        // A match swaps the search card for the result card.
        assertEquals(View.GONE, search.findViewById(R.id.searchCard).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultCard).getVisibility());

        search.findViewById(R.id.btnAdd).performClick();
        // Adding ends by starting MainActivity; waiting for that start ensures the friend writes
        // are done.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        // Mia's side: a friend entry for Ann in both the main and backup trees, named Ann and
        // unblocked.
        for (String path : new String[] {"all_users/Users/" + me + "/user_friends/" + ann,
                "all_users_backup/Users_backup/" + me + "/user_friends_backup/" + ann}) {
            Map<?, ?> friend = (Map<?, ?>) Stage.read(path);
            assertEquals(path, "Ann", friend.get("userName"));
            assertEquals(path, "unblocked", friend.get("statusBlocked"));
        }
        // Ann's side gets Mia's email and unblocked status, so the friendship exists both ways.
        for (String path : new String[] {"all_users/Users/" + ann + "/user_friends/" + me,
                "all_users_backup/Users_backup/" + ann + "/user_friends_backup/" + me}) {
            Map<?, ?> friend = (Map<?, ?>) Stage.read(path);
            assertEquals(path, "mia@example.com", friend.get("mail"));
            assertEquals(path, "unblocked", friend.get("statusBlocked"));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void badAndKnownFriendEmailsAreRefusedAndAnUnknownOneShowsTheNoUserDialog() throws Exception {
        // A blank entry, a string without an @ sign, and an existing friend's email each give
        // their own error message.
        assertEquals("Please enter an email", find(" "));
        assertEquals("Invalid email format", find("ann-at-example"));
        assertEquals("This user is already your friend", find("bob@example.com"));

        // An email with no matching user opens a dialog that its OK button closes.
        find("zed@example.com");
        Dialog noUser = ShadowDialog.getLatestDialog();
        assertTrue(noUser.isShowing());
        noUser.findViewById(R.id.btnOkNoUser).performClick();
        assertFalse(noUser.isShowing());
    }

    @Test
    public void toggleReturnsToTheSearchCard() throws Exception {
        find("ann@example.com");
        // Search again restores the search card and hides both the result card and the action row.
        search.findViewById(R.id.btnSearchAgain).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchCard).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.resultCard).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.actionRow).getVisibility());

        // A later search finds nothing: the earlier match is not shown again.
        find("zed@example.com");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, search.findViewById(R.id.resultCard).getVisibility());
    }

    @Test
    public void addWithoutASignedInUserClosesTheDialogAndSaysSo() throws Exception {
        find("ann@example.com");
        // Signing out between the search and the add makes the add fail: the add dialog closes and
        // a toast asks the user to log out and restart.
        FirebaseAuth.getInstance().signOut();
        search.findViewById(R.id.btnAdd).performClick();
        assertFalse(search.addFriendDialog.isShowing());
        assertEquals("Some Error Occurred. Please Logout, restart app and Try again", ShadowToast.getTextOfLatestToast());
    }
}
