/*
 * Binds a list of payment modes returned by the server to RecyclerView rows, showing each mode's
 * type text and an image loaded with Picasso, and reports taps through ItemClickListener. The
 * adapter itself is the click listener for every row: onBindViewHolder stores the row position as
 * the view's tag, and onClick reads that tag back to find the model in the same list. The list is
 * held by reference, so the caller must change it and tell the adapter through RecyclerView's
 * notify calls.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PayPremPayModeRvAdapter extends RecyclerView.Adapter<PayPremPayModeRvAdapter.PayPremPayModeViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<PaymentModeResponseModel> payModeList;
    private ItemClickListener itemClickListener;

    /**
     * The list is stored as given rather than copied, so the caller and the adapter share it.
     */
    public PayPremPayModeRvAdapter(Context context, ArrayList<PaymentModeResponseModel> payModeList, ItemClickListener itemClickListener) {
        this.context = context;
        this.payModeList = payModeList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public PayPremPayModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would add the view to the parent twice.
        View view = (LayoutInflater.from(context).inflate(R.layout.item_payprem_paymode, parent, false));
        return new PayPremPayModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PayPremPayModeViewHolder holder, final int position) {

        PaymentModeResponseModel paymentModeListModel = payModeList.get(position);
        // Only the last row hides its half divider, so no line is drawn under the final item. With
        // three items, position 2 hides it.
        if(payModeList.size()-1==position)
            holder.viewHalfDivider.setVisibility(View.GONE);
        holder.tvTitle.setText(paymentModeListModel.getType());
        // The model's image is a file name that is appended to the payment image base URL. A null
        // image would make concat throw.
        Picasso.get().load(API.WebService.IMAGE_URL_PAYMENT.concat(paymentModeListModel.getImage())).into(holder.imgPayMode);

        // One listener is shared by every row. The position tag set next is the only link from a
        // clicked view back to its model.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return payModeList.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is an auto-boxed Integer from onBindViewHolder, so this cast unboxes it.
        int position = (int) view.getTag();
        PaymentModeResponseModel payModeModelList = payModeList.get(position);
        itemClickListener.onItemClick(payModeModelList);


    }

    public class PayPremPayModeViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView imgPayMode;
        public View viewHalfDivider;

        public PayPremPayModeViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.itemPayPrem_tvTitlePaymode);
            imgPayMode = itemView.findViewById(R.id.itemPayPrem_imgPayMode);
            viewHalfDivider = itemView.findViewById(R.id.itemPayPremPaymode_viewHalfDivider);

        }
    }

    /**
     * Implemented by the screen that hosts the list and receives the PaymentModeResponseModel that
     * was tapped.
     */
    public interface ItemClickListener {

        void onItemClick(PaymentModeResponseModel model);
    }
}
