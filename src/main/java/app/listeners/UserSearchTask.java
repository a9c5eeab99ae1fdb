/*
 * Starts the user lookup and updates the search screen from its answer. UserQueryListener fills
 * the activity fields. After the first 1.5 s, the UI-thread callback checks searchAnswered every
 * 500 ms until an answer arrives. It then shows a no-user dialog when friendEmail is empty, and
 * otherwise fills and shows the result card.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evdelia.messenger.chat.messaging.R;
import com.evdelia.messenger.chat.messaging.SearchActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

/**
 * Runs the user lookup for SearchActivity, then updates the screen on the UI thread after a fixed
 * 1.5 s delay, or once the lookup answers if that comes later.
 */
public final class UserSearchTask implements Runnable {
    public final SearchActivity activity;

    public UserSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The whole Users node is read, and UserQueryListener filters it on the device.
        da.DatabaseReference ref = activity.database.getReference().child("all_users").child("Users");
        UserQueryListener listener = new UserQueryListener(activity);
        // A single-value listener fires once, so later changes to Users do not rerun the match.
        ref.addListenerForSingleValueEvent(listener);

        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The Handler is created inside runOnUiThread, so it binds to the main looper and
                // the posted work can update views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // A slow answer is waited for, so that a late match is not taken for none.
                        if (!activity.searchAnswered) {
                            // Reposts this same runnable every 500 ms. For example, an answer at
                            // 2.2 s is seen at the 2.5 s check. Polling stops once the activity is
                            // destroyed.
                            if (!activity.isDestroyed()) new Handler().postDelayed(this, 500L);
                            return;
                        }
                        // An empty friendEmail means no child matched, because
                        // EmailSearchClickListener reset it to null before the search.
                        if (TextUtils.isEmpty(activity.friendEmail)) {
                            activity.loadingDialog.dismiss();
                            SearchActivity ctx = activity;
                            Objects.requireNonNull(ctx);
                            Dialog infoDialog = new Dialog(ctx);
                            infoDialog.setContentView(R.layout.no_user_found);
                            Button ok = infoDialog.findViewById(R.id.btnOkNoUser);
                            ok.setOnClickListener(new DialogDismissClickListener(infoDialog));
                            infoDialog.show();
                            // The dialog spans the full width and fits its content in height.
                            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            String emailText = "Email: " + activity.friendEmail;
                            String nameText = "Name: " + activity.friendName;

                            // Shows the launcher background drawable until the photo loads. The
                            // null callback means load results are not reported.
                            RequestCreator loader = Picasso.get().load(activity.photoUrl);
                            loader.placeholder(R.drawable.ic_launcher_background);
                            loader.into(activity.binding.avatarView, null);

                            activity.binding.nameView.setText(nameText);
                            activity.binding.emailView.setText(emailText);

                            activity.loadingDialog.dismiss();
                            // Swaps the search card for the result card and the action row.
                            // SearchViewToggleListener swaps them back.
                            activity.binding.searchCard.setVisibility(View.GONE);
                            activity.binding.resultCard.setVisibility(View.VISIBLE);
                            activity.binding.actionRow.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1500L);
            }
        });
    }
}
