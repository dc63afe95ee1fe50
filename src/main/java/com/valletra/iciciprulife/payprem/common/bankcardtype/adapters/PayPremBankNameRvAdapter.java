/*
 * Shows bank entries in a RecyclerView, each row with the bank name and an image loaded from a URL
 * made by appending the entry's image path to a fixed base URL. The adapter itself is the click
 * listener for every row. Binding stores the row's position as the view tag, and a click reads
 * that tag back to hand the matching entry to the callback. onRefresh swaps the backing list and
 * redraws every row.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModeBankDetailResponse;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

public class PayPremBankNameRvAdapter extends RecyclerView.Adapter<PayPremBankNameRvAdapter.PayPremBankNameViewHolder> implements View.OnClickListener {

    private ArrayList<PayModeBankDetailResponse> list;
    private Context context;
    private OnBankItemClickListener listener;

    public PayPremBankNameRvAdapter(ArrayList<PayModeBankDetailResponse> list, Context context, OnBankItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PayPremBankNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayPremBankNameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payprem_type, parent, false));
    }

    @Override
    public void onBindViewHolder(PayPremBankNameViewHolder holder, int position) {
        PayModeBankDetailResponse data = list.get(position);
        holder.tvType.setText(data.getBankName());
        // getBankImage returns "" when the image field is null or empty, so in that case the URL
        // is just the base URL.
        String url = API.WebService.IMAGE_BASE_URL.concat(data.getBankImage());
        AppUtils.loadImageUrl(url, holder.imgType, context);

        holder.itemView.setOnClickListener(this);
        // The tag holds the bound position and onClick casts it straight back to int, so no other
        // code may put a different tag on the row view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The tag refers to the list as it stood when this row was last bound.
        int position = (int) v.getTag();
        listener.onBankItemClick(list.get(position));
    }

    public void onRefresh(ArrayList<PayModeBankDetailResponse> newList){
        // The reference is replaced rather than copied into, so later changes the caller makes to
        // newList are seen here too.
        this.list = newList;
        notifyDataSetChanged();
    }

    public class PayPremBankNameViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgType;
        public TextView tvType;

        public PayPremBankNameViewHolder(View itemView) {
            super(itemView);
            imgType = itemView.findViewById(R.id.itemPayPrem_imgType);
            tvType = itemView.findViewById(R.id.itemPayPrem_tvTitle);
        }
    }

    public interface OnBankItemClickListener {
        void onBankItemClick(PayModeBankDetailResponse data);
    }
}
