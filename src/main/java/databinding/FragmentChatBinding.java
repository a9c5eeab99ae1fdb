/*
 * Holds references to the chats-list views. They are passed in once through the constructor and
 * exposed as final public fields; the class does no lookups or view work of its own.
 */
package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the chats list (fragment_chat) that its code uses.
 */
public final class FragmentChatBinding {
    public final RelativeLayout rootView;
    public final LottieAnimationView lottieAddUser;
    public final RecyclerView recyclerChat;
    public final SwipeRefreshLayout refreshLayoutChat;
    public final RelativeLayout relativeNoFriends;
    public final Button shareAppChat;
    public final TextView textLottie1;

    /**
     * No argument is checked, so a null passed here stays null in its field.
     */
    public FragmentChatBinding(RelativeLayout rootView, LottieAnimationView lottieAddUser, RecyclerView recyclerChat,
            SwipeRefreshLayout refreshLayoutChat, RelativeLayout relativeNoFriends, Button shareAppChat, TextView textLottie1) {
        this.rootView = rootView;
        this.lottieAddUser = lottieAddUser;
        this.recyclerChat = recyclerChat;
        this.refreshLayoutChat = refreshLayoutChat;
        this.relativeNoFriends = relativeNoFriends;
        this.shareAppChat = shareAppChat;
        this.textLottie1 = textLottie1;
    }
}
