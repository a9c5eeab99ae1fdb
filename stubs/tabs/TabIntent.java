// Stands in under an invented name for androidx.browser's CustomTabsIntent, handing on to it: the builder's
// color scheme params hold each scheme's toolbar color.
package tabs;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

public final class TabIntent {
    private final CustomTabsIntent intent;

    TabIntent(CustomTabsIntent intent) {
        this.intent = intent;
    }

    /** Opens the page in a custom tab. */
    public void open(Context context, Uri url) {
        intent.launchUrl(context, url);
    }

    public static final class Builder {
        public SparseArray<Bundle> colorSchemeParams;

        public TabIntent build() {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            for (int i = 0; colorSchemeParams != null && i < colorSchemeParams.size(); i++) {
                Bundle params = colorSchemeParams.valueAt(i);
                CustomTabColorSchemeParams.Builder scheme = new CustomTabColorSchemeParams.Builder();
                if (params.containsKey(CustomTabsIntent.EXTRA_TOOLBAR_COLOR)) {
                    scheme.setToolbarColor(params.getInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR));
                }
                builder.setColorSchemeParams(colorSchemeParams.keyAt(i), scheme.build());
            }
            return new TabIntent(builder.build());
        }
    }
}
