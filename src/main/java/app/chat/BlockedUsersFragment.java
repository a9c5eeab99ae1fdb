/*
 * Keeps a live list of the signed-in user's blocked friends while the view exists. onCreateView
 * inflates the layout and checks for the recycler view. It then wires an adapter around the
 * blockedUsers list and attaches a value listener to the user's user_friends node; each callback
 * empties the list, refills it from the snapshot and notifies the adapter. The node and the
 * listener are kept in fields so onDestroyView can detach that same listener, and onPause passes
 * the activity to AdManager.
 */
package app.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chatui.BlockedUsersAdapter;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners.AdManager;

import da.FirebaseDatabase;
import da.DatabaseReference;
import da.ValueEventListener;

import databinding.FragmentBlockedBinding;

import java.util.ArrayList;
import java.util.Objects;

import models.User;

/**
 * Lists the signed-in user's friends whose statusBlocked field equals "blocked", refilled on every change
 * under user_friends.
 */
public class BlockedUsersFragment extends Fragment {

    /**
     * Set only when the recycler view is found; every later view access in this class goes through
     * it.
     */
    public FragmentBlockedBinding binding;

    public FirebaseDatabase database;
    /**
     * The same list object is passed to the adapter, and each update clears and refills it in
     * place.
     */
    public ArrayList<User> blockedUsers;
    /** The friends list read while the view exists; removed with the view. */
    public DatabaseReference friendsRef;
    /**
     * Stored with friendsRef so that onDestroyView removes exactly the listener added in
     * onCreateView.
     */
    public ValueEventListener friendsListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A new list on every onCreateView, so a recreated view stays empty until the first
        // snapshot arrives.
        blockedUsers = new ArrayList<>();
        View inflate = inflater.inflate(R.layout.fragment_blocked, container, false);
        // i holds the id being checked so that the error path at the end can name it.
        int i = R.id.recyclerChatBlocked;
        RecyclerView recyclerChatBlocked = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerChatBlocked);
        // If the recycler view is missing, control falls through to the NullPointerException
        // below, which carries that view's resource name.
        if (recyclerChatBlocked != null) {
            RelativeLayout root = (RelativeLayout) inflate;
            binding = new FragmentBlockedBinding(root, recyclerChatBlocked);

            // add adapter to ui
            BlockedUsersAdapter adapter = new BlockedUsersAdapter(blockedUsers, requireContext());
            binding.recyclerChatBlocked.setAdapter(adapter);

            // set layout manager to ui
            requireContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            binding.recyclerChatBlocked.setLayoutManager(linearLayoutManager);

            // initialize database
            database = FirebaseDatabase.getInstance();
            // getUid returns null when nobody is signed in, and requireNonNull then throws before
            // any database path is built from it.
            String uid = FirebaseAuth.getInstance().getUid();
            Objects.requireNonNull(uid);

            // display ad logic
            AdManager.loadInterstitial(requireActivity());

            // display blocked user's chat logic
            DatabaseReference friendsNode = database.getReference().child("all_users")
                .child("Users")
                .child(uid)
                .child("user_friends");
            // Each call rebuilds the whole list from the snapshot, so friends who were unblocked
            // or removed drop out as well.
            ValueEventListener postListener = new ValueEventListener() {
                @Override
                public final void onDataChange(da.DataSnapshot snapshot) {
                    blockedUsers.clear();
                    for (da.DataSnapshot ds : snapshot.getChildren()) {
                        // A child that yields no User is skipped and does not stop the loop.
                        User friend = ds.getValue(User.class);
                        if (friend != null) {
                            // Objects.equals tolerates a null status; only an exact "blocked" match is
                            // shown.
                            if (Objects.equals(friend.statusBlocked, "blocked")) {
                                blockedUsers.add(friend);
                            }
                        }
                    }
                    // The adapter is told the whole data set changed, not single rows.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public final void onCancelled(da.DatabaseError databaseError) {}
            };
            friendsNode.addValueEventListener(postListener);
            friendsRef = friendsNode;
            friendsListener = postListener;

            return binding.rootView;
        }
        String name = inflate.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        // Relies on onCreateView having reached the registration step; both fields are set only
        // there.
        friendsRef.removeEventListener(friendsListener);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // display ad logic
        AdManager.showInterstitialIfDue(requireActivity());
        // AdManager is called with the activity before the superclass pause runs.
        super.onPause();
    }
}
