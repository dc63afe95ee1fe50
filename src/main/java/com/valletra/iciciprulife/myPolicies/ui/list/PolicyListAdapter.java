package com.valletra.iciciprulife.myPolicies.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetail;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyObj;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

/**
 * One row per policy: name, number, status, premium and next due date; a tap reports the policy.
 */
public class PolicyListAdapter extends RecyclerView.Adapter<PolicyListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PolicyDetail> policies;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClicked(PolicyObj policy);
    }

    public PolicyListAdapter(Context context, ArrayList<PolicyDetail> policies, OnItemClickListener listener) {
        this.context = context;
        this.policies = policies;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_policy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PolicyObj policy = policies.get(position).getPolicyObj();
        holder.txtName.setText(policy.getPolicyName());
        holder.txtNumber.setText(policy.getPolicyNumber());
        holder.txtStatus.setText(policy.getPolicyStatus());
        holder.txtPremium.setText(context.getString(R.string.rupee).concat(AppUtils.formatAsDecimalNumber(policy.getPremiumAmount())));
        holder.txtDueDate.setText(policy.getNextDueDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(policy);
            }
        });
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtNumber, txtStatus, txtPremium, txtDueDate;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.itemPolicyList_txtName);
            txtNumber = itemView.findViewById(R.id.itemPolicyList_txtNumber);
            txtStatus = itemView.findViewById(R.id.itemPolicyList_txtStatus);
            txtPremium = itemView.findViewById(R.id.itemPolicyList_txtPremium);
            txtDueDate = itemView.findViewById(R.id.itemPolicyList_txtDueDate);
        }
    }
}
