/*
 * Shows app entries, each with a Picasso-loaded icon and a name. The entry at position 0 opens
 * MainActivity and every other entry opens its url in a Custom Tab. The click listeners launch
 * through the adapter's context field, so that context must stay usable while the list is shown.
 */
package chatui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.messenger.chat.messaging.R;

import java.util.List;
import java.util.Objects;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import models.AppItem;

public final class AppsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount follows the caller's list and the caller must notify the
     * adapter after changing it.
     */
    public final List<AppItem> apps;
    public Context context;

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;

        public AppViewHolder(View view) {
            super(view);

            this.appIcon = (ImageView) view.findViewById(R.id.appIconRecycler);
            this.appName = (TextView) view.findViewById(R.id.appNameRecycler);
        }
    }

    public AppsAdapter(List<AppItem> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // Position 0 is the only entry given OpenMainActivityListener; apart from the click
        // target, both branches bind the icon and name the same way.
        if (position == 0) {
            AppItem app = apps.get(0);

            Picasso imageLoader = Picasso.get();
            int iconRes = app.iconRes;
            Objects.requireNonNull(imageLoader);
            // A zero iconRes makes binding throw IllegalArgumentException before any image load is
            // started.
            if (iconRes == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            RequestCreator request = imageLoader.load(iconRes);
            request.placeholder(R.drawable.person_placeholder);
            // The placeholder shows while the icon loads, and no callback is registered for the
            // load's outcome.
            request.into(holder.appIcon, null);
            holder.appName.setText(app.name);
            holder.appIcon.setOnClickListener(new OpenMainActivityListener(this));
        } else {
            AppItem app = apps.get(position);

            Picasso imageLoader = Picasso.get();
            int iconRes = app.iconRes;
            Objects.requireNonNull(imageLoader);
            if (iconRes == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            RequestCreator request = imageLoader.load(iconRes);
            request.placeholder(R.drawable.person_placeholder);
            request.into(holder.appIcon, null);
            holder.appName.setText(app.name);
            // Each bind attaches a new listener that captures this row's AppItem, so a recycled
            // holder never keeps the url of a previous item.
            holder.appIcon.setOnClickListener(new CustomTabsClickListener(this, app));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.display_app_layout, parent, false);
        return new AppViewHolder(view);
    }
}
