/*
 * Runs a sign-in screen with email and password fields, a forgot-password link, a back arrow and
 * Google sign-in. onCreate checks the required child views, then creates the binding and two
 * progress dialogs. It also gets the Firebase handles, loads an interstitial and two banners, and
 * builds a Google client that asks for an ID token and email. The Google result follows the same
 * path as in SignInActivity1, but the terms buttons get TermsCheckClickListener and
 * SignInTermsDeclineListener, and a completed Firebase sign-in goes to SignInUserSaveListener.
 * Unlike SignInActivity1, onStart sends no signed-in user away.
 */
package com.evdelia.messenger.chat.messaging;

import chatui.PolicyAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ActivitySignIn2Binding;
import app.analytics.events.Banner1Binding;
import app.analytics.events.Banner2Binding;

import app.listeners.AdManager;
import app.listeners.BackPressClickListener;
import app.listeners.SignInTermsDeclineListener;
import app.listeners.EmailSignInClickListener;
import app.listeners.GoogleSignInClickListener;
import app.listeners.RecoverPasswordClickListener;
import app.listeners.SignInUserSaveListener;
import app.listeners.TermsCheckClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import credential.GoogleCredential;

import da.FirebaseDatabase;

import dialogs.TermsDialog;

import info.ConsentInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import prefs.Prefs;

import utils.OnlineStatusChecker;

import java.util.Objects;

public class SignInActivity2 extends AppCompatActivity {

    /**
     * Equals 0, the same value as Activity.RESULT_CANCELED, so a result code compared against it
     * cannot tell the two apart.
     */
    public static final int RESULT_NONE = 0;
    public ActivityResultLauncher<Intent> resultLauncher;
    public ActivitySignIn2Binding binding;
    public FirebaseAuth auth;
    /**
     * Two dialogs with different titles: loginDialog keeps the default cancelable setting, while
     * progressDialog has cancel disabled.
     */
    public ProgressDialog progressDialog, loginDialog;
    public GoogleSignInClient googleClient;
    public ConsentInfo consentInfo;
    public FirebaseDatabase database;

    /** The Google sign-in result callback; the terms dialog's listeners reach the screen through it. */
    public abstract static class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
        /**
         * The screen this callback serves; the terms listeners built from the callback reach the
         * activity through this field.
         */
        public final SignInActivity2 activity;

        public SignInResultCallback(SignInActivity2 activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root becomes the content view only after every check
        // below passes.
        View view = getLayoutInflater().inflate(R.layout.activity_sign_in2, null, false);
        int id;
        // Every required view is looked up; the first missing one ends in the exception below.
        missingId:
        {
            // Each lookup stores its ID in id before testing, so the exception below names
            // whichever view is missing first.
            id = R.id.banner1;
            View banner1 = ViewBindings.findChildViewById(view, id);
            if (banner1 == null) break missingId;
            Banner1Binding.bind(banner1);
            id = R.id.banner2;
            View banner2 = ViewBindings.findChildViewById(view, id);
            if (banner2 == null) break missingId;
            Banner2Binding.bind(banner2);
            id = R.id.btnGoogleSign2;
            RelativeLayout btnGoogleSign2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnGoogleSign2 == null) break missingId;
            id = R.id.btnSignIn;
            MaterialButton btnSignIn = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSignIn == null) break missingId;
            id = R.id.cardViewBox;
            // The card, the password TextInputLayout, the Google icon and the text containers are
            // only checked for presence and are not kept.
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.etEmailSign;
            EditText etEmailSign = (EditText) ViewBindings.findChildViewById(view, id);
            if (etEmailSign == null) break missingId;
            id = R.id.etPasswordLayout;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.etPasswordSign;
            EditText etPasswordSign = (EditText) ViewBindings.findChildViewById(view, id);
            if (etPasswordSign == null) break missingId;
            id = R.id.ivBackArrow;
            ImageView ivBackArrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBackArrow == null) break missingId;
            id = R.id.ivGoogle;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.linearConnect;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.linearForgotPassword;
            LinearLayout linearForgotPassword = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearForgotPassword == null) break missingId;
            id = R.id.linearTextSignIn;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tvForgotPassword;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            // Assumes the layout's root is a RelativeLayout; any other type fails here with a
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            // The binding keeps the root plus the six views that later receive listeners or input.
            binding = new ActivitySignIn2Binding(root, btnGoogleSign2, btnSignIn, etEmailSign, etPasswordSign,
                    ivBackArrow, linearForgotPassword);
            setContentView(root);

            ActionBar ab = getSupportActionBar();
            // Throws a NullPointerException if the theme gives no action bar, so hide never runs
            // on null.
            Objects.requireNonNull(ab);
            ab.hide();

            // No setCancelable call here, so the back key can dismiss this dialog, unlike
            // progressDialog.
            loginDialog = new ProgressDialog(this);
            loginDialog.setTitle("Login");
            loginDialog.setMessage("Please Wait while we login to your account.");

            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Signing In");
            progressDialog.setMessage("Please wait we're signing in to your account.");
            progressDialog.setCancelable(false);

            auth = FirebaseAuth.getInstance();
            database = FirebaseDatabase.getInstance();
            consentInfo = ConsentInfo.getInstance();
            // The interstitial is requested at creation so that showInterstitialIfDue in onPause
            // may have one ready.
            AdManager.loadInterstitial(this);
            AdManager.loadBanner1(this);
            AdManager.loadBanner2(this);

            // The web client ID makes the Google account carry an ID token for
            // firebaseAuthWithGoogle; requestEmail provides the address used for the terms check.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();

            googleClient = GoogleSignIn.getClient(this, gso);

            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new SignInResultCallback(SignInActivity2.this) {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Results other than RESULT_OK, such as a cancelled account picker,
                            // are ignored without feedback.
                            if (result.getResultCode() == RESULT_OK) {
                                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                                try {
                                    // A failed sign-in task surfaces here as an ApiException and
                                    // jumps to the catch block.
                                    GoogleSignInAccount account = task.getResult(ApiException.class);
                                    // Acceptance is stored per email, so an account that has
                                    // already agreed skips the terms dialog.
                                    if (Prefs.isAccepted(account.getEmail(), SignInActivity2.this))
                                        firebaseAuthWithGoogle(SignInActivity2.this, account.getIdToken());
                                    else {
                                        TermsDialog customDialog = new TermsDialog(SignInActivity2.this);
                                        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        customDialog.setContentView(R.layout.gdpr_dialog);
                                        // Back and outside touches cannot close the dialog; only
                                        // code, such as the button listeners, can.
                                        customDialog.setCancelable(false);
                                        Button yes = (Button) customDialog.findViewById(R.id.dialogButtonYes);
                                        Button no = (Button) customDialog.findViewById(R.id.dialogButtonNo);

                                        // The four string resources are joined with single spaces,
                                        // and LinkMovementMethod lets any links in them be tapped.
                                        TextView textView = (TextView) customDialog.findViewById(R.id.tv_agree);
                                        textView.append(getText(R.string.tc_statement));
                                        textView.append(" ");
                                        textView.append(getText(R.string.terms_of_use));
                                        textView.append(" ");
                                        textView.append(getText(R.string.and));
                                        textView.append(" ");
                                        textView.append(getText(R.string.privacy));
                                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                                        CheckBox checkBox = customDialog.findViewById(R.id.checkBoxGdprDialog);
                                        RecyclerView recyclerView = customDialog.findViewById(R.id.recyclerGdpr);
                                        // Policies come from OnlineStatusChecker and fill the
                                        // RecyclerView, which the next line lays out as a vertical
                                        // list.
                                        recyclerView.setAdapter(new PolicyAdapter(OnlineStatusChecker.getPolicies(getApplicationContext())));
                                        recyclerView.setLayoutManager(new LinearLayoutManager(SignInActivity2.this));

                                        // Both listeners receive this callback instead of the
                                        // activity and reach the screen through its activity
                                        // field. The yes path also gets the Google account.
                                        yes.setOnClickListener(new TermsCheckClickListener(this, checkBox, customDialog, account));
                                        no.setOnClickListener(new SignInTermsDeclineListener(this, customDialog));
                                        customDialog.show();
                                        // After showing, the window is widened to full screen
                                        // width and kept at its content height.
                                        customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    }
                                } catch (ApiException e) {
                                    // Logged and its message shown; the user stays on this
                                    // screen.
                                    e.printStackTrace();
                                    Toast.makeText(SignInActivity2.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

            // Each listener is built with the activity itself.
            binding.btnGoogleSign2.setOnClickListener(new GoogleSignInClickListener(this));
            binding.ivBackArrow.setOnClickListener(new BackPressClickListener(this));
            binding.linearForgotPassword.setOnClickListener(new RecoverPasswordClickListener(this));
            binding.btnSignIn.setOnClickListener(new EmailSignInClickListener(this));
            return;
        }
        // Only reached by a break above; getResourceName converts the missing view's ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The action bar is hidden, so no up arrow is shown. Any up navigation that does arrive is
     * treated as back, and true marks it handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Only delegates; a user who is already signed in stays on this screen.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Wraps the Google ID token, with null as the second argument, in a credential.
     * SignInUserSaveListener then handles the Firebase sign-in result.
     */
    public static void firebaseAuthWithGoogle(SignInActivity2 activity, String idToken) {
        GoogleCredential credential = new GoogleCredential(idToken, null);
        activity.auth.signInWithCredential(credential).addOnCompleteListener(new SignInUserSaveListener(activity));
    }

    @Override
    public final void onPause() {

        // Called before super.onPause so that AdManager may show the interstitial loaded in
        // onCreate while this activity is still in front.
        AdManager.showInterstitialIfDue(this);
        super.onPause();
    }
}
