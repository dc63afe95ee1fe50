/*
 * Shows card-type logos from a list of issuer entries and tracks a single selected row. A row
 * click or a call to updateDefaultSelection records the position, redraws all rows so only that
 * one shows selected state, and then reports the result to the listener. The listener gets the
 * payment mode from the response model together with the chosen entry. Positions reach the click
 * handler through each row's view tag.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeissuerListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PayPremCardTypeRvAdapter extends RecyclerView.Adapter<PayPremCardTypeRvAdapter.PayPremCardTypeViewHolder> implements View.OnClickListener {

    /**
     * -1 means nothing is selected: no position can equal it, so no row is drawn selected until a
     * click or updateDefaultSelection.
     */
    private int selectedPosition = -1;
    private Context context;
    private OnCardItemClickListener listener;
    private ArrayList<PaymentModeissuerListModel> payModeList;
    /**
     * Used only to supply getModeOfPayment() to the listener on each selection.
     */
    PaymentModeResponseModel payModeListModel;

    public PayPremCardTypeRvAdapter(PaymentModeResponseModel payModeListModel,
                                    ArrayList<PaymentModeissuerListModel> payModeList,
                                    Context context, OnCardItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.payModeList = payModeList;
        this.payModeListModel = payModeListModel;
    }

    @Override
    public PayPremCardTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayPremCardTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payprem_card, parent, false));
    }

    @Override
    public void onBindViewHolder(PayPremCardTypeViewHolder holder, int position) {
        PaymentModeissuerListModel data = payModeList.get(position);

        // Picasso fetches the logo from the payment image base URL followed by the entry's
        // card-type image path.
        String url = API.WebService.IMAGE_URL_PAYMENT.concat(data.getCardTypeImage());
        Picasso.get().load(url).into(holder.imgCard);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        // Set to true or false on every bind, because a recycled view keeps the selected state of
        // the row it last showed.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return payModeList.size();
    }

    @Override
    public void onClick(View v) {
        selectedPosition = (int) v.getTag();
        // Redraws every row so the previous selection is cleared and the new one shown.
        notifyDataSetChanged();
        listener.onCardItemClickListener(payModeListModel.getModeOfPayment(),payModeList.get(selectedPosition));
    }

    /**
     * Selects the first entry as if it had been clicked, listener call included. It needs a
     * non-empty payModeList, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public void updateDefaultSelection() {
        selectedPosition = 0;
        notifyDataSetChanged();
        listener.onCardItemClickListener(payModeListModel.getModeOfPayment(),payModeList.get(selectedPosition));
    }

    public class PayPremCardTypeViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgCard;

        public PayPremCardTypeViewHolder(View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.itemPayPrem_imgCard);
        }
    }

    public interface OnCardItemClickListener {
        void onCardItemClickListener(String payModeListModel,PaymentModeissuerListModel data);
    }
}
