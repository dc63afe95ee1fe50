/*
 * Shows a list of ProductResponse entries as rows holding the product name and an image, and
 * reports taps by adapter position through OnItemClickListener. Each bind sets the name text,
 * starts loading an image whose URL is built from the product code, and registers a click handler
 * through an instrumentation helper.
 */
package com.valletra.iciciprulife.fundPerfomance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.fundPerfomance.model.ProductResponse;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

public class ProductlistAdapter extends RecyclerView.Adapter<ProductlistAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<ProductResponse> productlist;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public ProductlistAdapter(Context mContext, ArrayList<ProductResponse> productlist, final OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.productlist = productlist;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_productlist, parent, false);
        return new ProductlistAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProductResponse productResponse = productlist.get(position);
        holder.productname_tv.setText(productResponse.getProductName());
        // The image URL is IMAGE_URL_PAYMENT followed by the product code and .png; for a product
        // code ABC, the URL ends in ABC.png.
        AppUtils.loadImageUrl(API.WebService.IMAGE_URL_PAYMENT.concat(productResponse.getProductCode()).concat(".png"), holder.imgProduct, mContext);

        // The handler reads the holder's adapter position at the moment of the tap rather than the
        // position passed to this bind, so a row that has moved since binding still reports where
        // it is now.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productlist.size();
    }

    /**
     * Holds the name TextView and the product ImageView of one item_productlist row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView productname_tv;
        public ImageView imgProduct;

        public ViewHolder(View itemView) {
            super(itemView);
            productname_tv = itemView.findViewById(R.id.itemProductList_tvName);
            imgProduct = itemView.findViewById(R.id.itemProductList_img);
        }
    }

}
