/*
 * Runs the sign-up screen. onCreate inflates the layout, checks that every required view exists
 * and wraps the views in a binding, then sets up Firebase auth, two progress dialogs, ads, the
 * terms link text, a Google sign-in client and a result launcher. Clicks go to listener objects
 * built with the activity, so they work through its public fields. When Google sign-in returns OK,
 * the account's email decides whether a terms dialog comes first or signInWithToken runs at once;
 * a Firebase sign-in started there reports back to AuthSaveUserListener. onPause may show an
 * interstitial before the activity pauses.
 */
package com.evdelia.messenger.chat.messaging;

import chatui.PolicyAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

import app.analytics.events.ActivitySignUpBinding;
import app.analytics.events.Banner1Binding;
import app.analytics.events.Banner2Binding;

import app.listeners.AdManager;
import app.listeners.AuthSaveUserListener;
import app.listeners.SignUpTermsDeclineListener;
import app.listeners.SignUpGoogleClickListener;
import app.listeners.SignUpBackClickListener;
import app.listeners.SignUpClickListener;
import app.listeners.TermsAcceptListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import prefs.Prefs;

import da.FirebaseDatabase;

import dialogs.TermsDialog;


import java.util.Objects;

import credential.GoogleCredential;

import com.google.android.gms.tasks.Task;

import utils.OnlineStatusChecker;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Assigned only after every view check in onCreate passes; if a view is missing, onCreate
     * throws and this stays null.
     */
    public ActivitySignUpBinding binding;

    /**
     * Set in onCreate; signInWithToken reads it through the activity, so it can only run after
     * onCreate has finished.
     */
    public FirebaseAuth auth;
    /**
     * Built as non-cancelable in onCreate, but nothing in this class shows or dismisses it, so the
     * code that shows it must also dismiss it.
     */
    public ProgressDialog creatingAccountDialog;

    public GoogleSignInClient googleSignInClient;
    /**
     * Registered in onCreate; each result it delivers is handled by the GoogleSignInCallback
     * subclass passed to registerForActivityResult.
     */
    public ActivityResultLauncher<Intent> googleSignInLauncher;

    /**
     * Non-cancelable like creatingAccountDialog; this class creates it but never shows or
     * dismisses it.
     */
    public ProgressDialog signingInDialog;

    /**
     * Obtained near the end of onCreate, after the click listeners for back and the launcher
     * setup, but before the sign-up button listeners are attached.
     */
    public FirebaseDatabase database;
    public String pendingEmail;
    public String pendingPassword;
    public String pendingName;

    /** The Google sign-in result callback; the terms dialog's listeners reach the screen through it. */
    public abstract static class GoogleSignInCallback implements ActivityResultCallback<ActivityResult> {
        /**
         * Final and public, so listeners built inside the callback with the callback as argument
         * can still reach the screen.
         */
        public final SignUpActivity activity;

        public GoogleSignInCallback(SignUpActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false; the root is later cast to RelativeLayout
        // and becomes the content view itself.
        View rootView = getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);

        // Every view of the layout must be present; the first missing one is reported after the block.
        int missingId = R.id.banner1;
        // A labeled block: any break skips the remaining checks and the return at its end and
        // falls through to the throw. For example, if etEmail is absent, missingId already holds
        // R.id.etEmail when the break runs, so the message names that view.
        lookup:
        {
            View banner1 = ViewBindings.findChildViewById(rootView, R.id.banner1);
            if (banner1 == null) {
                break lookup;
            }
            Banner1Binding.bind(banner1);

            missingId = R.id.banner2;
            View banner2 = ViewBindings.findChildViewById(rootView, R.id.banner2);
            if (banner2 == null) {
                break lookup;
            }
            Banner2Binding.bind(banner2);

            missingId = R.id.btnGoogleSignUp;
            RelativeLayout btnGoogleSignUp = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btnGoogleSignUp);
            if (btnGoogleSignUp == null) {
                break lookup;
            }

            missingId = R.id.btnSignUp;
            MaterialButton btnSignUp = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSignUp);
            if (btnSignUp == null) {
                break lookup;
            }

            missingId = R.id.cardViewBox;
            // Views checked only for presence, like this one, are required but not passed into the
            // binding.
            if (ViewBindings.findChildViewById(rootView, R.id.cardViewBox) == null) {
                break lookup;
            }

            missingId = R.id.checkBoxTerms;
            CheckBox checkBoxTerms = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkBoxTerms);
            if (checkBoxTerms == null) {
                break lookup;
            }

            missingId = R.id.etEmail;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEmail);
            if (etEmail == null) {
                break lookup;
            }

            missingId = R.id.etLayoutPassword;
            if (ViewBindings.findChildViewById(rootView, R.id.etLayoutPassword) == null) {
                break lookup;
            }

            missingId = R.id.etName;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, R.id.etName);
            if (etName == null) {
                break lookup;
            }

            missingId = R.id.etPassword;
            EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPassword);
            if (etPassword == null) {
                break lookup;
            }

            missingId = R.id.ivBackArrow;
            ImageView ivBackArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBackArrow);
            if (ivBackArrow == null) {
                break lookup;
            }

            missingId = R.id.ivGoogle;
            if (ViewBindings.findChildViewById(rootView, R.id.ivGoogle) == null) {
                break lookup;
            }

            missingId = R.id.linearConnect;
            if (ViewBindings.findChildViewById(rootView, R.id.linearConnect) == null) {
                break lookup;
            }

            missingId = R.id.linearSignUpText;
            if (ViewBindings.findChildViewById(rootView, R.id.linearSignUpText) == null) {
                break lookup;
            }

            missingId = R.id.linearTermsBox;
            if (ViewBindings.findChildViewById(rootView, R.id.linearTermsBox) == null) {
                break lookup;
            }

            missingId = R.id.relativeCardView;
            if (ViewBindings.findChildViewById(rootView, R.id.relativeCardView) == null) {
                break lookup;
            }

            missingId = R.id.tvTerms;
            if (ViewBindings.findChildViewById(rootView, R.id.tvTerms) == null) {
                break lookup;
            }

            // Assumes the layout's root element is a RelativeLayout; any other root type would
            // raise ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;
            binding = new ActivitySignUpBinding(root, btnGoogleSignUp, btnSignUp, checkBoxTerms, etEmail,
                    etName, etPassword, ivBackArrow);
            // Must come before getSupportActionBar and findViewById below, which both rely on the
            // content view being set.
            setContentView(root);

            ActionBar actionBar = getSupportActionBar();
            // This throws NullPointerException at once if getSupportActionBar() returns null.
            Objects.requireNonNull(actionBar).hide();

            auth = FirebaseAuth.getInstance();

            creatingAccountDialog = new ProgressDialog(this);
            creatingAccountDialog.setTitle("Creating Account");
            creatingAccountDialog.setMessage("We're creating your account");
            creatingAccountDialog.setCancelable(false);

            signingInDialog = new ProgressDialog(this);
            signingInDialog.setTitle("Signing In");
            signingInDialog.setMessage("Please wait we're signing in to your account.");
            signingInDialog.setCancelable(false);

            // Ads are requested on every onCreate; onPause later decides whether the interstitial
            // is shown.
            AdManager.loadInterstitial(this);
            AdManager.loadBanner1(this);
            AdManager.loadBanner2(this);

            // Resolves only because setContentView has already run with this layout.
            TextView textTncLink = findViewById(R.id.tvTerms);

            // getText keeps any styled spans in the resources, unlike getString, and
            // LinkMovementMethod makes link spans in the appended pieces clickable; the pieces are
            // joined with single spaces.
            textTncLink.append(getText(R.string.sign_up_terms));
            textTncLink.append(" ");
            textTncLink.append(getText(R.string.terms_of_use));
            textTncLink.append(" ");
            textTncLink.append(getText(R.string.and));
            textTncLink.append(" ");
            textTncLink.append(getText(R.string.privacy));
            textTncLink.setMovementMethod(LinkMovementMethod.getInstance());

            // requestIdToken with the web client id makes the returned account carry an id token,
            // which signInWithToken needs for the Firebase credential.
            GoogleSignInOptions.Builder gsoBuilder =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            gsoBuilder.requestIdToken(getString(R.string.default_web_client_id));
            gsoBuilder.requestEmail();
            GoogleSignInOptions gso = gsoBuilder.build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);

            // registerForActivityResult must be called before the activity reaches STARTED, which
            // calling it in onCreate satisfies.
            googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GoogleSignInCallback(SignUpActivity.this) {
                @Override
                public final void onActivityResult(ActivityResult result) {
                    // Any result other than RESULT_OK, such as the user cancelling, is ignored
                    // without a message.
                    if (result.getResultCode() == RESULT_OK) {
                        Task<GoogleSignInAccount> task =
                                GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                        try {
                            // This throws ApiException when the account cannot be read. The catch
                            // shows its message, so no dialog or sign-in follows.
                            GoogleSignInAccount account = task.getResult(ApiException.class);

                            // Users who have not accepted the terms yet must confirm them first.
                            if (!Prefs.isAccepted(account.getEmail(), SignUpActivity.this)) {
                                TermsDialog gdprDialog = new TermsDialog(SignUpActivity.this);
                                // requestWindowFeature has to run before setContentView on the
                                // dialog, or the framework rejects it.
                                gdprDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                gdprDialog.setContentView(R.layout.gdpr_dialog);
                                // Not cancelable, so the dialog closes only through the listeners
                                // on its two buttons.
                                gdprDialog.setCancelable(false);

                                final Button yesBtn = gdprDialog.findViewById(R.id.dialogButtonYes);
                                final Button noBtn = gdprDialog.findViewById(R.id.dialogButtonNo);

                                TextView tvConfirmGdpr = gdprDialog.findViewById(R.id.tv_agree);
                                tvConfirmGdpr.append(getText(R.string.tc_statement));
                                tvConfirmGdpr.append(" ");
                                tvConfirmGdpr.append(getText(R.string.terms_of_use));
                                tvConfirmGdpr.append(" ");
                                tvConfirmGdpr.append(getText(R.string.and));
                                tvConfirmGdpr.append(" ");
                                tvConfirmGdpr.append(getText(R.string.privacy));
                                tvConfirmGdpr.setMovementMethod(LinkMovementMethod.getInstance());

                                CheckBox check_button = gdprDialog.findViewById(R.id.checkBoxGdprDialog);

                                RecyclerView mRecyclerView = gdprDialog.findViewById(R.id.recyclerGdpr);
                                // The list shown in the dialog comes from
                                // OnlineStatusChecker.getPolicies with the application context.
                                PolicyAdapter adapter = new PolicyAdapter(OnlineStatusChecker.getPolicies(getApplicationContext()));
                                mRecyclerView.setAdapter(adapter);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(SignUpActivity.this));
                                // Here this is the anonymous callback, a GoogleSignInCallback, so
                                // both listeners reach the screen through its activity field; the
                                // accept listener also gets the checkbox, the dialog and the
                                // signed-in account.
                                yesBtn.setOnClickListener(new TermsAcceptListener(this, check_button, gdprDialog, account));
                                noBtn.setOnClickListener(new SignUpTermsDeclineListener(this, gdprDialog));
                                gdprDialog.show();
                                // Called after show() so the full-width, content-height size
                                // applies to the dialog's window once it is on screen.
                                gdprDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                // Accepted users skip the dialog and go straight to Firebase
                                // sign-in with the account's id token.
                                signInWithToken(SignUpActivity.this, account.getIdToken());
                            }
                        } catch (ApiException e) {
                            // The failure is printed and then shown as a short toast with the
                            // exception's message.
                            e.printStackTrace();
                            showToast(e.getMessage());
                        }
                    }
                }
            });

            binding.ivBackArrow.setOnClickListener(new SignUpBackClickListener(this));
            database = FirebaseDatabase.getInstance();

            binding.btnSignUp.setOnClickListener(new SignUpClickListener(this));
            binding.btnGoogleSignUp.setOnClickListener(new SignUpGoogleClickListener(this));
            return;
        }
        // Reached only through a break in the lookup block; getResourceName turns missingId into
        // its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Up navigation is routed through the back handler and returns true to mark the event as
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Only delegates to the default back handling, which finishes this activity.
        super.onBackPressed();
    }

    /**
     * Shows a short toast on this activity; used here for Google sign-in errors.
     */
    public final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static and taking the activity explicitly, so listeners holding the activity can call it.
     * The Firebase credential is built from the id token with null as the second argument, and the
     * completion listener gets the task whether sign-in succeeds or fails.
     */
    public static void signInWithToken(SignUpActivity activity, String token) {
        GoogleCredential credential = new GoogleCredential(token, null);
        activity.auth.signInWithCredential(credential)
                .addOnCompleteListener(new AuthSaveUserListener(activity));
    }

    @Override
    public final void onPause() {
        // The interstitial check runs before super.onPause, while the activity is still resumed.
        AdManager.showInterstitialIfDue(this);
        super.onPause();
    }
}
