package app.analytics.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdelia.messenger.chat.messaging.R;

/**
 * The banner row banner1: the row and the container its ad view goes into.
 */
public final class Banner1Binding {
    public final LinearLayout rootView;
    public final RelativeLayout adContainer;

    public Banner1Binding(LinearLayout rootView, RelativeLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public static Banner1Binding bind(View rootView) {
        RelativeLayout adContainer = rootView.findViewById(R.id.adContainer);
        return new Banner1Binding((LinearLayout) rootView, adContainer);
    }
}
