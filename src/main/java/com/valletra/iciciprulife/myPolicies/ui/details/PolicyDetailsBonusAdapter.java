/*
 * Shows a policy's bonus figures as a list headed by a pie chart. The constructor keeps the
 * ViewBonusDetailResponse, pulls out its yearly bonus list and builds the PieData once, and every
 * bind of position 0 hands that same data to the chart. When the yearly list is null the rows are
 * the chart plus one row of four category amounts; otherwise they are the chart plus one row per
 * year.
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusDetailResponse;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusResponse;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailsBonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int VIEW_TYPE_GRAPH = 100;
    private final static int VIEW_TYPE_DETAILS = 200;
    private final static int VIEW_TYPE_YEAR_LIST = 300;
    /**
     * Taken from the response once in the constructor; getItemCount and getItemViewType test it
     * only for null, while initGraphData also treats an empty list like a missing one.
     */
    private final ArrayList<ViewBonusResponse> viewBonusList;
    /**
     * Built once in the constructor and reused on every bind of the chart row.
     */
    private PieData pieData;
    private Context context;
    private ViewBonusDetailResponse viewBonusDetailResponse;


    public PolicyDetailsBonusAdapter(Context context, ViewBonusDetailResponse response) {
        this.context = context;
        this.viewBonusDetailResponse = response;
        this.viewBonusList = response.getViewBonusResponse();

        initGraphData();
    }

    /**
     * A non-empty yearly list gives one slice per year; a null or empty list falls back to the
     * four categories. With an empty but non-null list, getItemCount returns 1, so only the chart,
     * drawn from category data, is shown and no details row appears.
     */
    private void initGraphData() {
        if (viewBonusList != null && viewBonusList.size() > 0) {
            setPieDataForYearlyBonus();
        } else {
            setPieDataForCategoryBonus();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_GRAPH) {
            return new ViewHolderGraph(LayoutInflater.from(context).inflate(R.layout.item_policy_details_fund_chart, parent, false));

        } else if (viewType == VIEW_TYPE_DETAILS) {
            return new ViewHolderDetails(LayoutInflater.from(context).inflate(R.layout.item_policy_details_bonus_details, parent, false));
        } else if (viewType == VIEW_TYPE_YEAR_LIST) {
            return new ViewHolderYear(LayoutInflater.from(context).inflate(R.layout.item_policy_details_bonus_year, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_GRAPH) {
            ViewHolderGraph holder1 = (ViewHolderGraph) holder;
            // The chart is refilled and its one-second animation restarts each time this row is
            // bound, and invalidate forces a redraw with the new data.
            loadDataToChart(holder1.itemPolDetFundChart_graph, pieData);
            holder1.itemPolDetFundChart_graph.invalidate();
            
            holder1.itemPolDetFundChart_tvTitle.setText(("Total Bonus " + context.getString(R.string.rupee_sign)) + ": ");

            String bonus = viewBonusDetailResponse.getTotalBonus();
            // The value is set only when non-empty, so otherwise the view keeps its layout text or
            // a value from an earlier bind.
            if (bonus != null && !bonus.isEmpty())
                holder1.itemPolDetFundChart_tvValue.setText(bonus);
        }

        if (viewType == VIEW_TYPE_DETAILS) {
            ViewHolderDetails holder2 = (ViewHolderDetails) holder;
            // The four category amounts are shown as the response returns them, whereas the chart
            // parses the same strings into numbers.
            holder2.tvRevisionary.setText(viewBonusDetailResponse.getRevisionaryBonus());
            holder2.tvGuaranteed.setText(viewBonusDetailResponse.getGuaranteedBonus());
            holder2.tvOneTime.setText(viewBonusDetailResponse.getOneTimeBonus());
            holder2.tvTerminal.setText(viewBonusDetailResponse.getTerminalBonus());
        }

        if (viewType == VIEW_TYPE_YEAR_LIST) {
            // Minus one because position 0 is the chart: with three years the count is 4 and
            // positions 1 to 3 read indices 0 to 2.
            ViewBonusResponse data = viewBonusList.get(position - 1);

            ViewHolderYear holder2 = (ViewHolderYear) holder;
            holder2.tvYear.setText(data.getBonusAccYear());
            holder2.tvAmount.setText(data.getBonusAccAmt());
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the chart; a null list means the chart plus the single details row,
        // hence 2.
        if (viewBonusList != null) {
            return viewBonusList.size() + 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_GRAPH;
        } else {
            // Only position 0 is the chart; every later position takes its type from whether the
            // yearly list exists, which matches the counts in getItemCount.
            if (viewBonusList != null) {
                return VIEW_TYPE_YEAR_LIST;
            } else {
                return VIEW_TYPE_DETAILS;
            }
        }
    }

    private void setPieDataForCategoryBonus() {
        ArrayList<Integer> colorList = new ArrayList<>();
        // Four colours, one per category slice; getEntry reads indices 0 to 3, so a shorter list
        // would throw IndexOutOfBoundsException.
        List<Integer> colors = AppUtils.addColors(context, 4, colorList);

        PieDataSet dataSet = dataSetConfig(getEntry(colors), colors, "");
        pieData = new PieData(dataSet);
    }

    /**
     * Each bonus string is parsed as a float after commas are removed; a null or empty value
     * counts as zero.
     */
    private ArrayList<PieEntry> getEntry(List<Integer> colorList) {
        ArrayList<PieEntry> dataList = new ArrayList<>();
        dataList.add(new PieEntry(parseBonus(viewBonusDetailResponse.getRevisionaryBonus()), context.getString(R.string.bonus_revisionary), colorList.get(0)));
        dataList.add(new PieEntry(parseBonus(viewBonusDetailResponse.getGuaranteedBonus()), context.getString(R.string.bonus_guaranteed), colorList.get(1)));
        dataList.add(new PieEntry(parseBonus(viewBonusDetailResponse.getOneTimeBonus()), context.getString(R.string.bonus_one_time), colorList.get(2)));
        dataList.add(new PieEntry(parseBonus(viewBonusDetailResponse.getTerminalBonus()), context.getString(R.string.bonus_terminal), colorList.get(3)));

        return dataList;
    }

    private float parseBonus(String value) {
        if (value == null) return 0f;
        String plain = AppUtils.removeComma(value);
        // Float.parseFloat throws NumberFormatException for text that is still not a number after
        // comma removal.
        return plain.isEmpty() ? 0f : Float.parseFloat(plain);
    }

    private void setPieDataForYearlyBonus() {
        ArrayList<Integer> colorList = new ArrayList<>();
        // One colour per year, read by index in the yearly getEntry.
        List<Integer> colors = AppUtils.addColors(context, viewBonusList.size(), colorList);

        PieDataSet dataSet = dataSetConfig(getEntry(viewBonusList, colors), colors, "");
        pieData = new PieData(dataSet);
    }

    private ArrayList<PieEntry> getEntry(ArrayList<ViewBonusResponse> viewBonusList, List<Integer> colorList) {
        ArrayList<PieEntry> dataList = new ArrayList<>();

        for (int i = 0; i < viewBonusList.size(); i++) {
            ViewBonusResponse bonus = viewBonusList.get(i);
            // Unlike parseBonus there is no zero fallback here: an amount that is empty after
            // comma removal makes Float.parseFloat throw NumberFormatException. Each slice is
            // labelled with its year.
            dataList.add(new PieEntry(Float.parseFloat(AppUtils.removeComma(bonus.getBonusAccAmt())), bonus.getBonusAccYear(), colorList.get(i)));
        }

        return dataList;
    }

    private PieDataSet dataSetConfig(ArrayList<PieEntry> dataList, List<Integer> colorList, String title) {
        PieDataSet dataSet = new PieDataSet(dataList, title);
        dataSet.setColors(colorList);

        // Values are not drawn on the slices, so the text size and colour below only matter if
        // value drawing is enabled again.
        dataSet.setDrawValues(false);

        dataSet.setSliceSpace(4f);
        dataSet.setValueTextSize(15f);
        dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.white));
        return dataSet;
    }

    private void loadDataToChart(PieChart pieChart, PieData pieData) {
        pieChart.getLegend().setWordWrapEnabled(true);
        pieChart.setData(pieData);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setDescription(null);

        pieChart.setRotationEnabled(false);
        // Entry labels are both disabled and coloured transparent, so slice names show only in the
        // legend, which wraps words for long lists of years.
        pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.transparent));
        pieChart.setDrawMarkers(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.animateXY(1000, 1000);
    }

    public class ViewHolderDetails extends RecyclerView.ViewHolder {
        TextView tvRevisionary, tvGuaranteed, tvOneTime, tvTerminal;

        ViewHolderDetails(View v) {
            super(v);
            tvRevisionary = v.findViewById(R.id.itemBonusDet_tvRevisionary);
            tvGuaranteed = v.findViewById(R.id.itemBonusDet_tvGuaranteed);
            tvOneTime = v.findViewById(R.id.itemBonusDet_tvOneTime);
            tvTerminal = v.findViewById(R.id.itemBonusDet_tvTerminal);
        }
    }

    public class ViewHolderYear extends RecyclerView.ViewHolder {
        TextView tvYear;
        TextView tvAmount;

        public ViewHolderYear(View v) {
            super(v);
            tvYear = v.findViewById(R.id.itemBonusYear_tvYear);
            tvAmount = v.findViewById(R.id.itemBonusYear_tvAmount);
        }
    }

    public class ViewHolderGraph extends RecyclerView.ViewHolder {

        public PieChart itemPolDetFundChart_graph;
        public TextView itemPolDetFundChart_tvTitle;
        public TextView itemPolDetFundChart_tvValue;

        ViewHolderGraph(View view) {
            super(view);
            itemPolDetFundChart_tvTitle = (TextView) view.findViewById(R.id.itemPolDetFundChart_tvTitle);
            itemPolDetFundChart_tvValue = (TextView) view.findViewById(R.id.itemPolDetFundChart_tvValue);
            itemPolDetFundChart_graph = (PieChart) view.findViewById(R.id.itemPolDetFundChart_graph);
        }
    }


}
