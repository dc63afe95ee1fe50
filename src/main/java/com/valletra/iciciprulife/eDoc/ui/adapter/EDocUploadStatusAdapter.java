/*
 * Shows one card per application, with its application number and its uploaded and scanned counts
 * as text. It only displays data: there is no click handling, and the list given to the
 * constructor is kept as is and read by position.
 */
package com.valletra.iciciprulife.eDoc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.model.UploadStatusCardItems;

import java.util.List;

public class EDocUploadStatusAdapter extends RecyclerView.Adapter<EDocUploadStatusAdapter.CardViewHolder> {

    /**
     * Holds the card's text views so onBindViewHolder only sets text. cardView is looked up but
     * not written during binding.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder{

        FrameLayout cardView;
        TextView appNumberTextView;
        TextView uploadedCountTextView;
        TextView scannedCountTextView;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardView = (FrameLayout) itemView.findViewById(R.id.edoc_cardview);

            uploadedCountTextView = (TextView) itemView.findViewById(R.id.uploaded_count);
            scannedCountTextView = (TextView) itemView.findViewById(R.id.scanned_count);
            appNumberTextView = (TextView) itemView.findViewById(R.id.edoc_card_app_no);
        }
    }

    private List<UploadStatusCardItems> uploadStatusCardItems;

    public EDocUploadStatusAdapter(List<UploadStatusCardItems> uploadStatusCardItems){
        this.uploadStatusCardItems = uploadStatusCardItems;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edoc_upload_status_cardview,parent,false);
        CardViewHolder cardViewHolder = new CardViewHolder(view);
        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.appNumberTextView.setText(uploadStatusCardItems.get(position).getApplicationNumber());
        // Each count is turned into text by appending an empty string, so an uploaded count of 4
        // is shown as "4". Passing the int straight to setText would make Android treat it as a
        // string resource id.
        holder.uploadedCountTextView.setText(uploadStatusCardItems.get(position).getUploadedCount()+"");
        holder.scannedCountTextView.setText(uploadStatusCardItems.get(position).getScannedCount()+"");

    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list shows no cards.
        return uploadStatusCardItems.size();
    }


}
