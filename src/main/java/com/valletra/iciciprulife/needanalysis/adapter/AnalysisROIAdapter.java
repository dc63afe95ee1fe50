/*
 * Lists return-on-investment choices as selectable rows, one item_need_analysis_roi per
 * NeedAnalysisROI. As in the calculation-method list, the selection is kept in each item's state
 * flag. Tapping anywhere on a row's container sets that flag, clears the others, refreshes all
 * rows and passes the ROI text to the listener. Binding picks the blue or gray styling from the
 * flag.
 */
package com.valletra.iciciprulife.needanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisROI;

import java.util.ArrayList;

public class AnalysisROIAdapter extends RecyclerView.Adapter<AnalysisROIAdapter.MyViewHolder> {
    /**
     * Registered through setOnROIClickedListener and called on every tap with no null check, so it
     * must be set before the rows are shown.
     */
    OnROIItemClickedListener mCallback;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    private final ArrayList<NeedAnalysisROI> items;
    int select;

    public AnalysisROIAdapter(Context context, int resource, ArrayList<NeedAnalysisROI> items) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mResource = resource;
        this.items = items;
    }

    @Override
    public AnalysisROIAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_need_analysis_roi, parent, false);

        return new AnalysisROIAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AnalysisROIAdapter.MyViewHolder holder, final int position) {

        //Getting the data of the specified of position
        final NeedAnalysisROI offerData = items.get(position);

        //Setting the TextView text to the ROI value
        holder.offTypeTv.setText(offerData.getROI());

        // The whole container is the tap target here, unlike the method list, where only the text
        // reacts.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.lnlMainContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four rows and the third tapped, indexes 0, 1 and 3 get state false and
                // index 2 gets true, leaving one highlighted row after the refresh.
                for(int i = 0;i<items.size();i++)
                {
                    if(i==position) {
                        NeedAnalysisROI offerData = items.get(holder.getAdapterPosition());
                        offerData.setROI(items.get(holder.getAdapterPosition()).getROI());
                        offerData.setState(true);
                    }
                    else
                    {
                        NeedAnalysisROI offerData = items.get(i);
                        offerData.setROI(items.get(i).getROI());
                        offerData.setState(false);
                    }
                }
                // Every row is rebound so the previously chosen rate drops back to gray.
                notifyDataSetChanged();
                // Passes only the ROI string, taken from the item this row was bound with, rather
                // than the whole item.
                mCallback.ItemROIClicked(offerData.getROI());
            }
        });

        // Both styles are set explicitly because recycled holders keep their last background and
        // text colour.
        if(offerData.getState())
        {
            holder.lnlMainContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_dark_blue_rounded_need_analysis));
            holder.offTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        else {
            holder.lnlMainContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_dark_gray_rounded_need_anaylsis));
            holder.offTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView offTypeTv;
        public LinearLayout lnlMainContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            offTypeTv = (TextView) itemView.findViewById(R.id.mtxtROI);
            lnlMainContainer = itemView.findViewById(R.id.lnl_main_container);
        }
    }
    public void setOnROIClickedListener(OnROIItemClickedListener listener){
        mCallback = listener;
    }
    public interface OnROIItemClickedListener{
        public void ItemROIClicked(String roi);

    }

}
