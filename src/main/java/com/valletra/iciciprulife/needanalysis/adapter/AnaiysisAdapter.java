/*
 * Shows AnalysisDTO items in a RecyclerView, one analysis_row per item with its title and image.
 * Rows are display-only: binding sets the text and the picture, and no click handling is attached.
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

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.model.AnalysisDTO;

import java.util.ArrayList;

public class AnaiysisAdapter extends RecyclerView.Adapter <AnaiysisAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The list is kept by reference. The caller's later changes appear only after the caller
     * notifies the adapter.
     */
    private ArrayList<AnalysisDTO> productlist;
    int selectedPosition=-1;
    public AnaiysisAdapter(Context mContext,  ArrayList<AnalysisDTO>productlist)
    {
        this.mContext = mContext;
        this.productlist = productlist;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.analysis_row, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AnalysisDTO product = productlist.get(position);
        holder.mTital.setText(productlist.get(position).getTital());
        // getImage is used as a drawable resource id and set as the image content, whereas the
        // other row adapters here apply it as a background.
        holder.mImageview.setImageResource(productlist.get(position).getImage());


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
        // The row count follows the list size, so an empty list gives an empty view.
        return productlist.size();
    }
}
