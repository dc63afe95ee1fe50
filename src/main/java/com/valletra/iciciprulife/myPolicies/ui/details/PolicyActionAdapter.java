/*
 * Shows each PolicyAction's display text in a row inflated from item_policy_action and passes row
 * taps to an OnItemClickListener as adapter positions, leaving the caller to look up the action.
 * The list and listener are held as given, so neither may be null: getItemCount calls size() and
 * every click calls the listener.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.myPolicies.model.tabs.PolicyAction;

import java.util.List;

@Deprecated
public class PolicyActionAdapter extends RecyclerView.Adapter<PolicyActionAdapter.ViewHolder> {

    private Context context;
    private List<PolicyAction> actionList;
    private OnItemClickListener itemClickListener;

    public PolicyActionAdapter(Context ctx, List<PolicyAction> actionList, OnItemClickListener listener) {
        this.context = ctx;
        this.actionList = actionList;
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_policy_action, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        viewHolder.txtTitle.setText(actionList.get(i).getDisplayText());

        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than taken from the bound index
                // i, so it follows items that moved since binding; it is RecyclerView.NO_POSITION
                // (-1) if the row is being removed.
                itemClickListener.onItemClicked(viewHolder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return actionList.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.itemPolicyTab_txtTitle);
        }

    }

}
