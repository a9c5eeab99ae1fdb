/*
 * Holds the welcome screen's views (its three ways in and the welcome text) in final fields that
 * the constructor sets once.
 */
package app.analytics.events;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the welcome screen (activity_sign_in1) that its code uses.
 */
public final class ActivitySignIn1Binding {
    public final RelativeLayout rootView;
    public final RelativeLayout btnGoogleSign;
    public final MaterialButton signIn;
    public final MaterialButton signUp;
    public final TextView textWelcome;

    /**
     * btnGoogleSign is a RelativeLayout, not a button, and it has the same type as rootView, so
     * swapping these two arguments still compiles.
     */
    public ActivitySignIn1Binding(RelativeLayout rootView, RelativeLayout btnGoogleSign, MaterialButton signIn, MaterialButton signUp, TextView textWelcome) {
        this.rootView = rootView;
        this.btnGoogleSign = btnGoogleSign;
        this.signIn = signIn;
        this.signUp = signUp;
        this.textWelcome = textWelcome;
    }
}
