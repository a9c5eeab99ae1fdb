/*
 * Checks the home screen's two tabs against staged friend data. The first tab lists friends whose
 * status is "unblocked", each with the latest message of its chat. The second tab lists friends
 * marked "blocked". setUp signs Mia in, adds three friends and two messages to her chat with Ann,
 * and only then builds MainActivity, so the tabs load that data on first display. The list helper
 * switches the pager and lays out the RecyclerView so rows exist. text and menu then read a row or
 * drive its popup, and the tests compare the rows and what Stage.read returns for store paths.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.BlockedUsersFragment;
import app.chat.ChatFragment;

import java.lang.reflect.Field;

import model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The chats list and the blocked list, in the messenger home's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class FriendsListTest {
    /**
     * Id returned by Stage.signIn; every chat and friend path below is built from it.
     */
    private String me;
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> homeScreen;
    private MainActivity home;

    @Before
    public void setUp() {
        Stage.reset();
        me = Stage.signIn("m-1", "mia@example.com", "Mia");
        Stage.friend(me, "f1", "Ann", "unblocked");
        Stage.friend(me, "f2", "Bob", "unblocked");
        Stage.friend(me, "f3", "Cat", "blocked");
        Message hi = new Message(me, "Hi Ann");
        // The chat key is Mia's id followed directly by the friend id, with no separator. "Hello
        // Mia" is pushed second, and the first test expects it as Ann's last message.
        Stage.ref("chats/" + me + "/" + me + "f1").push().setValue(hi);
        Stage.ref("chats/" + me + "/" + me + "f1").push().setValue(new Message("f1", "Hello Mia"));
        // Built after all staging, so both fragments find the friends and messages when they first
        // load.
        homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        home = homeScreen.get();
        Stage.idle();
    }

    /**
     * Fragments are found by the tags "f0" and "f1" after the page switch. Page 0 gives the
     * ChatFragment list; any other page gives the BlockedUsersFragment list.
     */
    private RecyclerView list(int page) {
        ((ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        Stage.idle();
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("f" + page);
        RecyclerView list = page == 0 ? ((ChatFragment) fragment).binding.recyclerChat
                : ((BlockedUsersFragment) fragment).binding.recyclerChatBlocked;
        // Measuring and laying out at 1080 by 1920 creates the row views; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Stage.idle();
        return list;
    }

    /**
     * The row must already be laid out by list, or the holder lookup yields null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's overflow icon, then calls the latest popup's item listener directly with
     * the menu item found by itemId.
     */
    private static void menu(RecyclerView list, int position, int moreId, int itemId) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(moreId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        Stage.idle();
    }

    @Test
    public void chatsListShowsUnblockedFriendsWithTheirLastMessage() {
        RecyclerView chats = list(0);
        // Two rows: Ann and Bob are unblocked, and Cat is blocked and left out. Bob has no chat,
        // so his row shows the placeholder text.
        assertEquals(2, chats.getAdapter().getItemCount());
        assertEquals("Ann", text(chats, 0, R.id.displayName));
        assertEquals("Hello Mia", text(chats, 0, R.id.lastMessage));
        assertEquals("Bob", text(chats, 1, R.id.displayName));
        assertEquals("No messages yet", text(chats, 1, R.id.lastMessage));

        // Tapping a row starts ChatDetailActivity carrying the friend's id, name and a profilePic
        // extra.
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("f1", chat.getStringExtra("userId"));
        assertEquals("Ann", chat.getStringExtra("userName"));
        assertTrue(chat.hasExtra("profilePic"));
    }

    @Test
    public void rowMenuBlocksAFriendAndDeletesAChat() {
        RecyclerView chats = list(0);
        // Blocking Ann writes "blocked" to her statusBlocked and moves her between tabs: the chats
        // list drops from 2 to 1, and the blocked list shows Ann before Cat.
        menu(chats, 0, R.id.moreIcon, R.id.blockUserPop);
        assertEquals("blocked", Stage.read("all_users/Users/" + me + "/user_friends/f1/statusBlocked"));
        assertEquals(1, list(0).getAdapter().getItemCount());
        RecyclerView blocked = list(1);
        assertEquals("Ann", text(blocked, 0, R.id.displayName));
        assertEquals("Cat", text(blocked, 1, R.id.displayName));

        // Deleting from the chats tab, where only Bob remains, shows a toast. Deleting Ann's row
        // from the blocked tab removes the Mia+"f1" chat from the store.
        menu(list(0), 0, R.id.moreIcon, R.id.deleteUserPop);
        assertEquals("Chat Deleted", ShadowToast.getTextOfLatestToast());
        menu(list(1), 0, R.id.moreIconBlocked, R.id.deleteUserPop);
        assertNull(Stage.read("chats/" + me + "/" + me + "f1"));
    }

    @Test
    public void blockedListUnblocksAFriendBackIntoTheChats() {
        RecyclerView blocked = list(1);
        // Only Cat starts blocked.
        assertEquals(1, blocked.getAdapter().getItemCount());
        // Unblocking Cat empties the blocked list and makes her the third chats row, after Ann and
        // Bob.
        menu(blocked, 0, R.id.moreIconBlocked, R.id.unBlockUserPop);
        assertEquals("User Unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals("unblocked", Stage.read("all_users/Users/" + me + "/user_friends/f3/statusBlocked"));
        assertEquals(0, list(1).getAdapter().getItemCount());
        assertEquals("Cat", text(list(0), 2, R.id.displayName));
    }

    @Test
    public void listsStopFollowingTheFriendsOnceTheScreenIsGone() {
        // Showing page 1 makes sure the blocked fragment exists, so both tags resolve.
        list(1);
        ChatFragment chats = (ChatFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        BlockedUsersFragment blocked = (BlockedUsersFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        // After destroy, Dan and Eve are added, yet the lists keep their sizes of 2 and 1. The
        // fragments no longer follow friend changes once the screen is gone.
        homeScreen.pause().stop().destroy();
        Stage.friend(me, "f4", "Dan", "unblocked");
        Stage.friend(me, "f5", "Eve", "blocked");
        Stage.idle();
        assertEquals(2, chats.users.size());
        assertEquals(1, blocked.blockedUsers.size());
    }

    @Test
    public void refreshAddAndShare() throws Exception {
        ChatFragment chats = (ChatFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        SwipeRefreshLayout refresh = chats.binding.refreshLayoutChat;
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection fetches
        // it so the test can fire a refresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        // Dan is added after the first load, so only the refresh can take the count from 2 to 3.
        // The refresh must also turn the spinner off.
        Stage.friend(me, "f4", "Dan", "unblocked");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Stage.idle();
        assertEquals(3, chats.users.size());
        assertEquals(false, refresh.isRefreshing());

        // The add-user animation opens SearchActivity; the share button starts a chooser intent.
        chats.binding.lottieAddUser.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        chats.binding.shareAppChat.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void noFriendsShowsTheEmptyState() {
        // Nia has no friends, so the chats tab shows the no-friends layout and hides the list.
        Stage.signIn("m-2", "nia@example.com", "Nia");
        MainActivity lonely = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stage.idle();
        ChatFragment chats = (ChatFragment) lonely.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(View.VISIBLE, chats.binding.relativeNoFriends.getVisibility());
        assertEquals(View.GONE, chats.binding.recyclerChat.getVisibility());
    }
}
