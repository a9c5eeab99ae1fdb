/*
 * Shows chat messages in two layouts: one for messages sent by the signed-in user and one for
 * messages from others. getItemViewType compares each message's sender id with the current
 * Firebase user id. onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in
 * the text and a formatted time.
 */
package chatui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import model.Message;

public final class MessagesAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The two type values only need to differ; they link the type chosen in getItemViewType to the
     * layout inflated in onCreateViewHolder.
     */
    public int senderType = 1;
    public int receiverType = 2;
    public ArrayList<Message> messages;

    public MessagesAdapter(ArrayList<Message> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // A null senderId throws NullPointerException here. With no signed-in user getUid returns
        // null, so every message gets the receiver layout.
        if (messages.get(position).senderId.equals(FirebaseAuth.getInstance().getUid()))
            return senderType;
        return receiverType;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == senderType) {
            View view = LayoutInflater.from(context).inflate(R.layout.new_sample_sender, parent, false);
            return new SenderViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.new_sample_receiver, parent, false);
        return new ReceiverViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Message message = messages.get(position);
        final String pattern = "dd MMM, HH:mm";
        // A new formatter is built per bind. The pattern gives a two-digit day, a short month name
        // in the default locale and a 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for any other type.
        final String date = simpleDateFormat.format(message.timestamp);

        // Branching on the holder's class keeps binding consistent with the layout chosen when the
        // holder was created.
        if (viewHolder.getClass() == SenderViewHolder.class) {
            ((SenderViewHolder) viewHolder).senderText.setText(message.text);
            ((SenderViewHolder) viewHolder).senderTime.setText(date);
        } else {
            ((ReceiverViewHolder) viewHolder).receiverText.setText(message.text);
            ((ReceiverViewHolder) viewHolder).receiverTime.setText(date);
        }
    }

    public static final class ReceiverViewHolder extends RecyclerView.ViewHolder {

        public TextView receiverText;
        public TextView receiverTime;

        public ReceiverViewHolder(View view) {
            super(view);
            receiverText = (TextView) view.findViewById(R.id.receiverText);
            receiverTime = (TextView) view.findViewById(R.id.receiverTime);
        }
    }

    public static final class SenderViewHolder extends RecyclerView.ViewHolder {

        public TextView senderText;
        public TextView senderTime;

        public SenderViewHolder(View view) {
            super(view);
            senderText = (TextView) view.findViewById(R.id.senderText);
            senderTime = (TextView) view.findViewById(R.id.senderTime);
        }
    }
}
