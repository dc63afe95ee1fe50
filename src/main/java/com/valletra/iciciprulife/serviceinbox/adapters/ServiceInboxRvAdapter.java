/*
 * Binds service-request records to rows of a scrolling list. Each row shows the policy number,
 * request subtype, call id, received date and one more date chosen by call status. The adapter
 * keeps the list handed to its constructor. onCreateViewHolder inflates a row and
 * ServiceViewHolder looks up its text views once. onBindViewHolder fills those views for a
 * position, and updateData appends more records and redraws, so pages loaded one after another
 * build up in the same list.
 */
package com.valletra.iciciprulife.serviceinbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxResponse;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

public class ServiceInboxRvAdapter extends RecyclerView.Adapter<ServiceInboxRvAdapter.ServiceViewHolder> {

    //region fields
    private static final String CALL_STATUS_OPEN = "Open";
    private static final String CALL_STATUS_CLOSED = "Closed";
    private Context context;
    /**
     * Same instance the caller passed in, so records appended by updateData also appear in the
     * caller's list. It must be non-null, because getItemCount calls size on it.
     */
    private ArrayList<ServiceInboxResponse> list;
    //endregion

    //region constructor
    public ServiceInboxRvAdapter(Context context, ArrayList<ServiceInboxResponse> list) {
        this.context = context;
        this.list = list;
    }
    //endregion

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // as well would add the view twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_inbox, viewGroup, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder serviceViewHolder, int i) {
        ServiceInboxResponse response = list.get(i);
        // Status must be non-null, since it is the receiver of equalsIgnoreCase below.
        String status = response.getCallStatus();
        serviceViewHolder.tvPolicyNo.setText(response.getPolicyNo());
        serviceViewHolder.tvRequestType.setText(response.getSubType());
        serviceViewHolder.tvReferenceId.setText(response.getCallId());
        serviceViewHolder.tvRequestDate.setText(AppUtils.formatDateType3(response.getRecvdDateTime()));
        // Matching ignores case, so "OPEN" and "open" both take this branch. A status other than
        // Open or Closed leaves the closed-date view as it is.
        if(status.equalsIgnoreCase(CALL_STATUS_OPEN)) {
            // An open call has no closing date yet, so this column shows the last-update time
            // instead.
            serviceViewHolder.tvClosedDate.setText(AppUtils.formatDateType3(response.getLastUpdtDateTime()));
        } else if(status.equalsIgnoreCase(CALL_STATUS_CLOSED)) {
            serviceViewHolder.tvClosedDate.setText(AppUtils.formatDateType3(response.getClosedDate()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The unchecked cast assumes every element is a ServiceInboxResponse. Items are appended after
     * the existing ones, never replaced, and notifyDataSetChanged redraws every row.
     */
    public void updateData(ArrayList<?> list) {
        this.list.addAll((ArrayList<ServiceInboxResponse>) list);
        notifyDataSetChanged();
    }

    /**
     * Inner class holding the five text views, so each bind reuses them instead of searching the
     * layout again.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView tvPolicyNo;
        TextView tvClosedDate;
        TextView tvRequestDate;
        TextView tvReferenceId;
        TextView tvRequestType;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPolicyNo = itemView.findViewById(R.id.itemServiceInbox_tvPolicyNo);
            tvClosedDate = itemView.findViewById(R.id.itemServiceInbox_tvClosedDate);
            tvRequestDate = itemView.findViewById(R.id.itemServiceInbox_tvRequestDate);
            tvReferenceId = itemView.findViewById(R.id.itemServiceInbox_tvReferenceId);
            tvRequestType = itemView.findViewById(R.id.itemServiceInbox_tvRequestType);
        }
    }
}
