/*
 * Backs a two-page pager: ChatFragment at position 0 and BlockedUsersFragment at every other
 * position.
 */
package chatui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.chat.BlockedUsersFragment;
import app.chat.ChatFragment;

import java.util.ArrayList;

public final class ChatPagerAdapter extends FragmentStateAdapter {

    /**
     * The list is static, so each new adapter replaces it for every reader. Its size is the page
     * count, which is 2.
     */
    public static ArrayList<String> titles;


    public ChatPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
        titles = new ArrayList<>();
        titles.add(" Chats ");
        titles.add("Blocked");
    }

    @Override
    public final int getItemCount() {
        return titles.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // A new fragment is created on each call, as FragmentStateAdapter expects, rather than
        // returning a cached one.
        return position == 0 ? new ChatFragment() : new BlockedUsersFragment();
    }
}
