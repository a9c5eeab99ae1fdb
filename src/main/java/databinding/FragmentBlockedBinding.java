package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the blocked list (fragment_blocked) that its code uses.
 */
public final class FragmentBlockedBinding {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerChatBlocked;

    public FragmentBlockedBinding(RelativeLayout rootView, RecyclerView recyclerChatBlocked) {
        this.rootView = rootView;
        this.recyclerChatBlocked = recyclerChatBlocked;
    }
}
