package chatui;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.evdelia.messenger.chat.messaging.R;

import compat.ContextHelper;

import models.AppItem;

import tabs.TabIntent;

/**
 * Opens the app's url in a custom tab whose toolbar is tinted with the theme color.
 */
public final class CustomTabsClickListener implements View.OnClickListener {

    public final AppsAdapter appsAdapter;
    public final AppItem app;

    public CustomTabsClickListener(AppsAdapter appsAdapter, AppItem app) {
        this.appsAdapter = appsAdapter;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {

        Uri webPage = Uri.parse(app.url);
        TabIntent.Builder builder = new TabIntent.Builder();
        Context context = appsAdapter.context;
        Object lock = ContextHelper.lock;
        // Setting the top byte forces full alpha, so 0x80336699 becomes 0xff336699 and the toolbar
        // is never translucent.
        Integer toolbarColor = ContextHelper.Api23.getColor(context, R.color.theme_color) | 0xff000000;
        // The scheme params are created on first use, and later clicks reuse the same builder
        // field.
        if (builder.colorSchemeParams == null) {
            builder.colorSchemeParams = new SparseArray<>();
        }
        SparseArray colorSchemeParams = builder.colorSchemeParams;
        BaseBundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        // Toolbar color for color scheme 1
        colorSchemeParams.put(1, bundle);
        // build reads the scheme params, so the color has to be put in before this call.
        TabIntent customTabsIntent = builder.build();
        customTabsIntent.open(appsAdapter.context, webPage);
    }
}
