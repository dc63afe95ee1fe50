/*
 * Fills a RecyclerView with service rows, each showing the image and title of one
 * CustomerServiceModel from the given list. Each row is inflated from item_login_service, and the
 * ViewHolder looks up its views once. Binding sets the data plus a click handler that reports the
 * row's adapter position to the OnItemClickListener.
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
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CustomerServiceModel> services;
    private final OnItemClickListener itemClickListener;

    /**
     * The list is used as given, so changes to it appear only after the adapter is notified. The
     * listener must be non-null.
     */
    public ServicesAdapter(Context context, ArrayList<CustomerServiceModel> services1, OnItemClickListener itemClickListener1) {
        mContext = context;
        services = services1;
        itemClickListener = itemClickListener1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_login_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getImage is treated as a drawable resource id and set as the view's background, not as
        // its image content.
        holder.txtIcon.setBackgroundResource(services.get(position).getImage());
        holder.txtTitle.setText(services.get(position).getTitle());
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it reflects any moves since
                // binding; it can be RecyclerView.NO_POSITION during a pending update.
                itemClickListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView txtIcon;
        TextView txtTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            txtIcon = itemView.findViewById(R.id.itemLoginService_txtIcon);
            txtTitle = itemView.findViewById(R.id.itemLoginService_txtTitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

}
