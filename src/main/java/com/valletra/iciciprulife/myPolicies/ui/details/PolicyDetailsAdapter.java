/*
 * Lays out a list of PolicyDetailModel title/value pairs, choosing for each row between a nominee
 * layout, a rider header and a plain title/value line based on the row's title text. Each bind
 * sets every visibility it touches, because recycled ViewHolders keep the state left by the
 * previous row.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;

import java.util.ArrayList;

class PolicyDetailsAdapter extends RecyclerView.Adapter<PolicyDetailsAdapter.ViewHolder> {

    private Context context;

    private ArrayList<PolicyDetailModel> dataList;

    public PolicyDetailsAdapter(Context context, ArrayList<PolicyDetailModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_policy_details_policy_details, parent, false);
        return new PolicyDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the passed position; a null title
        // on any model throws at the contains check below.
        PolicyDetailModel policyDetailVO = dataList.get(holder.getAdapterPosition());

        // Case-sensitive substring match: "Nominee Name" shows the nominee block with
        // tvTitle1/tvValue1 and hides llMain, while "nominee" falls to the else branch.
        if (policyDetailVO.getTitle().contains("Nominee")) {
            holder.llNominee.setVisibility(View.VISIBLE);
            holder.llMain.setVisibility(View.GONE);
            holder.tvTitle1.setText(policyDetailVO.getTitle());
            holder.tvValue1.setText(policyDetailVO.getValue());
        } else {
            holder.llNominee.setVisibility(View.GONE);
            holder.llMain.setVisibility(View.VISIBLE);
        }

        // Checked independently of the nominee test, so a nominee row still fills tvTitle/tvValue
        // even though their llMain container is hidden. Only the exact title "Rider/Coverage", in
        // any letter case, swaps the pair for a header showing the title alone.
        if (policyDetailVO.getTitle().equalsIgnoreCase("Rider/Coverage")) {
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvValue.setVisibility(View.GONE);
            holder.tvRiderHeader.setVisibility(View.VISIBLE);
            holder.tvRiderHeader.setText(policyDetailVO.getTitle());
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvValue.setVisibility(View.VISIBLE);
            holder.tvRiderHeader.setVisibility(View.GONE);
            holder.tvTitle.setText(policyDetailVO.getTitle());
            holder.tvValue.setText(policyDetailVO.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvValue, tvRiderHeader;
        LinearLayout llMain, llNominee;
        TextView tvTitle1, tvValue1;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemPolDet_tvTitle);
            tvValue = itemView.findViewById(R.id.itemPolDet_tvValue);
            tvRiderHeader = itemView.findViewById(R.id.itemPolViewDetail_tvRiderHeader);
            llMain = itemView.findViewById(R.id.itemPolDet_llMain);
            llNominee = itemView.findViewById(R.id.itemPolDet_llNomiee);
            tvTitle1 = itemView.findViewById(R.id.itemPolDet_tvTitle1);
            tvValue1 = itemView.findViewById(R.id.itemPolDet_tvValue1);
        }
    }
}
