/*
 * Tests DashboardActivity and PrivacyPolicyActivity under Robolectric. setUp resets Stage, makes
 * AppUpdateManager report no update and signs in a test user with a Stage-issued Google token.
 * open stores the activity in the field that next and nextIntent read, so it must run before them.
 * Each of those calls takes the next started intent off the shadow's queue, so successive calls
 * see launches in the order they happened.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.firebase.auth.FirebaseAuth;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import credential.GoogleCredential;

/** The dashboard and the privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        Stage.reset();
        AppUpdateManager.setAvailability(AppUpdateInfo.UPDATE_NOT_AVAILABLE);
        FirebaseAuth.getInstance().signInWithCredential(new GoogleCredential(Stage.idToken("d-1", "dee@example.com", "Dee"), null));
    }

    private DashboardActivity open() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Stage.idle();
        return dashboard;
    }

    /**
     * Taking the intent removes it, so each assertion checks exactly the launch caused by the
     * click just before it.
     */
    private String next() {
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    private Intent nextIntent() {
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void dashboardGreetsTheUserAndOpensItsTiles() {
        open();
        // The greeting is "Welcome, " followed by the signed-in user's display name.
        assertEquals("Welcome, Dee", ((TextView) dashboard.findViewById(R.id.welcomeUser)).getText().toString());
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerDash);
        // 21 tiles laid out in a three-column grid.
        assertEquals(21, tiles.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        View first = tiles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pro Messenger", ((TextView) first.findViewById(R.id.appNameRecycler)).getText().toString());
        // The first tile opens the messenger's main screen; the second one below opens a browser
        // tab instead.
        first.findViewById(R.id.appIconRecycler).performClick();
        assertEquals(MainActivity.class.getName(), next());

        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.appIconRecycler).performClick();
        Intent tab = nextIntent();
        assertEquals("https://zoom.us/signin", tab.getDataString());
        // The custom tab's light-scheme toolbar colour is the app's theme_color.
        assertEquals(Integer.valueOf(ContextCompat.getColor(dashboard, R.color.theme_color)),
                CustomTabsIntent.getColorSchemeParams(tab, CustomTabsIntent.COLOR_SCHEME_LIGHT).toolbarColor);

        dashboard.findViewById(R.id.btnMessenger).performClick();
        assertEquals(MainActivity.class.getName(), next());
        dashboard.findViewById(R.id.cardProfileCard).performClick();
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void privacyShareNotificationsAndExit() {
        open();
        // Both the privacy text and the privacy icon lead to the same policy screen.
        for (int id : new int[] {R.id.textPrivacy, R.id.imagePrivacy}) {
            dashboard.findViewById(id).performClick();
            assertEquals(PrivacyPolicyActivity.class.getName(), next());
        }
        dashboard.findViewById(R.id.textShare).performClick();
        // The share action launches a chooser whose EXTRA_INTENT holds the ACTION_SEND intent with
        // the invitation text.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Chat with me on EvdeLia Messenger", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(dashboard).clickMenuItem(R.id.menuPrivacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), next());
        shadowOf(dashboard).clickMenuItem(R.id.menuShare);
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().getAction());
        shadowOf(dashboard).clickMenuItem(R.id.menuNotifDash);
        assertEquals(NotificationActivity.class.getName(), next());

        // Back shows an exit dialog instead of finishing at once; only its Yes button finishes the
        // dashboard.
        dashboard.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.dialogButtonYes).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void logoutSignsOutTwoSecondsAfterYes() {
        open();
        shadowOf(dashboard).clickMenuItem(R.id.menuLogout);
        Dialog logout = ShadowDialog.getLatestDialog();
        // No closes the logout dialog without signing out.
        logout.findViewById(R.id.dialogButtonNo).performClick();
        assertFalse(logout.isShowing());

        shadowOf(dashboard).clickMenuItem(R.id.menuLogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        // Yes replaces the dialog with one titled "Signing Out" while the sign-out waits.
        assertEquals("Signing Out", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // Still signed in after 1.9 s but signed out after 2.1 s, so the delay falls between the
        // two.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(FirebaseAuth.getInstance().currentUser != null);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(FirebaseAuth.getInstance().currentUser);
        Intent signIn = nextIntent();
        assertEquals(SignInActivity1.class.getName(), signIn.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK starts sign-in in a fresh task, so the dashboard is
        // not left behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
    }

    @Test
    public void availableUpdateStartsItsFlowAndTheDownloadedOneInstalls() {
        // The static flags live on AppUpdateManager across tests, so they are reset before
        // anything is opened.
        AppUpdateManager.flowStarted = AppUpdateManager.completed = false;
        open();
        assertFalse(AppUpdateManager.flowStarted);

        AppUpdateManager.setAvailability(AppUpdateInfo.UPDATE_AVAILABLE);
        // A second dashboard opened while an update is available starts the update flow and
        // replaces the field that later lookups use.
        open();
        assertTrue(AppUpdateManager.flowStarted);
        AppUpdateManager.setDownloaded();
        // Marking the download finished and idling delivers the install-state callback, which
        // shows a Snackbar in the content view.
        Stage.idle();
        View content = dashboard.findViewById(android.R.id.content);
        TextView message = content.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New Version is Downloaded!", message.getText().toString());
        TextView install = content.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        install.performClick();
        // The Install action completes the update, which sets this flag.
        assertTrue(AppUpdateManager.completed);
    }

    @Test
    public void privacyPolicyScreenShowsThePolicyPoints() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        RecyclerView points = policy.findViewById(R.id.recyclerPolicy);
        // The policy list shows five points, the first starting with the text checked below.
        assertEquals(5, points.getAdapter().getItemCount());
        TextView first = points.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.policyPointsRecycler);
        assertTrue(first.getText().toString().startsWith("We keep your name"));
    }
}
