/*
 * Shows one row per friend in users, in list order. Each bind loads the picture with Picasso, sets
 * the name, starts a single read of the chat at chats/<me>/<me + friend> through
 * MessageLoadCallback, and attaches fresh tap and more-button listeners. Those listeners capture
 * this adapter and that row's User, and through them the row opens the chat or the block menu.
 */
package chatui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import da.FirebaseDatabase;
import da.DatabaseReference;

import de.hdodenhof.circleimageview.CircleImageView;


import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import models.User;

/**
 * Lists the friends to chat with. Each row shows the picture, the name and the last message of the
 * chat; a tap opens the chat and the more button opens the block menu.
 */
public final class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * BlockMenuItemListener reads this Context for its toasts.
     */
    public Context context;
    /**
     * The list is kept by reference and read on every count and bind, so whoever changes it must
     * also notify the adapter.
     */
    public ArrayList<User> users;

    /**
     * Caches the four views of a sample_show_user row so that binding does no lookups.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profileImage;
        public TextView displayName;
        public TextView lastMessage;
        public ImageView moreButton;

        public UserViewHolder(View view) {
            super(view);
            this.profileImage = (CircleImageView) view.findViewById(R.id.profile_image);
            this.displayName = (TextView) view.findViewById(R.id.displayName);
            this.lastMessage = (TextView) view.findViewById(R.id.lastMessage);
            this.moreButton = (ImageView) view.findViewById(R.id.moreIcon);
        }
    }

    public UsersAdapter(ArrayList<User> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always holds, because onCreateViewHolder returns only UserViewHolder.
        UserViewHolder holder = (UserViewHolder) viewHolder;
        User user = users.get(position);
        Picasso.get().load(user.profilePic).placeholder(R.drawable.person_placeholder).into(holder.profileImage, null);
        holder.displayName.setText(user.userName);
        // The chat with this friend is keyed by the two ids, the signed-in user's first.
        String uid = FirebaseAuth.getInstance().getUid();
        // For example, uid "a1" and friend userId "b2" give chats/a1/a1b2, the same room
        // ChatDetailActivity uses as senderRoom.
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference().child("chats").child(uid).child(uid + user.userId);
        // This is a single read per bind, so a message that arrives later shows only when the row
        // is bound again.
        chat.addListenerForSingleValueEvent(new MessageLoadCallback(holder));
        // Listeners are replaced on every bind because holders are recycled across positions. Each
        // must capture the User now at this position, not the one it held before.
        holder.itemView.setOnClickListener(new OpenChatListener(this, user));
        holder.moreButton.setOnClickListener(new BlockMenuClickListener(this, user));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_show_user, parent, false);
        return new UserViewHolder(view);
    }
}
