/*
 * Keeps the chat screen's views in final fields filled once by the constructor, so later code
 * reaches them without repeated lookups. ChatDetailActivity builds it from findViewById results
 * right after setContentView and then wires the list, the send button and the back arrow through
 * these references.
 */
package app.analytics.events;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the chat screen (activity_chat_detail) that its code uses.
 */
public final class ActivityChatDetailBinding {
    /**
     * ChatDetailActivity gives this list a LinearLayoutManager and the MessagesAdapter.
     */
    public final RecyclerView chatRecyclerView;
    public final EditText messageBox;
    public final ImageView sendButton;
    public final ImageView backArrow;
    public final CircleImageView profileImage;
    public final TextView userName;

    /**
     * Stores each argument as given, with no lookup or null check, so a null view fails only when
     * it is first used.
     */
    public ActivityChatDetailBinding(RecyclerView chatRecyclerView, EditText messageBox, ImageView sendButton, ImageView backArrow, CircleImageView profileImage, TextView userName) {
        this.chatRecyclerView = chatRecyclerView;
        this.messageBox = messageBox;
        this.sendButton = sendButton;
        this.backArrow = backArrow;
        this.profileImage = profileImage;
        this.userName = userName;
    }
}
