/*
 * Fills a RecyclerView with plan rows, each showing the image and title of one CarouselModel from
 * the list given at construction. onCreateViewHolder inflates the item_plan row, and the
 * ViewHolder looks up its views once. onBindViewHolder writes the entry's data and sets a click
 * handler that reports the row's position to the OnItemClickListener.
 */
package com.valletra.iciciprulife.customerlogin.ui.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.ViewHolder> {

    private Context mContext;
    private final ArrayList<CarouselModel> plansList;
    private final OnItemClickListener itemClickListener;

    /**
     * The list is used as given, so changes to it show up once the adapter is notified. The
     * listener must be non-null because clicks call it without a check.
     */
    public PlansAdapter(Context context, ArrayList<CarouselModel> plansList, OnItemClickListener itemClickListener1) {
        mContext = context;
        this.plansList = plansList;
        itemClickListener = itemClickListener1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getBgResId is used as a drawable resource id for the row image.
        holder.imgLogo.setImageResource(plansList.get(position).getBgResId());
        holder.txtTitle.setText(plansList.get(position).getTitle());
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than at binding, so a row that has moved
                // reports its current index; during a pending update this can be
                // RecyclerView.NO_POSITION, which is passed on as is.
                itemClickListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return plansList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogo;
        TextView txtTitle, txtSubtitle;
        public ViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.itemPlan_imgLogo);
            txtTitle = itemView.findViewById(R.id.itemPlan_txtTitle);
            txtSubtitle=itemView.findViewById(R.id.itemPlan_txtSubtitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

}
