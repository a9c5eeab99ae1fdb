/*
 * Shows the signed-in user's unblocked friends and keeps them in step with the user_friends node.
 * onCreateView checks seven child views one by one and builds the binding. It then wires the
 * adapter around the users list, opens a progress dialog the user cannot cancel, hooks up the
 * add-user and share buttons, and registers a value listener. That listener rebuilds users and the
 * shared OnlineStatusChecker.friendEmails list, switches between the list and the empty-state
 * layout, and closes the dialog. onResume runs a connectivity check that can also close the
 * dialog, then installs ChatRefreshListener, which reads the same node once through this
 * fragment's fields.
 */
package app.chat;

import chatui.UsersAdapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners.AdManager;
import app.listeners.ShareAppClickListener;
import app.listeners.OpenSearchClickListener;

import da.FirebaseDatabase;
import da.DatabaseReference;
import da.ValueEventListener;

import databinding.FragmentChatBinding;

import java.util.ArrayList;
import java.util.Objects;

import models.User;

import utils.OnlineStatusChecker;

/**
 * Lists friends whose statusBlocked equals "unblocked". A progress dialog shows until data arrives, and an
 * empty-state layout shows when there are none.
 */
public class ChatFragment extends Fragment {

    public FragmentChatBinding binding;

    /**
     * Shared with the adapter and with ChatRefreshListener; both listeners clear and refill this
     * same object.
     */
    public ArrayList<User> users;
    /**
     * Kept as a field because ChatRefreshListener calls notifyDataSetChanged on it after a
     * refresh.
     */
    public UsersAdapter adapter;
    public FirebaseDatabase database;
    /**
     * Set in onCreateView and read by ChatRefreshListener to build the same user_friends path.
     */
    public String userId;
    /**
     * Shown in onCreateView and closed from the live listener, the refresh listener, the error
     * callbacks and the onResume check.
     */
    public ProgressDialog progressDialog;
    /** The friends list read while the view exists; removed with the view. */
    public DatabaseReference friendsRef;
    public ValueEventListener friendsListener;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Starts empty on each view creation and is filled only by the friends listener.
        users = new ArrayList<>();
        View inflate = inflater.inflate(R.layout.fragment_chat, container, false);
        // Before each lookup, i is set to that view's id, so on failure it names the first missing
        // view; for example, if the animation and recycler exist but refreshLayoutChat does not, i
        // is R.id.refreshLayoutChat at the throw.
        int i = R.id.lottie_add_user;
        LottieAnimationView lottieAddUser = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottie_add_user);
        if (lottieAddUser != null) {
            i = R.id.recyclerChat;
            RecyclerView recyclerChat = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerChat);
            if (recyclerChat != null) {
                i = R.id.refreshLayoutChat;
                SwipeRefreshLayout refreshLayoutChat = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refreshLayoutChat);
                if (refreshLayoutChat != null) {
                    i = R.id.relativeNoFriends;
                    RelativeLayout relativeNoFriends = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relativeNoFriends);
                    if (relativeNoFriends != null) {
                        i = R.id.shareAppChat;
                        Button shareAppChat = (Button) ViewBindings.findChildViewById(inflate, R.id.shareAppChat);
                        if (shareAppChat != null) {
                            i = R.id.textLottie;
                            TextView textLottie = (TextView) ViewBindings.findChildViewById(inflate, R.id.textLottie);
                            if (textLottie != null) {
                                i = R.id.textLottie1;
                                TextView textLottie1 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textLottie1);
                                if (textLottie1 != null) {
                                    RelativeLayout root = (RelativeLayout) inflate;
                                    // The binding keeps the root and the looked-up views;
                                    // everything after this line reaches the views through it.
                                    binding = new FragmentChatBinding(root, lottieAddUser, recyclerChat, refreshLayoutChat, relativeNoFriends, shareAppChat, textLottie1);

                                    // add adapter to ui
                                    adapter = new UsersAdapter(users, requireContext());
                                    binding.recyclerChat.setAdapter(adapter);

                                    // set layout manager to ui
                                    requireContext();
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                                    binding.recyclerChat.setLayoutManager(linearLayoutManager);

                                    // initialize database
                                    database = FirebaseDatabase.getInstance();
                                    // get the user id
                                    String uid = FirebaseAuth.getInstance().getUid();
                                    Objects.requireNonNull(uid);
                                    // Stored so that a later swipe refresh can rebuild the path
                                    // without asking FirebaseAuth again.
                                    userId = uid;

                                    ArrayList<User> userList = new ArrayList<>();

                                    progressDialog = new ProgressDialog(requireContext());
                                    progressDialog.setMessage(getResources().getString(R.string.syncing_messages));
                                    // The dialog cannot be cancelled by the user. It closes only
                                    // through the dismiss calls in the listener, the error
                                    // callback or onResume.
                                    progressDialog.setCancelable(false);
                                    // Shown before the listener is registered, so it covers the
                                    // wait for the first data.
                                    progressDialog.show();

                                    // display ad logic
                                    AdManager.loadInterstitial(requireActivity());

                                    // The add-user animation acts as a button that goes through
                                    // OpenSearchClickListener with this fragment.
                                    binding.lottieAddUser.setOnClickListener(new OpenSearchClickListener(ChatFragment.this, 1));

                                    // share app logic
                                    binding.shareAppChat.setOnClickListener(new ShareAppClickListener(ChatFragment.this, 1));

                                    // display user's chat logic
                                    DatabaseReference friendsNode = database.getReference().child("all_users")
                                        .child("Users")
                                        .child(uid)
                                        .child("user_friends");
                                    // Handles every delivery for this node, rebuilding both lists
                                    // from scratch each time.
                                    ValueEventListener friendsValueListener = new ValueEventListener() {
                                        @Override
                                        public final void onDataChange(da.DataSnapshot dataSnapshot) {
                                            users.clear();
                                            // friendEmails is a shared static list. It gets the mail of
                                            // every friend, blocked ones included, while users
                                            // gets only the "unblocked" ones.
                                            OnlineStatusChecker.friendEmails.clear();
                                            for (da.DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                                User user = snapshot.getValue(User.class);
                                                if (user != null) {
                                                    OnlineStatusChecker.friendEmails.add(user.mail);
                                                    // Objects.equals makes a null status match neither
                                                    // value, so such a friend lands only in
                                                    // friendEmails.
                                                    if (Objects.equals(user.statusBlocked, "unblocked")) {
                                                        users.add(user);
                                                    }
                                                }
                                            }
                                            // Notified before the visibility switch, so the list
                                            // is up to date whenever it is shown.
                                            adapter.notifyDataSetChanged();
                                            // No unblocked friends closes the dialog at once and
                                            // swaps in the empty-state layout; for example, three
                                            // friends all marked "blocked" leave size 0 here.
                                            if (users.size() == 0) {
                                                progressDialog.dismiss();
                                                binding.relativeNoFriends.setVisibility(View.VISIBLE);
                                                binding.recyclerChat.setVisibility(View.GONE);
                                            } else {
                                                binding.relativeNoFriends.setVisibility(View.GONE);
                                                binding.recyclerChat.setVisibility(View.VISIBLE);
                                            }
                                            // After a non-empty result the dialog stays up to 2000
                                            // ms longer; after an empty one this second dismiss
                                            // follows the first.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    progressDialog.dismiss();
                                                }
                                            }, 2000L);
                                        }

                                        @Override
                                        public final void onCancelled(da.DatabaseError databaseError) {
                                            // On error only the dialog closes; the lists and the
                                            // visibility stay as they were.
                                            progressDialog.dismiss();
                                        }
                                    };
                                    friendsNode.addValueEventListener(friendsValueListener);
                                    friendsRef = friendsNode;
                                    // Kept so that onDestroyView can detach this listener when the
                                    // view goes away.
                                    friendsListener = friendsValueListener;

                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns i into a readable name for the
        // message.
        String name = inflate.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // check internet access
        boolean online = OnlineStatusChecker.isOnline(requireContext());
        new Thread(() -> {
            boolean connected;
            try {
                // Starts one external ping on a worker thread and waits there until it exits. Exit
                // code 0 means connected, and any exception counts as offline.
                connected = Runtime.getRuntime().exec("ping -c 1 google.com").waitFor() == 0;
            } catch (Exception e) {
                connected = false;
            }
            // Dialog.dismiss hands itself to the dialog's own thread.
            if (!connected || !online) {
                // The dialog closes when either check fails; for example, isOnline true but a ping
                // exit code of 1 gives connected false, so it closes. If both pass, it is left to
                // the data listener.
                progressDialog.dismiss();
            }
        }).start();

        // Set again on each resume, which replaces the earlier listener; the new one depends on
        // the fields that onCreateView filled.
        binding.refreshLayoutChat.setOnRefreshListener(new ChatRefreshListener(ChatFragment.this));
    }

    @Override
    public final void onDestroyView() {
        // Detaches the live listener that onCreateView stored, so updates stop once the view is
        // gone.
        friendsRef.removeEventListener(friendsListener);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // display ad logic
        AdManager.showInterstitialIfDue(requireActivity());
        // AdManager gets the activity before the superclass pause.
        super.onPause();
    }
}
