package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The terms (GDPR) dialog; the screen that shows it sets its layout and wires its buttons.
 */
public final class TermsDialog extends Dialog {
    public TermsDialog(Context context) {
        super(context);
    }
}
