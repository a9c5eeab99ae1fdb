/*
 * Holds the find-a-friend screen's views in final fields set once by the constructor: the email
 * input with its error text, the search card, and the result card with its avatar, name, email and
 * action row. It does no lookups of its own.
 */
package app.analytics.events;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the find-a-friend screen (activity_search) that its code uses.
 */
public final class ActivitySearchBinding {
    public final EditText emailInput;
    public final TextView emailError;
    public final CardView searchCard;
    public final CardView resultCard;
    public final LinearLayout actionRow;
    public final CircleImageView avatarView;
    public final TextView nameView;
    public final TextView emailView;

    /**
     * emailError, nameView and emailView are all TextViews, and searchCard and resultCard are both
     * CardViews, so arguments swapped within those pairs still compile.
     */
    public ActivitySearchBinding(EditText emailInput, TextView emailError, CardView searchCard, CardView resultCard, LinearLayout actionRow, CircleImageView avatarView, TextView nameView, TextView emailView) {
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.searchCard = searchCard;
        this.resultCard = resultCard;
        this.actionRow = actionRow;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.emailView = emailView;
    }
}
