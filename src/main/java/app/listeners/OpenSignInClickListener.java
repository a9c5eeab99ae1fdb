/*
 * Click handler on the first sign-in screen that opens SignInActivity2 and keeps SignInActivity1
 * on the back stack.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity1;
import com.evdelia.messenger.chat.messaging.SignInActivity2;

import java.util.Objects;

public final class OpenSignInClickListener implements View.OnClickListener {
    public final SignInActivity1 activity;

    public OpenSignInClickListener(SignInActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = activity;
        // Throws a NullPointerException at once if the listener holds no activity.
        Objects.requireNonNull(ctx);
        ctx.startActivity(new Intent(ctx, SignInActivity2.class));
    }
}
