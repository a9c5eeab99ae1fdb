/*
 * Holds the email sign-in screen's views in final fields that the constructor sets once.
 * EmailSignInClickListener reads emailInput and passwordInput through the activity's binding
 * field, trims them and checks them before it signs in.
 */
package app.analytics.events;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the email sign-in screen (activity_sign_in2) that its code uses.
 */
public final class ActivitySignIn2Binding {
    public final RelativeLayout rootView;
    public final RelativeLayout btnGoogleSign2;
    public final MaterialButton btnSignIn;
    /**
     * Read and trimmed on each sign-in click, and never stored anywhere.
     */
    public final EditText emailInput;
    public final EditText passwordInput;
    public final ImageView ivBackArrow;
    public final LinearLayout linearForgotPassword;

    /**
     * rootView and btnGoogleSign2 are both RelativeLayouts, and the two inputs are both EditTexts,
     * so arguments swapped within either pair still compile.
     */
    public ActivitySignIn2Binding(RelativeLayout rootView, RelativeLayout btnGoogleSign2, MaterialButton btnSignIn, EditText emailInput, EditText passwordInput, ImageView ivBackArrow, LinearLayout linearForgotPassword) {
        this.rootView = rootView;
        this.btnGoogleSign2 = btnGoogleSign2;
        this.btnSignIn = btnSignIn;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.ivBackArrow = ivBackArrow;
        this.linearForgotPassword = linearForgotPassword;
    }
}
