/*
 * Click handler that closes the delete-account dialog and takes no further step, so the account is
 * left as it was.
 */
package app.listeners;

import android.view.View;

import dialogs.DeleteAccountDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final DeleteAccountDialog dialog;

    public DismissClickListener(DeleteAccountDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
