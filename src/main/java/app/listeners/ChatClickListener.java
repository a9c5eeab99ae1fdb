/*
 * One click handler class that serves two roles, chosen by the kind passed in. Kind 0 treats the
 * target as the chat screen and goes back. Any other kind treats the target as a clearable input
 * field and empties it.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

import widgets.ClearableInput;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Selects the role, and the target's real type must match it or the cast in onClick throws a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ChatClickListener(Object value,
                             int id) {
        kind = id;
        target = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ChatDetailActivity) target).onBackPressed();
                return;
            default:
                ClearableInput input = (ClearableInput) target;
                EditText editText = input.editText;
                // Without an edit text nothing happens, not even the cleared callback; a null text
                // skips clearing but the callback still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    input.onTextCleared();
                }
                return;
        }
    }
}
