/*
 * Groups ten dashboard views into final fields set once by the constructor. Nothing here looks
 * views up or checks them, so the caller must pass views from the inflated layout in the
 * constructor's order. Click handling lives in separate listeners that hold the dashboard
 * activity: DashboardHomeClickListener for the messenger button and DashboardShareClickListener
 * for the share text and icon.
 */
package app.analytics.events;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the dashboard (activity_dashboard) that its code uses.
 */
public final class ActivityDashboardBinding {
    public final RelativeLayout rootView;
    public final Button btnMessenger;
    public final CardView cardProfileCard;
    public final ImageView imagePrivacy;
    public final ImageView imageShare;
    public final CircleImageView profileImageDash;
    public final RecyclerView recyclerDash;
    public final TextView textPrivacy;
    public final TextView textShare;
    public final TextView welcomeUser;

    /**
     * Two parameters are ImageViews and three are TextViews, so swapping arguments of the same
     * type compiles and binds the wrong view without any error.
     */
    public ActivityDashboardBinding(RelativeLayout rootView, Button btnMessenger, CardView cardProfileCard, ImageView imagePrivacy, ImageView imageShare, CircleImageView profileImageDash, RecyclerView recyclerDash, TextView textPrivacy, TextView textShare, TextView welcomeUser) {
        this.rootView = rootView;
        this.btnMessenger = btnMessenger;
        this.cardProfileCard = cardProfileCard;
        this.imagePrivacy = imagePrivacy;
        this.imageShare = imageShare;
        this.profileImageDash = profileImageDash;
        this.recyclerDash = recyclerDash;
        this.textPrivacy = textPrivacy;
        this.textShare = textShare;
        this.welcomeUser = welcomeUser;
    }
}
