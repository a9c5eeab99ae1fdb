/*
 * Dashboard click handler that starts MainActivity from the dashboard context. The dashboard stays
 * on the back stack.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.MainActivity;

import java.util.Objects;

public final class OpenMainActivityListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public OpenMainActivityListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = activity;
        // Throws a NullPointerException right away if no activity was given.
        Objects.requireNonNull(ctx);
        ctx.startActivity(new Intent(ctx, MainActivity.class));
    }
}
