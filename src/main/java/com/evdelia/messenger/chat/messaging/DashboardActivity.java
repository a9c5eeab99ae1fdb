/*
 * Runs the signed-in home screen. onCreate checks and binds the dashboard layout, fills a
 * three-column grid from a fixed list of web sign-in entries, builds a custom action bar, starts
 * ad loads, checks for a flexible in-app update and prepares a Google sign-in client. onStart
 * registers the activity as a Firebase auth listener and onStop removes it, so a signed-out state
 * sends the user to sign-in and finishes this screen. The static isVisible and isExiting flags,
 * set across the lifecycle and the back press, decide whether onPause offers an interstitial. The
 * nativeAd field is refilled on each resume and handed to the exit and sign-out dialogs.
 */
package com.evdelia.messenger.chat.messaging;

import chatui.AppsAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ActivityDashboardBinding;
import app.analytics.events.Banner1Binding;
import app.analytics.events.Banner2Binding;

import app.listeners.AdManager;
import app.listeners.DashboardActionListener;
import app.listeners.DashboardHomeClickListener;
import app.listeners.DashboardShareClickListener;
import app.listeners.DashboardPrivacyClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.OpenMainActivityListener;
import app.listeners.OpenPrivacyPolicyListener;
import app.listeners.DashboardSignOutClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import dialogs.ExitDialog;
import dialogs.SignOutDialog;

import java.util.ArrayList;
import java.util.Objects;

import models.AppItem;

import prefs.Prefs;

import utils.OnlineStatusChecker;

/**
 * Registers itself with FirebaseAuth as its own AuthStateListener, so auth changes arrive at
 * onAuthStateChanged below.
 */
public class DashboardActivity extends AppCompatActivity implements FirebaseAuth.AuthStateListener {

    /**
     * Read once in onCreate and not refreshed by onAuthStateChanged. onCreate dereferences it for
     * the photo and the greeting, so the activity expects a signed-in user when it is created.
     */
    public FirebaseUser currentUser;
    public ActivityDashboardBinding binding;
    /**
     * Raw list of AppItem entries; its order is the order of cells in the grid.
     */
    public ArrayList menuItems;
    public AppsAdapter adapter;
    public FirebaseAuth firebaseAuth;
    public AppUpdateManager appUpdateManager;
    /**
     * Static, so the value is shared by every instance. It becomes true in onStart and onResume
     * and false only in onDestroy.
     */
    public static boolean isVisible;
    /**
     * Static; true from a back press until the next onResume, and while true onPause skips the
     * interstitial.
     */
    public static boolean isExiting;
    /**
     * Null until a native ad loads, and again after a failed load or a closed ad. The dialogs
     * receive whatever value it holds when they are opened.
     */
    public NativeAd nativeAd;
    public GoogleSignInClient googleSignInClient;
    /**
     * A new, non-cancelable progress dialog is created each time the logout dialog is built; this
     * class only creates it and never shows it.
     */
    public ProgressDialog signOutProgress;


    // Shows the install snackbar once the new version has been downloaded.
    public final InstallStateUpdatedListener installStateListener = state -> {
        // Only the downloaded status raises the install prompt; any other install status reported
        // to this listener is ignored.
        if (((InstallState) state).installStatus() == InstallState.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    };


    /**
     * Callback for FirebaseAuth.AuthStateListener. A null currentUser sends the user to sign-in;
     * otherwise a task is started whose result SignInSuccessListener ignores.
     */
    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // The value passed in is the auth state at the time of the callback. It may differ from
        // the currentUser field, which is captured only once in onCreate.
        FirebaseUser firebaseUser = firebaseAuth.currentUser;
        if (firebaseUser == null) {
            Intent intent = new Intent(this, SignInActivity1.class);
            // A new, cleared task, so back cannot return to this screen after the session ends.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } else {
            // Passing true forces a fresh ID token from the server instead of a cached one.
            // Failures have no listener attached, and a successful result is only handed to
            // SignInSuccessListener.
            firebaseUser.getIdToken(true).addOnSuccessListener(new SignInSuccessListener());

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. It becomes the content view only if every
        // lookup in the block below succeeds.
        View root = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // Every required view must be present; otherwise the id of the first missing one is reported.
        int id = R.id.add_profile_image;
        // Labeled block. Before each lookup, id is set to the view being checked, so after any
        // break it names the missing view. Example: if banner2 is absent, id holds R.id.banner2
        // and the exception reports that resource name.
        lookup:
        {
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.banner1;
            View banner1 = ViewBindings.findChildViewById(root, id);
            if (banner1 == null) break lookup;
            // The returned banner binding is not kept; ads are later loaded through AdManager, not
            // through this object.
            Banner1Binding.bind(banner1);
            id = R.id.banner2;
            View banner2 = ViewBindings.findChildViewById(root, id);
            if (banner2 == null) break lookup;
            Banner2Binding.bind(banner2);
            id = R.id.btnMessenger;
            Button btnMessenger = (Button) ViewBindings.findChildViewById(root, id);
            if (btnMessenger == null) break lookup;
            id = R.id.cardProfileCard;
            CardView cardProfileCard = (CardView) ViewBindings.findChildViewById(root, id);
            if (cardProfileCard == null) break lookup;
            id = R.id.continueMessenger;
            // Some views, such as this one, are only checked for presence and are not passed into
            // the binding.
            if ((CardView) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.imagePrivacy;
            ImageView imagePrivacy = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imagePrivacy == null) break lookup;
            id = R.id.imageShare;
            ImageView imageShare = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageShare == null) break lookup;
            id = R.id.linearActions;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.linearConnectDash;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.linearProfile;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.profileImageDash;
            CircleImageView profileImageDash = (CircleImageView) ViewBindings.findChildViewById(root, id);
            if (profileImageDash == null) break lookup;
            id = R.id.recyclerDash;
            RecyclerView recyclerDash = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerDash == null) break lookup;
            id = R.id.textPrivacy;
            TextView textPrivacy = (TextView) ViewBindings.findChildViewById(root, id);
            if (textPrivacy == null) break lookup;
            id = R.id.textShare;
            TextView textShare = (TextView) ViewBindings.findChildViewById(root, id);
            if (textShare == null) break lookup;
            id = R.id.welcomeUser;
            TextView welcomeUser = (TextView) ViewBindings.findChildViewById(root, id);
            if (welcomeUser == null) break lookup;
            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            RelativeLayout layout = (RelativeLayout) root;
            binding = new ActivityDashboardBinding(layout, btnMessenger, cardProfileCard, imagePrivacy, imageShare,
                    profileImageDash, recyclerDash, textPrivacy, textShare, welcomeUser);
            setContentView(layout);
        }
        // Binding stays null only when a break skipped its construction, so this converts a
        // missing view into an exception that names the view.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The interstitial load begins here; onPause later asks AdManager to show one.
        AdManager.loadInterstitial(this);
        firebaseAuth = FirebaseAuth.getInstance();
        // Snapshot of the signed-in user used for the photo and the greeting further down.
        currentUser = firebaseAuth.currentUser;

        // Each AppItem takes a label, a URL and a drawable id. There are 21 entries, which fill
        // seven rows in the three-column grid set below.
        ArrayList list = new ArrayList<>();
        list.add(new AppItem("Pro Messenger", "https://zoom.us/signin", R.drawable.messenger_icon));
        list.add(new AppItem("Zoom", "https://zoom.us/signin", R.drawable.zoom_l));
        list.add(new AppItem("Flickr", "https://identity.flickr.com/login", R.drawable.flickr));
        list.add(new AppItem("Instagram", "https://www.instagram.com/accounts/login/?hl=en", R.drawable.insicon));
        list.add(new AppItem("LinkedIn", "https://www.linkedin.com/login", R.drawable.linkedin));
        list.add(new AppItem("Medium", "https://medium.com", R.drawable.medium));
        list.add(new AppItem("9 gag", "https://9gag.com", R.drawable.ninegag));
        list.add(new AppItem("We Chat", "https://www.wechat.com", R.drawable.vchat));
        list.add(new AppItem("Pinterest", "https://in.pinterest.com/login/", R.drawable.pinterest));
        list.add(new AppItem("Quora", "https://www.quora.com", R.drawable.quora));
        list.add(new AppItem("Reddit", "https://www.reddit.com/login/", R.drawable.reddit));
        list.add(new AppItem("Slack", "https://slack.com/intl/en-in/workspace-signin", R.drawable.slack));
        list.add(new AppItem("TikTok", "https://www.tiktok.com/", R.drawable.tiktok));
        list.add(new AppItem("Twitter", "https://twitter.com/login?lang=en", R.drawable.twit));
        list.add(new AppItem("Omegle", "https://www.omegle.com", R.drawable.omegle));
        list.add(new AppItem("Tumblr", "https://www.tumblr.com/login", R.drawable.tumblr));
        list.add(new AppItem("ShareChat", "https://sharechat.com", R.drawable.sharechat));
        list.add(new AppItem("MeetUp", "https://secure.meetup.com/login", R.drawable.meetup));
        list.add(new AppItem("SnapChat", "https://accounts.snapchat.com/accounts/login", R.drawable.snapchat));
        list.add(new AppItem("Teams", "https://login.microsoftonline.com", R.drawable.teams));
        list.add(new AppItem("Telegram", "https://web.telegram.org/?legacy=1#/login", R.drawable.tg_l));
        this.menuItems = list;
        // The privacy text and icon use different listener classes, while the share text and icon
        // each get their own instance of the same class.
        binding.textPrivacy.setOnClickListener(new OpenPrivacyPolicyListener(this));
        binding.imagePrivacy.setOnClickListener(new DashboardPrivacyClickListener(this));
        binding.textShare.setOnClickListener(new DashboardShareClickListener(this));
        binding.imageShare.setOnClickListener(new DashboardShareClickListener(this));
        AdManager.loadBanner1(this);

        AdManager.loadBanner2(this);

        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(getSupportActionBar());
        // Hides the default title so that only the custom view inflated below is shown.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        String backgroundColor1 = "#0A518A";
        // parseColor reads a #RRGGBB string as fully opaque.
        int color = Color.parseColor(backgroundColor1);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // Inflated with no parent; setCustomView below attaches it to the action bar.
        final View actionBarView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar_image_dash, null);
        actionBar.setCustomView(actionBarView);
        actionBar.setBackgroundDrawable(colorDrawable);
        ImageView imageView = actionBarView.findViewById(R.id.ivAction);
        TextView titleView = actionBarView.findViewById(R.id.tvTitleName);
        Resources res = this.getResources();
        Resources.Theme theme = this.getTheme();

        // Passing the theme lets theme attributes inside the drawable resolve.
        Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.new_mess_icon, theme);

        imageView.setImageDrawable(drawable);
        titleView.setText(R.string.dashboard);

        // Flexible update setup: the availability check runs asynchronously, and
        // installStateListener shows the install prompt once the download finishes.
        appUpdateManager = AppUpdateManager.create(this);
        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        OnSuccessListener updateInfoListener = result -> {
            AppUpdateInfo updateInfo = (AppUpdateInfo) result;
            // Both conditions must hold. updateFlowIntent returns null when the flexible type is
            // not allowed for this update, so updates that permit only an immediate install never
            // start a flow here.
            if (updateInfo.updateAvailability == AppUpdateInfo.UPDATE_AVAILABLE && updateInfo.updateFlowIntent(AppUpdateOptions.flexible()) != null) {
                try {
                    appUpdateManager.startUpdateFlow(updateInfo, this);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        };
        // Delivered on the main thread because the success branch starts UI from this activity.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

        // Registered once here and removed in onStop; onStart does not register it again.
        appUpdateManager.registerListener(installStateListener);

        // Requests an ID token for the web client id along with the email. The built client is
        // kept in a field for use outside this method.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Picasso shows the placeholder while the image loads and keeps it when the photo URL is
        // null. No callback is passed.
        Picasso.get().load(currentUser.getPhotoUrl()).placeholder(R.drawable.person_placeholder).into(binding.profileImageDash, null);

        String greeting = "Welcome, ";
        binding.welcomeUser.setText(greeting + currentUser.getDisplayName());
        this.adapter = new AppsAdapter(menuItems, this);
        // Three columns, so each row holds three AppItem cells.
        binding.recyclerDash.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerDash.setAdapter(adapter);
        binding.btnMessenger.setOnClickListener(new DashboardHomeClickListener(this));
        // Tapping the profile card opens the main screen through its own listener.
        binding.cardProfileCard.setOnClickListener(new OpenMainActivityListener(this));


    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_dash, menu);

        return true; // Return true to display menu
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The item-id checks are independent ifs, so each one is tested in turn.
        if (item.getItemId() == R.id.menuLogout) {
            // Receives the current nativeAd, which may be null if no ad has loaded yet.
            final SignOutDialog dialog = new SignOutDialog(this, nativeAd);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.logout_dialog);
            // Lookups must come after setContentView, or they find nothing.
            TextView button1 = dialog.findViewById(R.id.dialogButtonYes);
            TextView button2 = dialog.findViewById(R.id.dialogButtonNo);


            signOutProgress = new ProgressDialog(this);
            signOutProgress.setTitle("Signing Out");
            signOutProgress.setMessage("Please wait while we sign out of your account.");
            signOutProgress.setCancelable(false);
            // The yes button gets both the activity and the dialog; the no button only dismisses
            // the dialog.
            button1.setOnClickListener(new DashboardSignOutClickListener(this, dialog));
            button2.setOnClickListener(new DismissDialogListener(dialog));

            dialog.show();
            // Set after show(): full width and wrapped height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (item.getItemId() == R.id.menuPrivacy) {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            this.startActivity(intent);

        }

        if (item.getItemId() == R.id.menuShare) {
            OnlineStatusChecker.shareApp(this);

        } if (item.getItemId() == R.id.menuNotifDash) {
            Intent intent = new Intent(this, NotificationActivity.class);
            this.startActivity(intent);

        }


        // Returns true for every item, including ones that none of the checks match, so the event
        // is always treated as handled here.
        return true;
    }

    /**
     * Loads only when Prefs.canShowAds allows it. The ad unit id is read from prefs under
     * native_ad. It is called from onResume and again from onAdClosed, so each resume or closed ad
     * starts a new request.
     */
    public final void loadNativeAd() {
        if (Prefs.canShowAds(this)) {

            String lang_class = Prefs.getString("native_ad", "", this);
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd nativeAd1) {
                    // The newest ad replaces the field, and the dialogs read that value when they
                    // open.
                    nativeAd = nativeAd1;
                    // The ad can arrive after the activity is gone; in that case it is destroyed at
                    // once.
                    if (isDestroyed()) {
                        nativeAd.destroy();

                    }

                }
            };


            // After onAdClosed the ad is cleared and a new load starts; after onAdFailedToLoad it is
            // only cleared and not retried.
            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError errorCode) {
                    nativeAd = null;
                }

                @Override
                public final void onAdClosed() {
                    nativeAd = null;
                    loadNativeAd();
                }

                @Override
                public final void onAdLoaded() {
                }

            };
            // Wires the loaded-ad callback and the lifecycle callbacks into one loader for the
            // unit id read from prefs.
            AdLoader adLoader = new AdLoader.Builder(this, lang_class).forNativeAd(loadedListener).withAdListener(adListener).build();


            // A default request with no extra targeting.
            adLoader.loadAd(new AdManagerAdRequest.Builder().build());

        }


    }


    @Override
    public final void onBackPressed() {
        // Set before the dialog opens, so any pause after a back press skips the interstitial
        // until onResume clears the flag.
        isExiting = true;
        // super.onBackPressed is not called, so the back key only opens this dialog and never
        // finishes the activity directly.
        Dialog exitDialog = new ExitDialog(this, nativeAd);
        exitDialog.show();
        // The window size is set after show() so it takes effect: full width, wrapped height.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public final void onPause() {
        // Runs before super.onPause. An interstitial is offered only when the screen was visible
        // and no exit is in progress.
        if (isVisible && !isExiting) AdManager.showInterstitialIfDue(this);
        super.onPause();
    }


    @Override
    public final void onResume() {

        // A native ad load starts on every return to the foreground.
        loadNativeAd();

        isVisible = true;
        // Clears the exit flag so later pauses may offer an interstitial again.
        isExiting = false;
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Static, so this also clears the flag for any other instance.
        isVisible = false;
        // Frees the current native ad and drops the reference; a late ad that arrives after this
        // is destroyed by the loaded-ad callback.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // Set in onStart as well as onResume, so the flag is already true before the first resume.
        isVisible = true;
        super.onStart();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Registers this activity for auth changes; it is told of the current state at once. onStop
        // removes the registration, so no callbacks arrive while stopped.
        auth.addAuthStateListener(this);

    }

    @Override
    public final void onStop() {
        // Guarded because the manager is only created in onCreate.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onStop();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Removed after super.onStop, so no auth callbacks reach this activity while it is
        // stopped.
        auth.removeAuthStateListener(this);
    }

    private void popupSnackBarForCompleteUpdate() {
        // Walks up from the content view looking for a host for the snackbar. A CoordinatorLayout
        // is taken at once. The content FrameLayout also ends the search, and any other
        // FrameLayout is only remembered as a fallback. If the content view is a FrameLayout, the
        // first pass selects it and stops.
        View view = findViewById(android.R.id.content);
        ViewGroup parentGroup = null;

        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }

            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }

                // Any other FrameLayout is kept as a candidate while the walk goes on upward; a
                // later match replaces it.
                parentGroup = (ViewGroup) view;
            }

            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);

        if (parentGroup == null) {
            // Reached only when no CoordinatorLayout or FrameLayout lies on the path, including
            // when the content view lookup returns null.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            // Indefinite length keeps the snackbar on screen until its action is used or it is
            // dismissed.
            Snackbar snackbar = Snackbar.make(parentGroup, "New Version is Downloaded!", Snackbar.LENGTH_INDEFINITE);
            // The Install action is handled by DashboardActionListener, which receives this
            // activity.
            DashboardActionListener actionListener = new DashboardActionListener(this);
            snackbar.setAction("Install", actionListener);
            snackbar.show();

        }
    }
}
