/*
 * Lists calculation methods as selectable rows, one item_need_anaylsis_expenses per
 * CalculationMethodDTO. The selection is held in each DTO's state flag. A tap on a row's text
 * rewrites those flags, redraws all rows with notifyDataSetChanged, and reports the tapped item to
 * the registered listener. Binding reads the flag to choose the dark-blue selected look or the
 * gray unselected look.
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
import com.valletra.iciciprulife.needanalysis.model.CalculationMethodDTO;

import java.util.ArrayList;

public class AnalysisCalcuAdapter extends RecyclerView.Adapter<AnalysisCalcuAdapter.MyViewHolder> {
    /**
     * Set through setOnCalculationMethodClickedListener. The click handler calls it without a null
     * check, so it must be registered before rows can be tapped.
     */
    OnItemCalculationMethodClickedListener mCallback;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    /**
     * The adapter changes these DTOs' state flags in place, so the caller's list reflects the
     * current selection too.
     */
    private final ArrayList<CalculationMethodDTO> items;

    public AnalysisCalcuAdapter(Context context, int resource, ArrayList<CalculationMethodDTO> items) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mResource = resource;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_need_anaylsis_expenses, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //Getting the data of the specified of position
        final CalculationMethodDTO offerTypeData = items.get(position);

        //Setting the TextView text to the method name
        holder.offTypeTv.setText(offerTypeData.getMethodname());


        // Only the text view reacts to taps, not the whole container; the listener is attached
        // through InstrumentationCallbacks.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.offTypeTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the whole list: the tapped row's item is marked selected and every other
                // item is cleared. For example, with three methods and the middle one tapped,
                // items 0 and 2 get state false and item 1 gets true, so only row 1 is drawn in
                // dark blue with white text.
                for(int i = 0;i<items.size();i++)
                {
                    if(i==position) {
                        CalculationMethodDTO offerTypeData = items.get(holder.getAdapterPosition());
                        offerTypeData.setMethodname(items.get(holder.getAdapterPosition()).getMethodname());
                        offerTypeData.setState(true);
                    }
                    else
                    {
                        CalculationMethodDTO offerTypeData = items.get(i);
                        offerTypeData.setMethodname(items.get(i).getMethodname());
                        offerTypeData.setState(false);
                    }
                }
                // A full refresh rebinds every visible row so the old selection loses its
                // highlight. Redrawing only the tapped row would leave the previous one still
                // blue.
                notifyDataSetChanged();
                // The listener is called after the flags are updated, so it sees the new selection
                // state.
                mCallback.ItemCalculationMethodClicked(items.get(position));
            }
        });

        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the look of the row it showed before.
        if(offerTypeData.getState())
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
            offTypeTv = (TextView) itemView.findViewById(R.id.mtxtIncomeMethod);
            lnlMainContainer = itemView.findViewById(R.id.lnl_main_container);
        }
    }
    public void setOnCalculationMethodClickedListener(OnItemCalculationMethodClickedListener listener){
        mCallback = listener;
    }
    public interface OnItemCalculationMethodClickedListener{
        public void ItemCalculationMethodClicked(CalculationMethodDTO methodDTO);

    }

}
