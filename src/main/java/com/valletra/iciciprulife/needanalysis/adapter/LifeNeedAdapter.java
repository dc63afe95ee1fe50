/*
 * Shows life-need options as need_anaylsis_item rows, each with a title and a background image.
 * Tapping a row's image stores that item's id in SharedPrefs, then asks the hosting
 * NeedAnalysisActivity to move to position 2. The chosen id therefore reaches later steps through
 * shared preferences, not through the fragmentpostion call, which takes only the number.
 */
package com.valletra.iciciprulife.needanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisActivity;
import com.valletra.iciciprulife.needanalysis.model.LifeNeddDTO;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class LifeNeedAdapter extends RecyclerView.Adapter <LifeNeedAdapter.MyViewHolder> {
    Context mContext;
    private ArrayList<LifeNeddDTO> productlist;
    /**
     * The context must be the NeedAnalysisActivity itself, because a tap casts it to that class;
     * any other context throws ClassCastException on the first tap.
     */
    public LifeNeedAdapter(Context mContext, ArrayList<LifeNeddDTO> productlist)
    {
        this.mContext = mContext;
        this.productlist = productlist;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.need_anaylsis_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final LifeNeddDTO product = productlist.get(position);
        holder.mTital.setText(productlist.get(position).getTital());
        holder.mImageview.setBackgroundResource(productlist.get(position).getImage());
        // Only the image responds to taps; the title text does not.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mImageview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is saved before the activity is asked to switch, so it is already stored
                // by the time fragmentpostion runs. The item is read at the position captured when
                // the row was bound.
                SharedPrefs.setKeyLifeNeedKey(mContext,productlist.get(position).getId());

                ((NeedAnalysisActivity)mContext).fragmentpostion(2);
            }
        });

    }



    public class MyViewHolder  extends RecyclerView.ViewHolder{
        public  TextView mTital;
        public ImageView mImageview;
        public LinearLayout mLinearlayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            mTital = (TextView) itemView.findViewById(R.id.mTital);

            mImageview = (ImageView) itemView.findViewById(R.id.mImageview);

        }
    }

    @Override
    public int getItemCount() {
        return productlist.size();
    }
}
