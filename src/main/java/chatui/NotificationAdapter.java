/*
 * Lists stored notifications, each with its title, its body and a time formatted from the
 * notification's time field.
 */
package chatui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.messenger.chat.messaging.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import database.FbNotification;

public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so the row count follows the caller's list and the caller must notify the
     * adapter after changing it.
     */
    public List<FbNotification> notifications;

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView bodyText;
        public TextView timeStamp;

        public NotificationViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.notification_title);
            bodyText = (TextView) view.findViewById(R.id.notification_body);
            timeStamp = (TextView) view.findViewById(R.id.timeStamp);
        }
    }

    public NotificationAdapter(List<FbNotification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        FbNotification notification = notifications.get(position);
        holder.titleText.setText(notification.title);
        holder.bodyText.setText(notification.body);

        final String pattern = "dd MMM yy, HH:mm";
        // The pattern gives a two-digit day, a short month name in the default locale, a two-digit
        // year and a 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for any other type of time.
        final String date = simpleDateFormat.format(notification.time);
        holder.timeStamp.setText(date);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification_recycler, parent, false);
        return new NotificationViewHolder(view);
    }
}
