/*
 * One click listener class with two behaviours, chosen by an int mode. Mode 0 leaves the email
 * verification screen for the first sign-in screen in a fresh task. Every other mode switches a
 * PasswordToggle's field between masked and plain text, keeps the cursor in place and then calls
 * onToggled.
 */
package app.listeners;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.evdelia.messenger.chat.messaging.EmailVerifyActivity;
import com.evdelia.messenger.chat.messaging.SignInActivity1;

import java.util.Objects;

import widgets.PasswordToggle;

public final class ViewActionListener implements View.OnClickListener {
    /**
     * 0 selects the exit from the verification screen. Any other value selects the password
     * toggle.
     */
    public final int mode;
    /**
     * Typed as Object and cast in onClick, so a target of the wrong type fails there with a
     * ClassCastException.
     */
    public final Object target;

    public ViewActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0 needs an EmailVerifyActivity target. Any other mode expects a PasswordToggle.
            case 0: {
                EmailVerifyActivity verifyActivity = (EmailVerifyActivity) target;
                Objects.requireNonNull(verifyActivity);
                Intent intent = new Intent(verifyActivity, SignInActivity1.class);
                // A new, cleared task, so Back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                verifyActivity.startActivity(intent);
                break;
            }
            default: {
                PasswordToggle toggle = (PasswordToggle) target;
                TextView field = toggle.editText;
                if (field != null) {
                    // Saved first because replacing the transformation method can move the cursor.
                    // For example, a cursor at 5 is put back at 5 after the switch.
                    int sel = field.getSelectionEnd();
                    // A PasswordTransformationMethod means the text is masked now, so it is
                    // unmasked. Anything else, including no method at all, gets masked.
                    boolean showing = field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (showing) {
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A value of -1 means there is no cursor, so the position is restored only
                    // when one existed.
                    if (sel >= 0) {
                        toggle.editText.setSelection(sel);
                    }
                    // Called only when the field exists, and after the new state is set.
                    toggle.onToggled();
                }
                break;
            }
        }
    }
}
