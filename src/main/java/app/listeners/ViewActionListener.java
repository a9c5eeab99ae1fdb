package app.listeners;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.evdelia.messenger.chat.messaging.EmailVerifyActivity;
import com.evdelia.messenger.chat.messaging.SignInActivity1;

import java.util.Objects;

/**
 * One listener class serves two buttons. The mode value picks the behaviour and the type that
 * target is cast to.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int mode;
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
                EmailVerifyActivity a = (EmailVerifyActivity) target;
                int flag = EmailVerifyActivity.REQUEST_CODE;
                Objects.requireNonNull(a);
                Intent intent = new Intent(a, SignInActivity1.class);
                // 0x10008000 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, which clears
                // the back stack so Back cannot return here.
                intent.setFlags(0x10008000);
                a.startActivity(intent);
                break;
            }
            default: {
                s8.PasswordToggle h = (s8.PasswordToggle) target;
                TextView pf = h.editText;
                if (pf != null) {
                    // The cursor position is saved because changing the transformation method
                    // resets it. A value of -1 means no cursor and is not restored.
                    int sel = pf.getSelectionEnd();
                    TextView pf2 = h.editText;
                    boolean showing = pf2 != null && pf2.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (showing) {
                        h.editText.setTransformationMethod(null);
                    } else {
                        h.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (sel >= 0) {
                        h.editText.setSelection(sel);
                    }
                    h.onToggled();
                }
                break;
            }
        }
    }
}
