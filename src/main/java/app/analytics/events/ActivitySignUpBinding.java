/*
 * Holds the sign-up screen's views in final fields that the constructor sets once.
 * SignUpClickListener reads the name, email and password inputs and the terms box through the
 * activity's binding when the sign-up button is tapped.
 */
package app.analytics.events;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the sign-up screen (activity_sign_up) that its code uses.
 */
public final class ActivitySignUpBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout btnGoogleSignUp;
    public final MaterialButton btnSignUp;
    /**
     * Must be checked for SignUpClickListener to create the account, and that is the last of its
     * checks.
     */
    public final CheckBox checkBoxTerms;
    public final EditText etEmail;
    public final EditText etName;
    public final EditText etPassword;
    public final ImageView ivBackArrow;

    /**
     * The three EditTexts come in the order email, name, password, which differs from the order
     * SignUpClickListener reads them in. A swap still compiles.
     */
    public ActivitySignUpBinding(RelativeLayout rootView, RelativeLayout btnGoogleSignUp, MaterialButton btnSignUp, CheckBox checkBoxTerms, EditText etEmail, EditText etName, EditText etPassword, ImageView ivBackArrow) {
        this.rootView = rootView;
        this.btnGoogleSignUp = btnGoogleSignUp;
        this.btnSignUp = btnSignUp;
        this.checkBoxTerms = checkBoxTerms;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.ivBackArrow = ivBackArrow;
    }
}
