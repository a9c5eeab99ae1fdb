/*
 * Lists blocked users with a profile picture, a name and a more button. Tapping the button goes
 * through UnblockMenuClickListener to a menu for unblocking the user or deleting the chat. The
 * menu actions show their results through this adapter's context.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import models.User;

public final class BlockedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference; the caller must notify the adapter after adding or removing users.
     */
    public ArrayList<User> users;

    public static final class BlockedUserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profileImage;
        public TextView displayName;
        public ImageView moreButton;

        /**
         * Views are looked up once when a row is inflated, so binding only sets values.
         */
        public BlockedUserViewHolder(View view) {
            super(view);
            this.profileImage = (CircleImageView) view.findViewById(R.id.profile_image);
            this.displayName = (TextView) view.findViewById(R.id.displayName);
            TextView lastMessage = (TextView) view.findViewById(R.id.lastMessage);
            this.moreButton = (ImageView) view.findViewById(R.id.moreIconBlocked);
        }
    }

    public BlockedUsersAdapter(ArrayList<User> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlockedUserViewHolder holder = (BlockedUserViewHolder) viewHolder;
        User user = users.get(position);

        // The placeholder shows while the picture loads into the circular view, and no completion
        // callback is registered.
        RequestCreator request = Picasso.get().load(user.profilePic);
        request.placeholder(R.drawable.person_placeholder);
        request.into(holder.profileImage, null);
        holder.displayName.setText(user.userName);
        // A new listener on every bind ties the menu to this position's user and replaces whatever
        // a recycled row held before.
        holder.moreButton.setOnClickListener(new UnblockMenuClickListener(this, user));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_show_user_blocked, parent, false);
        return new BlockedUserViewHolder(view);
    }
}
