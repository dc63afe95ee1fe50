/*
 * Shows risk profiles in a RecyclerView, one risk_profile_row per RiskDTO, each with a title, a
 * description and a background image. Binding only copies these three fields into the row's views;
 * there is no selection or click handling.
 */
package com.valletra.iciciprulife.needanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.model.RiskDTO;

import java.util.ArrayList;

public class RiskProfileAdapter extends RecyclerView.Adapter <RiskProfileAdapter.MyViewHolder> {
    Context mContext;
    private ArrayList<RiskDTO> productlist;
    /**
     * The list is kept by reference, so later changes show only after the caller notifies the
     * adapter.
     */
    public RiskProfileAdapter(Context mContext, ArrayList<RiskDTO>productlist)
    {
        this.mContext = mContext;
        this.productlist = productlist;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.risk_profile_row, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mTitaltv.setText(productlist.get(position).getTital());
        holder.mDiscription.setText(productlist.get(position).getDescription());
        // The image id is applied as a background drawable, so it stretches to the ImageView's
        // bounds.
        holder.mImageview.setBackgroundResource(productlist.get(position).getImage());

    }
    public class MyViewHolder  extends RecyclerView.ViewHolder{
        public  TextView mTitaltv,mDiscription;
        public ImageView mImageview;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTitaltv = (TextView) itemView.findViewById(R.id.mTitaltv);
            mDiscription = (TextView) itemView.findViewById(R.id.mDiscription);

            mImageview = (ImageView) itemView.findViewById(R.id.mImageview);

        }
    }

    @Override
    public int getItemCount() {
        // Rows follow the list size, so an empty list shows nothing.
        return productlist.size();
    }
}
