/*
 * Shows one conversation and keeps it current. onCreate builds the binding, works out the room key
 * from the signed-in id and the friend id taken from the intent, and registers a listener on
 * chats/<me>/<room>. Each change rebuilds the message list, and the adapter redraws it. onDestroy
 * removes that listener, so the two methods must stay paired around messagesRef and
 * messagesListener. Whether sending is wired depends on connectivity checked once at creation.
 */
package com.evdelia.messenger.chat.messaging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.events.ActivityChatDetailBinding;

import app.listeners.ChatClickListener;
import app.listeners.NoNetworkClickListener;
import app.listeners.SendMessageClickListener;

import chatui.MessagesAdapter;

import com.google.firebase.auth.FirebaseAuth;

import da.DataSnapshot;
import da.DatabaseError;
import da.FirebaseDatabase;
import da.DatabaseReference;
import da.ValueEventListener;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.Message;

import utils.OnlineStatusChecker;

/**
 * One chat: the messages under chats/<me>/<me + friend>, oldest first, and the box to send a new one.
 */
public class ChatDetailActivity extends AppCompatActivity {
    public ActivityChatDetailBinding binding;
    public FirebaseDatabase database;
    /**
     * Room keys join two ids, the sender's first, with no separator.
     */
    public String senderId, receiverId, senderRoom, receiverRoom;
    public final ArrayList<Message> messages = new ArrayList<>();
    /** The messages read while the screen exists; removed when it goes. */
    public DatabaseReference messagesRef;
    public ValueEventListener messagesListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        binding = new ActivityChatDetailBinding(findViewById(R.id.chatRecyclerView),
                findViewById(R.id.messageBox), findViewById(R.id.sendButton), findViewById(R.id.backArrow),
                findViewById(R.id.profileImage), findViewById(R.id.userName));
        database = FirebaseDatabase.getInstance();
        senderId = FirebaseAuth.getInstance().getUid();
        // With no "userId" extra this is null, and string concatenation turns the room into, for
        // example, "a1null".
        receiverId = getIntent().getStringExtra("userId");
        // For example, sender "a1" and receiver "b2" give senderRoom "a1b2" and receiverRoom
        // "b2a1".
        senderRoom = senderId + receiverId;
        receiverRoom = receiverId + senderId;

        binding.userName.setText(getIntent().getStringExtra("userName"));
        Picasso.get().load(getIntent().getStringExtra("profilePic")).placeholder(R.drawable.person_placeholder)
                .into(binding.profileImage, null);
        binding.backArrow.setOnClickListener(new ChatClickListener(this, 0));

        MessagesAdapter adapter = new MessagesAdapter(messages, this);
        binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.chatRecyclerView.setAdapter(adapter);
        // Only the signed-in user's copy of the chat is watched, under their own id.
        messagesRef = database.getReference().child("chats").child(senderId).child(senderRoom);
        // Kept in a field so that onDestroy can remove exactly this listener instance.
        messagesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each callback carries the whole room, so the list is cleared first. Appending
                // without clearing would duplicate every earlier message.
                messages.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Messages are added in the order the snapshot yields its children.
                    messages.add(child.getValue(Message.class));
                }
                // A full redraw, since the list is rebuilt rather than patched.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        messagesRef.addValueEventListener(messagesListener);

        // Connectivity is checked only here. If it changes later, the listener on the send button
        // does not switch until the activity is created again.
        binding.sendButton.setOnClickListener(OnlineStatusChecker.isOnline(this)
                ? new SendMessageClickListener(this) : new NoNetworkClickListener(this));
    }

    @Override
    public final void onDestroy() {
        // Removed before super.onDestroy. Otherwise later changes would keep reaching this
        // destroyed activity's list and adapter, and the listener would keep the activity in
        // memory.
        messagesRef.removeEventListener(messagesListener);
        super.onDestroy();
    }
}
