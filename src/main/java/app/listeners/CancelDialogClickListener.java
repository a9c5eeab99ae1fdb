/*
 * Click handler for the sign-out dialog's cancel choice: it only dismisses the dialog, so no
 * sign-out step runs.
 */
package app.listeners;

import android.view.View;

import dialogs.SignOutDialog;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final SignOutDialog dialog;

    public CancelDialogClickListener(SignOutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
