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

import da.a_2;
import da.b_2;
import da.h_2;
import da.n_2;
import da.p_2;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.Message;

import utils.OnlineStatusChecker;

/**
 * One chat: the messages under chats/<me>/<me + friend>, oldest first, and the box to send a new one.
 */
public class ChatDetailActivity extends AppCompatActivity {
    public ActivityChatDetailBinding binding;
    public h_2 database;
    public String senderId, receiverId, senderRoom, receiverRoom;
    public final ArrayList<Message> messages = new ArrayList<>();
    /** The messages read while the screen exists; removed when it goes. */
    public n_2 messagesRef;
    public p_2 messagesListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        binding = new ActivityChatDetailBinding(findViewById(R.id.chatRecyclerView),
                findViewById(R.id.messageBox), findViewById(R.id.sendButton), findViewById(R.id.backArrow),
                findViewById(R.id.profileImage), findViewById(R.id.userName));
        database = h_2.a();
        senderId = FirebaseAuth.getInstance().c();
        receiverId = getIntent().getStringExtra("userId");
        senderRoom = senderId + receiverId;
        receiverRoom = receiverId + senderId;

        binding.userName.setText(getIntent().getStringExtra("userName"));
        Picasso.get().load(getIntent().getStringExtra("profilePic")).placeholder(R.drawable.person_placeholder)
                .into(binding.profileImage, null);
        binding.backArrow.setOnClickListener(new ChatClickListener(this, 0));

        MessagesAdapter adapter = new MessagesAdapter(messages, this);
        binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.chatRecyclerView.setAdapter(adapter);
        messagesRef = database.b().d("chats").d(senderId).d(senderRoom);
        messagesListener = new p_2() {
            @Override
            public void b(a_2 snapshot) {
                messages.clear();
                for (a_2 child : snapshot.a()) {
                    messages.add(child.c(Message.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void a(b_2 error) {
            }
        };
        messagesRef.b(messagesListener);

        binding.sendButton.setOnClickListener(OnlineStatusChecker.isOnline(this)
                ? new SendMessageClickListener(this) : new NoNetworkClickListener(this));
    }

    @Override
    public final void onDestroy() {
        messagesRef.removeListener(messagesListener);
        super.onDestroy();
    }
}
