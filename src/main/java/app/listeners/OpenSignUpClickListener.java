/*
 * Click handler on the first sign-in screen that opens the sign-up screen. SignInActivity1 stays
 * on the back stack.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity1;
import com.evdelia.messenger.chat.messaging.SignUpActivity;

import java.util.Objects;

public final class OpenSignUpClickListener implements View.OnClickListener {
    public final SignInActivity1 activity;

    public OpenSignUpClickListener(SignInActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = activity;
        // Throws a NullPointerException at once if the listener holds no activity.
        Objects.requireNonNull(ctx);
        ctx.startActivity(new Intent(ctx, SignUpActivity.class));
    }
}
