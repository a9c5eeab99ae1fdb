/*
 * Carries out account deletion once the user confirms in the delete dialog. The dialog closes and
 * the user's stored preference entries are removed. Then the user's chats are removed from the
 * database and the sign-in account is deleted. The chats removal is chained through
 * UserDeleteListener, which goes on to remove the user's profile entry.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evdelia.messenger.chat.messaging.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import dialogs.DeleteAccountDialog;

public final class DeleteAccountConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DeleteAccountDialog dialog;

    public DeleteAccountConfirmListener(MainActivity value,
                                      DeleteAccountDialog dialogBox) {
        activity = value;
        dialog = dialogBox;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        dialog.dismiss();
        // Clear the stored preferences of this user
        String email = activity.currentUser.getEmail();
        // Both removals edit the same private preferences file, and apply() writes in the
        // background without waiting for the disk.
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).edit();
        // Removes the "gdpr_" entry keyed by email, then the entry keyed by the uid.
        editor.remove("gdpr_" + email);
        editor.apply();
        String uid = activity.auth.getUid();
        activity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).edit().remove(uid).apply();
        // Remove the user's chats, then the account itself
        String userId = activity.auth.getUid();
        // The chats removal and the account deletion are both asynchronous, and neither one waits
        // for the other to finish.
        activity.database.getReference().child("chats").child(userId).removeValue(new UserDeleteListener(activity, userId));
        activity.currentUser.delete().addOnCompleteListener(new AccountDeleteCompleteListener(activity));
    }
}
