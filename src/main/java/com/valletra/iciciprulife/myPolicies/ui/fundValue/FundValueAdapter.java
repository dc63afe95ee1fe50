/*
 * Turns a list of FundDetails into RecyclerView rows built from item_fund_value. Each row shows
 * the fund name, latest NAV, units and value, plus 1-, 3- and 5-year and since-inception returns
 * read from the object returned by getFundDetailsPO. The adapter keeps the list reference it is
 * given, so its row count always follows that list's size.
 */
package com.valletra.iciciprulife.myPolicies.ui.fundValue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;

import java.util.ArrayList;

/**
 * The activity creates a new instance each time a fund list arrives, rather than updating an
 * existing one.
 */
class FundValueAdapter extends RecyclerView.Adapter<FundValueAdapter.ViewHolder> {

    Context context;
    ArrayList<FundDetails> fundList;

    public FundValueAdapter(Context context, ArrayList<FundDetails> fundList) {
        this.context = context;
        this.fundList = fundList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fund_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row index comes from the holder rather than the position argument before it is used
        // to index fundList.
        int pos = holder.getAdapterPosition();
        FundDetails currentItem = fundList.get(pos);

        holder.txtFundName.setText(currentItem.getFundName());
        holder.txtLatestNav.setText(currentItem.getNav());
        holder.txtUnit.setText(currentItem.getUnit());
        holder.txtValue.setText(currentItem.getFundValue());
        
        // The four return figures come from a nested object on each fund, so every FundDetails in
        // the list is expected to carry one.
        holder.txtReturn1.setText(currentItem.getFundDetailsPO().getFirstYear());
        holder.txtReturn3.setText(currentItem.getFundDetailsPO().getThirdYear());
        holder.txtReturn5.setText(currentItem.getFundDetailsPO().getFifthYear());
        holder.txtReturnInception.setText(currentItem.getFundDetailsPO().getInception());
    }

    @Override
    public int getItemCount() {
        return fundList.size();
    }

    /**
     * Caches the eight text views, looked up once per inflated row, so that rebinding a recycled
     * row does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtFundName;
        TextView txtLatestNav;
        TextView txtUnit;
        TextView txtValue;

        TextView txtReturn1;
        TextView txtReturn3;
        TextView txtReturn5;
        TextView txtReturnInception;


        public ViewHolder(View itemView) {
            super(itemView);
            txtFundName = itemView.findViewById(R.id.itemFundValue_txtFundName);
            txtLatestNav = itemView.findViewById(R.id.itemFundValue_txtLatestNav);
            txtUnit = itemView.findViewById(R.id.itemFundValue_txtUnit);
            txtValue = itemView.findViewById(R.id.itemFundValue_txtValue);
            txtReturn1 = itemView.findViewById(R.id.itemFundValue_txtReturn1);
            txtReturn3 = itemView.findViewById(R.id.itemFundValue_txtReturn3);
            txtReturn5 = itemView.findViewById(R.id.itemFundValue_txtReturn5);
            txtReturnInception = itemView.findViewById(R.id.itemFundValue_txtReturnInception);

        }
    }

}
