package app.analytics.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdelia.messenger.chat.messaging.R;

/**
 * The banner row banner2: the row and the container its ad view goes into.
 */
public final class Banner2Binding {
    public final LinearLayout rootView;
    public final RelativeLayout adContainer;

    public Banner2Binding(LinearLayout rootView, RelativeLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public static Banner2Binding bind(View rootView) {
        RelativeLayout adContainer = rootView.findViewById(R.id.adContainer2);
        return new Banner2Binding((LinearLayout) rootView, adContainer);
    }
}
