/*
 * Opens an app entry's url in a Custom Tab, using the app's theme colour for the toolbar of the
 * light colour scheme.
 */
package chatui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.evdelia.messenger.chat.messaging.R;

import models.AppItem;

public final class CustomTabsClickListener implements View.OnClickListener {

    public final AppsAdapter appsAdapter;
    public final AppItem app;

    public CustomTabsClickListener(AppsAdapter appsAdapter, AppItem app) {
        this.appsAdapter = appsAdapter;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {

        // A null url makes Uri.parse throw NullPointerException before the tab is built.
        Uri webPage = Uri.parse(app.url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Context context = appsAdapter.context;
        // OR-ing with 0xff000000 forces the alpha byte to opaque, so a resource colour of
        // 0x00336699 becomes 0xff336699.
        Integer toolbarColor = ContextCompat.getColor(context, R.color.theme_color) | 0xff000000;
        CustomTabColorSchemeParams.Builder colorSchemeParams = new CustomTabColorSchemeParams.Builder();
        if (toolbarColor != null) {
            colorSchemeParams.setToolbarColor(toolbarColor);
        }
        // Toolbar color for the light color scheme
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, colorSchemeParams.build());
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(appsAdapter.context, webPage);
    }
}
