/*
 * Dashboard click handler that opens the privacy policy screen, using the dashboard activity as
 * the launching context and leaving it on the back stack.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.PrivacyPolicyActivity;

import java.util.Objects;

public final class DashboardPrivacyClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardPrivacyClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = activity;
        // Throws a NullPointerException at once if the listener was built with a null activity.
        Objects.requireNonNull(ctx);
        ctx.startActivity(new Intent(ctx, PrivacyPolicyActivity.class));
    }
}
