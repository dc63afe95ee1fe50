/*
 * Shows LifeStageDTO items as need_anaylsis_item rows, each with a title and a background image.
 * It uses the same row layout as the life-need list but attaches no click handling, so rows are
 * display-only.
 */
package com.valletra.iciciprulife.needanalysis.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.model.LifeStageDTO;

import java.util.ArrayList;

public class LifeStageAdapter extends RecyclerView.Adapter <LifeStageAdapter.MyViewHolder> {
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    SharedPreferences.Editor editor;
    Context mContext;
    /**
     * The list is held by reference; the row count and content follow it on each bind.
     */
    private ArrayList<LifeStageDTO> productlist;
    public LifeStageAdapter(Context mContext, ArrayList<LifeStageDTO> productlist)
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
        final LifeStageDTO product = productlist.get(position);
        productlist.get(position);
        holder.mTital.setText(productlist.get(position).getTital());
        // getImage is used as a drawable resource id and applied as the view background, so it
        // fills the view's bounds instead of being scaled as image content.
        holder.mImageview.setBackgroundResource(productlist.get(position).getImage());
    }



    public class MyViewHolder  extends RecyclerView.ViewHolder{
        public  TextView mTital;
        public ImageView mImageview;
        public LinearLayout mLinearlayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            // This holder also looks up the row container, which the life-need holder does not.
            mLinearlayout = (LinearLayout) itemView.findViewById(R.id.mLinearlayout);
            mTital = (TextView) itemView.findViewById(R.id.mTital);

            mImageview = (ImageView) itemView.findViewById(R.id.mImageview);

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so an empty list shows no rows.
        return productlist.size();
    }
}
