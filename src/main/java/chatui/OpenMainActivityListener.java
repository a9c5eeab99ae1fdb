/*
 * Starts MainActivity from the apps adapter's context; AppsAdapter attaches this listener only to
 * its entry at position 0.
 */
package chatui;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.MainActivity;

public final class OpenMainActivityListener implements View.OnClickListener {
    public final AppsAdapter appsAdapter;

    public OpenMainActivityListener(AppsAdapter appsAdapter) {
        this.appsAdapter = appsAdapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(appsAdapter.context, MainActivity.class);
        appsAdapter.context.startActivity(intent);
    }
}
