/*
 * Shows a welcome screen that offers sign-up, email sign-in and Google sign-in, and skips to the
 * dashboard when a Firebase user already exists. onCreate first checks that every required child
 * view is present. It then builds the binding, the Firebase handles, a progress dialog, the ad
 * banners and a Google client that asks for an ID token and email. A Google result arrives through
 * signInLauncher. If Prefs says that email has accepted the terms, its ID token goes to
 * firebaseAuthWithGoogle; otherwise a terms dialog is shown, and its buttons get listeners that
 * hold the result callback. The click listeners and the AdManager calls all receive the activity
 * itself.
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
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ActivitySignIn1Binding;
import app.analytics.events.Banner1Binding;
import app.analytics.events.Banner2Binding;

import app.listeners.AdManager;
import app.listeners.DismissLogoutClickListener;
import app.listeners.WelcomeGoogleClickListener;
import app.listeners.OpenSignInClickListener;
import app.listeners.OpenSignUpClickListener;
import app.listeners.SignInCompleteListener;
import app.listeners.TermsClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import credential.GoogleCredential;

import da.FirebaseDatabase;

import dialogs.TermsDialog;

import info.ConsentInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import prefs.Prefs;

import utils.OnlineStatusChecker;

import java.util.Objects;

public class SignInActivity1 extends AppCompatActivity {

    public ConsentInfo consentInfo;
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity reaches STARTED. Its results go to the anonymous SignInCallback below.
     */
    public ActivityResultLauncher<Intent> signInLauncher;
    public ActivitySignIn1Binding binding;
    public GoogleSignInClient googleClient;
    /**
     * Assigned in onCreate. onStart reads it and firebaseAuthWithGoogle signs in through it, so
     * both rely on onCreate having completed.
     */
    public FirebaseAuth auth;
    /**
     * Built once in onCreate with cancel disabled, so while it is shown the back key cannot
     * dismiss it.
     */
    public ProgressDialog progressDialog;
    public FirebaseDatabase database;

    /** The Google sign-in result callback; the terms dialog's listeners reach the screen through it. */
    public abstract static class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
        /**
         * The screen this callback serves. The listeners built from the callback can use this
         * field to reach the activity's public fields.
         */
        public final SignInActivity1 activity;

        public SignInResultCallback(SignInActivity1 activity) {
            this.activity = activity;
        }
    }

    /**
     * Adds nothing to its parent; onCreate subclasses it anonymously to supply onActivityResult.
     */
    public abstract static class SignInCallback extends SignInResultCallback {
        public SignInCallback(SignInActivity1 activity) {
            super(activity);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the root becomes the content view only
        // after all checks pass.
        View view = getLayoutInflater().inflate(R.layout.activity_sign_in1, null, false);
        int id;
        // Every required view is looked up; the first missing one ends in the exception below.
        missingId:
        {
            // Views checked only for presence are not kept; the binding stores just the root and
            // four children.
            id = R.id.appImage;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.banner1;
            View banner1 = ViewBindings.findChildViewById(view, id);
            if (banner1 == null) break missingId;
            Banner1Binding.bind(banner1);
            id = R.id.banner2;
            View banner2 = ViewBindings.findChildViewById(view, id);
            if (banner2 == null) break missingId;
            Banner2Binding.bind(banner2);
            id = R.id.btnGoogleSign;
            RelativeLayout btnGoogleSign = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnGoogleSign == null) break missingId;
            id = R.id.ivGoogle;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.linearConnect;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.signIn;
            MaterialButton signIn = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (signIn == null) break missingId;
            id = R.id.signUp;
            MaterialButton signUp = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (signUp == null) break missingId;
            id = R.id.textDescription;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textWelcome;
            TextView textWelcome = (TextView) ViewBindings.findChildViewById(view, id);
            if (textWelcome == null) break missingId;

            // Assumes the layout's root is a RelativeLayout; any other root type fails here with a
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivitySignIn1Binding(root, btnGoogleSign, signIn, signUp, textWelcome);
            setContentView(root);
            auth = FirebaseAuth.getInstance();
            database = FirebaseDatabase.getInstance();
            consentInfo = ConsentInfo.getInstance();


            ActionBar ab = getSupportActionBar();
            // Throws a NullPointerException when the theme supplies no action bar, so hide is
            // never called on null.
            Objects.requireNonNull(ab);

            ab.hide();
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Signing In");
            progressDialog.setMessage("Please wait we're signing in to your account.");
            progressDialog.setCancelable(false);

            AdManager.loadBanner1(this);
            AdManager.loadBanner2(this);


            // Asking for an ID token with the web client ID makes the returned account carry the
            // token that firebaseAuthWithGoogle passes on. requestEmail supplies the address used
            // for the terms check.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
            googleClient = GoogleSignIn.getClient(this, gso);

            // For an app name of Chat, this text reads "Welcome to Chat".
            String welcome_text = "Welcome to " + getResources().getString(R.string.app_name);
            binding.textWelcome.setText(welcome_text);


            signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new SignInCallback(SignInActivity1.this) {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Any other result code, such as the user backing out of the account
                            // picker, is dropped without a message.
                            if (result.getResultCode() == RESULT_OK) {
                                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                                try {
                                    // getResult rethrows the task's failure as an ApiException,
                                    // which the catch below handles.
                                    GoogleSignInAccount account = task.getResult(ApiException.class);
                                    // Acceptance is looked up per email address, so an account
                                    // that has already agreed goes straight to Firebase without
                                    // the dialog.
                                    if (Prefs.isAccepted(account.getEmail(), SignInActivity1.this))
                                        firebaseAuthWithGoogle(SignInActivity1.this, account.getIdToken());
                                    else {
                                        TermsDialog customDialog = new TermsDialog(SignInActivity1.this);
                                        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        customDialog.setContentView(R.layout.gdpr_dialog);
                                        // With cancel disabled, neither back nor an outside touch
                                        // closes the dialog, so it must be closed from code such
                                        // as the button listeners.
                                        customDialog.setCancelable(false);
                                        Button yes = (Button) customDialog.findViewById(R.id.dialogButtonYes);
                                        Button no = (Button) customDialog.findViewById(R.id.dialogButtonNo);

                                        // The four strings are joined with single spaces.
                                        // LinkMovementMethod makes any link spans they carry
                                        // respond to taps.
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
                                        // The policy list from OnlineStatusChecker is shown in the
                                        // dialog's RecyclerView, laid out vertically by the next
                                        // line.
                                        recyclerView.setAdapter(new PolicyAdapter(OnlineStatusChecker.getPolicies(getApplicationContext())));
                                        recyclerView.setLayoutManager(new LinearLayoutManager(SignInActivity1.this));


                                        // The listeners get this callback, not the activity; they
                                        // reach the screen through its activity field. The chosen
                                        // account is passed on for the yes path.
                                        yes.setOnClickListener(new TermsClickListener(this, checkBox, customDialog, account));
                                        no.setOnClickListener(new DismissLogoutClickListener(this, customDialog));
                                        customDialog.show();
                                        // Once shown, the dialog window is stretched to full
                                        // screen width and sized to its content height.
                                        customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    }
                                } catch (ApiException e) {
                                    // Failure is logged and its message is shown; the screen
                                    // stays as it was.
                                    e.printStackTrace();
                                    Toast.makeText(SignInActivity1.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

            binding.signUp.setOnClickListener(new OpenSignUpClickListener(this));
            binding.signIn.setOnClickListener(new OpenSignInClickListener(this));
            binding.btnGoogleSign.setOnClickListener(new WelcomeGoogleClickListener(this));
            return;
        }
        // Reached only through a break above. id still holds the first missing view, and
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStart() {

        // With a user already signed in, the dashboard is opened, an interstitial is offered, and
        // finish removes this screen from the back stack. super.onStart still runs afterwards.
        if (auth.currentUser != null) {
            startActivity(new Intent(SignInActivity1.this, DashboardActivity.class));

            AdManager.showInterstitial(this);
            finish();
        }
        super.onStart();
    }

    /**
     * Builds a credential from the Google ID token, with null as the second argument.
     * SignInCompleteListener receives the outcome of the Firebase sign-in.
     */
    public static void firebaseAuthWithGoogle(SignInActivity1 activity, String idToken) {
        GoogleCredential credential = new GoogleCredential(idToken, null);
        activity.auth.signInWithCredential(credential).addOnCompleteListener(new SignInCompleteListener(activity));

    }

    @Override
    public final void onPause() {

        // Runs before super.onPause, so AdManager can still act while this activity is in the
        // foreground.
        AdManager.showInterstitialIfDue(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Banners are requested again on every resume. On a fresh launch, onResume follows
        // onCreate, so both banners are requested twice.
        AdManager.loadBanner1(this);
        AdManager.loadBanner2(this);
        super.onResume();
    }
}
