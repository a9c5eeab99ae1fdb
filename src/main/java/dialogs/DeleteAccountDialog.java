package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The delete-account confirmation; the screen that shows it sets its layout and wires its buttons.
 */
public final class DeleteAccountDialog extends Dialog {
    public DeleteAccountDialog(Context context) {
        super(context);
    }
}
