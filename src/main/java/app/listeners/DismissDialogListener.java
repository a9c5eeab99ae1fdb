/*
 * Click handler whose only effect is to close the SignOutDialog passed to its constructor.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import dialogs.SignOutDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final SignOutDialog dialog;

    public DismissDialogListener(SignOutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dlg = dialog;
        dlg.dismiss();
    }
}
