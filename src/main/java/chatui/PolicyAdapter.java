/*
 * Shows a list of policy strings, one text row per string.
 */
package chatui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.messenger.chat.messaging.R;

import java.util.ArrayList;

public final class PolicyAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount follows the caller's list and the caller must notify the
     * adapter after changing it.
     */
    public ArrayList<String> policies;

    public static final class PolicyViewHolder extends RecyclerView.ViewHolder {
        public TextView policyText;

        public PolicyViewHolder(View view) {
            super(view);
            this.policyText = (TextView) view.findViewById(R.id.policyPointsRecycler);
        }
    }

    public PolicyAdapter(ArrayList<String> policies) {
        this.policies = policies;
    }

    @Override
    public final int getItemCount() {
        return this.policies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PolicyViewHolder holder = (PolicyViewHolder) viewHolder;
        // Binding only sets the text, so a recycled row shows the string for its new position.
        holder.policyText.setText(policies.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gdpr_policies, parent, false);
        return new PolicyViewHolder(view);
    }
}
