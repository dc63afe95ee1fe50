/*
 * Feeds a RecyclerView whose first row is a pie chart of fund values with their total, and whose
 * other rows each show one fund. The constructor builds the chart data once from the list and
 * gives each fund a color from a repeating palette. Binding row 0 attaches that data to the chart
 * and sums the total again, and binding row n shows fund n-1. The list is held by reference, so
 * later changes to it reach the fund rows and the total but not the slices already built.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailsFundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder; position 0 is the only graph
     * row.
     */
    private static final int VIEW_TYPE_GRAPH = 100;
    private static final int VIEW_TYPE_DETAILS = 200;

    private Context context;

    private ArrayList<FundDetails> fundList;

    /**
     * Built once in the constructor and reused each time the chart row is bound.
     */
    private PieData pieData;

    public PolicyDetailsFundAdapter(Context context, ArrayList<FundDetails> fundList) {
        this.context = context;
        this.fundList = fundList;

        initGraphData(fundList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GRAPH) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_policy_details_fund_chart, parent, false);
            return new ViewHolderGraph(view);
        } else if (viewType == VIEW_TYPE_DETAILS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_policy_details_fund_details, parent, false);
            return new ViewHolderDetails(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each time row 0 is bound, the data is applied again and loadDataToChart restarts the
        // animation; invalidate then forces a redraw, and the total is summed again from fundList.
        if (getItemViewType(position) == VIEW_TYPE_GRAPH) {
            ViewHolderGraph viewHolder = (ViewHolderGraph) holder;

            loadDataToChart(viewHolder.itemPolDetFundChart_graph, pieData);
            viewHolder.itemPolDetFundChart_graph.invalidate();

            viewHolder.itemPolDetFundChart_tvValue.setText(getTotalFundValue());
        }

        if (getItemViewType(position) == VIEW_TYPE_DETAILS) {
            ViewHolderDetails viewHolder = (ViewHolderDetails) holder;

            // position 0 is the chart, so fund rows start at index 1
            FundDetails fundObj = fundList.get(position - 1);

            viewHolder.actPolicyDet_tvFundName.setText(fundObj.getFundName());
            viewHolder.actPolicyDet_tvNAV.setText(fundObj.getNav());
            viewHolder.actPolicyDet_tvValue.setText(AppUtils.formatDoubleNumber(fundObj.getFundValue()));
            viewHolder.actPolicyDet_tvUnits.setText(fundObj.getUnit());
            viewHolder.actPolicyDet_tvPercent.setText(fundObj.getFundAllocPercentage());
        }

    }


    @Override
    public int getItemCount() {
        // Adds one row for the chart, so three funds give four rows, and an empty list still shows
        // the chart row with a total of zero.
        return fundList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_GRAPH;
        } else {
            return VIEW_TYPE_DETAILS;
        }
    }

    private void initGraphData(ArrayList<FundDetails> fundDetails) {
        List<Integer> colors = new ArrayList<>();

        // addColors returns at least as many colors as there are funds, so colors.get(i) below
        // stays in range.
        colors = addColors(fundDetails.size(), colors);
        ArrayList<PieEntry> yValuesDeposits = new ArrayList<PieEntry>();

        for (int i = 0; i < fundDetails.size(); i++) {
            FundDetails obj = fundDetails.get(i);
            // Each slice uses the color at the same index; null or empty fund values count as
            // zero, as in getTotalFundValue.
            String fundValue = obj.getFundValue();
            // Float.parseFloat reads text such as 1234.50 but throws NumberFormatException for
            // other non-numeric text, which aborts the adapter's construction.
            float sliceValue = (fundValue != null && !fundValue.isEmpty()) ? Float.parseFloat(fundValue) : 0f;
            yValuesDeposits.add(new PieEntry(sliceValue, obj.getFundName(), colors.get(i)));
        }

        PieDataSet depositsSet = dataSetConfig(yValuesDeposits, colors, "");

        pieData = new PieData(depositsSet);
    }

    private PieDataSet dataSetConfig(ArrayList<PieEntry> yValuesDeposits, List<Integer> colors, String title) {
        PieDataSet depositsSet = new PieDataSet(yValuesDeposits, title);

        depositsSet.setColors(colors);

        // Puts a 4f gap between slices and draws each slice value in white at text size 15 over
        // the palette colors.
        depositsSet.setSliceSpace(4f);

        depositsSet.setValueTextSize(15f);
        depositsSet.setValueTextColor(ContextCompat.getColor(context, R.color.white));

        return depositsSet;
    }

    private void loadDataToChart(PieChart pieChart, PieData pieData) {

        // Entry labels are both disabled and made transparent, so funds are told apart only by the
        // slice values and the centered legend, which lists each entry's fund name.
        pieChart.setData(pieData);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDescription(null);
        pieChart.setRotationEnabled(false);
        pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.transparent));
        pieChart.setDrawMarkers(false);
        pieChart.setDrawEntryLabels(false);
        // Runs for 1000 ms on each axis every time the chart row binds.
        pieChart.animateXY(1000, 1000);
        pieChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    // repeats the four brand colors until there is at least one per fund
    private List<Integer> addColors(int size, List<Integer> colors) {
        // Each call adds one block of four colors and recurses while there are fewer colors than
        // funds. Six funds get four colors on the first pass and eight on the second, then it
        // stops; zero to four funds get exactly four.
        List<Integer> tempColors = new ArrayList();
        tempColors.add(ContextCompat.getColor(context, R.color.iciciMaroon));
        tempColors.add(ContextCompat.getColor(context, R.color.iciciOrange));
        tempColors.add(ContextCompat.getColor(context, R.color.iciciBlue));
        tempColors.add(ContextCompat.getColor(context, R.color.iciciLightBlue));

        colors.addAll(tempColors);
        if (size > colors.size()) {
            addColors(size, colors);
        }
        return colors;
    }

    private String getTotalFundValue() {
        double totalFundVal = 0.0;
        for (FundDetails fundObj : fundList) {
            // Skips null or empty values, so 1000.5 and an empty value total 1000.5. The sum goes
            // through String.valueOf before AppUtils formats it.
            if (fundObj.getFundValue() != null && !fundObj.getFundValue().isEmpty()) {
                totalFundVal += Double.parseDouble(fundObj.getFundValue());
            }
        }
        return AppUtils.formatDoubleNumber(String.valueOf(totalFundVal));
    }

    public class ViewHolderGraph extends RecyclerView.ViewHolder {

        public TextView itemPolDetFundChart_tvTitle;
        public PieChart itemPolDetFundChart_graph;
        public TextView itemPolDetFundChart_tvValue;

        public ViewHolderGraph(View view) {
            super(view);
            itemPolDetFundChart_tvTitle = view.findViewById(R.id.itemPolDetFundChart_tvTitle);
            itemPolDetFundChart_tvValue = view.findViewById(R.id.itemPolDetFundChart_tvValue);
            itemPolDetFundChart_graph = view.findViewById(R.id.itemPolDetFundChart_graph);
        }
    }

    public class ViewHolderDetails extends RecyclerView.ViewHolder {

        public TextView actPolicyDet_tvFundName;
        public TextView actPolicyDet_tvNAV;
        public TextView actPolicyDet_tvValue;
        public TextView actPolicyDet_tvUnits;
        public TextView actPolicyDet_tvPercent;

        public ViewHolderDetails(View view) {
            super(view);

            actPolicyDet_tvFundName = view.findViewById(R.id.actPolicyDet_tvFundName);
            actPolicyDet_tvNAV = view.findViewById(R.id.actPolicyDet_tvNAV);
            actPolicyDet_tvValue = view.findViewById(R.id.actPolicyDet_tvValue);
            actPolicyDet_tvUnits = view.findViewById(R.id.actPolicyDet_tvUnits);
            actPolicyDet_tvPercent = view.findViewById(R.id.actPolicyDet_tvPercent);

        }
    }
}
