/*
 * Binds a list of FundResponse rows into item_funds views for a RecyclerView, showing the fund
 * name, subtitle, asset class, latest NAV and one performance figure. Which figure appears depends
 * on periodIndex, which is set at construction and can be changed later through setPeriodIndex,
 * and that change redraws every row. The adapter stores the caller's list reference without
 * copying it, so the caller owns the list and must notify the adapter when it changes.
 */
package com.valletra.iciciprulife.fundPerfomance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;

import java.util.ArrayList;

public class FundListAdapter extends RecyclerView.Adapter<FundListAdapter.ViewHolder> {

    /**
     * Valid values of periodIndex run from 0 to 7 in this order, and getPercent maps each one to a
     * single performance field.
     */
    private final int PERIOD_1_MONTH = 0;
    private final int PERIOD_6_MONTH = 1;
    private final int PERIOD_1_YEAR = 2;
    private final int PERIOD_2_YEAR = 3;
    private final int PERIOD_3_YEAR = 4;
    private final int PERIOD_4_YEAR = 5;
    private final int PERIOD_5_YEAR = 6;
    private final int PERIOD_SINCE_INCEPTION = 7;

    private Context context;
    private ArrayList<FundResponse> arrayList;
    private int periodIndex;
    private FundListAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public FundListAdapter(Context context, ArrayList<FundResponse> arrayList, int periodIndex, OnItemClickListener itemClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.periodIndex = periodIndex;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_funds, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        position = holder.getAdapterPosition();
        FundResponse fundResponse = arrayList.get(position);
        holder.txtTitle.setText(fundResponse.getFund());
        holder.txtSubtitle.setText(fundResponse.getSfin());
        holder.txtType.setText(fundResponse.getAssetClass());
        holder.txtNav.setText(fundResponse.getNavlatest());
        holder.txtPercent.setText(getPercent(fundResponse));
    }

    /**
     * Picks the performance string for the current periodIndex; for example, index 2 returns
     * perf1Year. Index 7, since inception, joins the inception figure, a newline and the inception
     * date in parentheses, so that cell shows two lines. Any index outside 0 to 7 falls through
     * the switch to the one-day figure.
     */
    private String getPercent(FundResponse response) {

        switch (periodIndex) {
            case PERIOD_1_MONTH:
                return response.getPerf1Month();
            case PERIOD_6_MONTH:
                return response.getPerf6Month();
            case PERIOD_1_YEAR:
                return response.getPerf1Year();
            case PERIOD_2_YEAR:
                return response.getPerf2Year();
            case PERIOD_3_YEAR:
                return response.getPerf3Year();
            case PERIOD_4_YEAR:
                return response.getPerf4Year();
            case PERIOD_5_YEAR:
                return response.getPerf5Year();
            case PERIOD_SINCE_INCEPTION:
                return response.getPerfInception().concat("\n(").concat(response.getInceptionDate()).concat(")");
        }

        return response.getPerf1Day();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the five TextViews of one item_funds row so that binding does not search the view
     * tree again each time the row is reused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtSubtitle, txtType, txtPercent, txtNav;

        ViewHolder(View view) {
            super(view);

            txtTitle = view.findViewById(R.id.itemFunds_txtTitle);
            txtSubtitle = view.findViewById(R.id.itemFunds_txtSubtitle);
            txtType = view.findViewById(R.id.itemFunds_txtType);
            txtPercent = view.findViewById(R.id.txitemFunds_txtPercent);
            txtNav = view.findViewById(R.id.itemFunds_txtNav);
        }
    }

    /**
     * Changes the period shown in every row at once; notifyDataSetChanged rebinds all visible rows
     * because each row's percent depends on this one shared value.
     */
    public void setPeriodIndex(int index) {
        this.periodIndex = index;
        notifyDataSetChanged();
    }

}
