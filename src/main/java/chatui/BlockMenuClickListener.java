/*
 * Opens the block popup menu anchored at the tapped view and passes its item clicks to
 * BlockMenuItemListener, along with the adapter and the user captured for this row.
 */
package chatui;

import android.view.View;
import android.widget.PopupMenu;

import com.evdelia.messenger.chat.messaging.R;

import java.util.Objects;

import models.User;

public final class BlockMenuClickListener implements View.OnClickListener {


    public final UsersAdapter adapter;
    public final User user;

    public BlockMenuClickListener(UsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        UsersAdapter adapter = this.adapter;
        User user = this.user;
        // A null adapter fails here with NullPointerException before any menu is built.
        Objects.requireNonNull(adapter);
        PopupMenu popupmenu = new PopupMenu(v.getContext(), v);

        // Now we need to inflate the PopupMenu.
        popupmenu.inflate(R.menu.pop_up_menu_block);
        popupmenu.setOnMenuItemClickListener(new BlockMenuItemListener(adapter, user));
        popupmenu.show();
    }
}
