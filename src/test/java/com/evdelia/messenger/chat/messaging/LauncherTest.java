/*
 * Starts the app as the system would, by resolving the package's launch intent instead of naming
 * an activity, then walks the window's views to print their visible text. One test checks the
 * welcome screen and where its two buttons lead. The other creates a user first and expects the
 * launcher to forward to DashboardActivity and finish. The sign-out after each test keeps a user
 * created by one test from changing what the other sees.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: the Application and the launcher activity named in the manifest.
 * Also the start command (README): it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The class named in the launch intent is loaded by reflection and built with that same
     * intent. The main looper then idles so posted work runs before the test inspects the
     * activity.
     */
    private static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A depth-first walk. A view that is not VISIBLE is skipped together with its whole subtree,
     * and each TextView with nonempty text adds that text as one line.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void welcomeScreenOpensSignUpAndSignIn() throws Exception {
        Activity welcome = launch();
        StringBuilder screen = new StringBuilder();
        print(welcome.getWindow().getDecorView(), screen);
        // Printed so that running this test shows the first screen's text on the console.
        System.out.println("First screen (" + welcome.getClass().getSimpleName() + "):\n" + screen);

        assertTrue(welcome instanceof SignInActivity1);
        assertEquals("Welcome to EvdeLia Messenger", ((TextView) welcome.findViewById(R.id.textWelcome)).getText().toString());
        welcome.findViewById(R.id.signUp).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.signIn).performClick();
        assertEquals(SignInActivity2.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesToDashboard() throws Exception {
        // With a user already signed in this way, the launcher must start the dashboard and finish
        // itself.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        Activity welcome = launch();
        assertEquals(DashboardActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
