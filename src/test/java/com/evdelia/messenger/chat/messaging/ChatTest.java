/*
 * Runs ChatDetailActivity under Robolectric for one conversation between two test users whose
 * messages live in Stage's in-memory database. setUp signs both users in and seeds two timed
 * messages, only under the path that chats/<owner>/<owner><friend> gives the current user. screen
 * opens the chat with its intent extras and idles Stage so the message listener delivers. The
 * first test sends from one side and then signs in as the friend to read the other copy.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** One chat between two users. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private String ann, me;

    @Before
    public void setUp() {
        Stage.reset();
        ann = Stage.signIn("a-1", "ann@example.com", "Ann");
        me = Stage.signIn("m-1", "mia@example.com", "Mia");
        Message hi = new Message(me, "Hi Ann");
        // Fixed timestamps one minute apart keep the order and the shown time text predictable.
        hi.timestamp = 1_700_000_000_000L;
        Message hello = new Message(ann, "Hello Mia");
        hello.timestamp = 1_700_000_060_000L;
        // The path is the owner id followed by the owner and friend ids joined together; only this
        // copy is seeded, so the friend's side starts empty.
        Stage.ref("chats/" + me + "/" + me + ann).push().setValue(hi);
        Stage.ref("chats/" + me + "/" + me + ann).push().setValue(hello);
    }

    /**
     * Returns the controller rather than the activity so a test can drive later lifecycle steps
     * such as destroy.
     */
    private static ActivityController<ChatDetailActivity> screen(String friend, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtra("userId", friend).putExtra("profilePic", "https://photos.example/x.png").putExtra("userName", name);
        ActivityController<ChatDetailActivity> screen = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup();
        Stage.idle();
        return screen;
    }

    private static ChatDetailActivity open(String friend, String name) {
        return screen(friend, name).get();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size so its view holders exist before
     * being looked up by position.
     */
    private static View row(ChatDetailActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.chatRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The click reads the text box, so it must be filled first; idling lets the database writes
     * and listener updates finish.
     */
    private static void send(ChatDetailActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.messageBox)).setText(text);
        chat.findViewById(R.id.sendButton).performClick();
        Stage.idle();
    }

    @Test
    public void chatListsTheMessagesInOrderAndSendsToAllFourPlaces() {
        ChatDetailActivity chat = open(ann, "Ann");
        assertEquals("Ann", ((TextView) chat.findViewById(R.id.userName)).getText().toString());
        assertEquals(2, chat.messages.size());
        // A message from the current user fills the sender views, and one from the friend fills
        // the receiver views, as the next two checks show.
        View mine = row(chat, 0);
        assertEquals("Hi Ann", ((TextView) mine.findViewById(R.id.senderText)).getText().toString());
        // Times are formatted as "dd MMM, HH:mm" in the default locale, the same way as this
        // expected value.
        assertEquals(new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(1_700_000_000_000L),
                ((TextView) mine.findViewById(R.id.senderTime)).getText().toString());
        assertEquals("Hello Mia", ((TextView) row(chat, 1).findViewById(R.id.receiverText)).getText().toString());

        // An empty message only shows a toast, which is why two seeded plus two sent messages make
        // 4.
        send(chat, "");
        assertEquals("Empty Message", ShadowToast.getTextOfLatestToast());
        send(chat, "How are you?");
        send(chat, "Bye");
        assertEquals("", ((EditText) chat.findViewById(R.id.messageBox)).getText().toString());
        assertEquals(4, chat.messages.size());
        assertEquals("Bye", chat.messages.get(3).text);
        // Each send writes to four places: chats and chats_backup, each under both the sender's
        // and the friend's path.
        for (String path : new String[] {"chats/" + me + "/" + me + ann, "chats_backup/" + me + "/" + me + ann,
                "chats/" + ann + "/" + ann + me, "chats_backup/" + ann + "/" + ann + me}) {
            Map<?, ?> messages = (Map<?, ?>) Stage.read(path);
            assertNotNull(path, messages);
            assertTrue(path, messages.values().stream().anyMatch(m -> "Bye".equals(((Map<?, ?>) m).get("message"))));
        }

        // Switches the current user to the friend, whose copy holds only the two messages sent in
        // this test.
        FirebaseAuth.getInstance().signInWithCredential(new credential.GoogleCredential(Stage.idToken("a-1", "ann@example.com", "Ann"), null));
        ChatDetailActivity theirs = open(me, "Mia");
        assertEquals(2, theirs.messages.size());
        // On the friend's side the sender's own messages appear in the receiver views.
        assertEquals("How are you?", ((TextView) row(theirs, 0).findViewById(R.id.receiverText)).getText().toString());

        theirs.findViewById(R.id.backArrow).performClick();
        assertTrue(theirs.isFinishing());
    }

    @Test
    public void aClosedChatNoLongerFollowsTheMessages() {
        ActivityController<ChatDetailActivity> screen = screen(ann, "Ann");
        // After the screen is destroyed, a newly pushed message never reaches its list, so the
        // count stays at the two seeded messages and the listener is detached on teardown.
        screen.pause().stop().destroy();
        Stage.ref("chats/" + me + "/" + me + ann).push().setValue(new Message(ann, "Still there?"));
        Stage.idle();
        assertEquals(2, screen.get().messages.size());
    }
}
