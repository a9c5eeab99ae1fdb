/*
 * Opens the unblock popup menu at the tapped view and passes its item clicks to
 * UnblockMenuItemListener, along with the adapter and the row's user.
 */
package chatui;

import android.view.View;
import android.widget.PopupMenu;

import com.evdelia.messenger.chat.messaging.R;

import java.util.Objects;

import models.User;

public final class UnblockMenuClickListener implements View.OnClickListener {
    public final BlockedUsersAdapter adapter;
    public final User user;

    public UnblockMenuClickListener(BlockedUsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        BlockedUsersAdapter adapter = this.adapter;
        User user = this.user;

        // A null adapter fails here with NullPointerException before the menu is created.
        Objects.requireNonNull(adapter);
        PopupMenu popupmenu = new PopupMenu(v.getContext(), v);

        // Now we need to inflate the PopupMenu.
        popupmenu.inflate(R.menu.pop_up_menu_unblock);
        // Each click builds a new item listener that carries the user captured at bind time.
        popupmenu.setOnMenuItemClickListener(new UnblockMenuItemListener(adapter, user));
        popupmenu.show();
    }
}
