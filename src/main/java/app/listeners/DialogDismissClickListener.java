/*
 * Generic click handler that closes whichever dialog it was built with; any Dialog subclass works.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog value) {
        dialog = value;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
