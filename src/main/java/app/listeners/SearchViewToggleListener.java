/*
 * Click handler that puts the search screen back into its input state. It hides the result card
 * and action row and shows the search card, reversing what UserSearchTask does on a match.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.SearchActivity;

public final class SearchViewToggleListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchViewToggleListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.resultCard.setVisibility(View.GONE);
        activity.binding.actionRow.setVisibility(View.GONE);
        activity.binding.searchCard.setVisibility(View.VISIBLE);
    }
}
