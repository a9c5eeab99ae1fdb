/*
 * Click handler that answers every click on its view with a short toast saying there is no network
 * connection; nothing is sent or changed.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

public final class NoNetworkClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    public NoNetworkClickListener(ChatDetailActivity value) {
        activity = value;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity, "No Network Connection", Toast.LENGTH_SHORT).show();
    }
}
