/*
 * Shows one row per OCR comparison: the compared data, the result text, and an icon chosen by
 * whether the result is exactly "Verified". The list is passed in once at construction and held by
 * reference.
 */
package com.valletra.iciciprulife.ocr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.ocr.model.OcrSuccessdataModel;

import java.util.ArrayList;

public class OCRResultStatusAdapter extends RecyclerView.Adapter<OCRResultStatusAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<OcrSuccessdataModel> productlist;

    /**
     * The list must not be null, because getItemCount and onBindViewHolder read it without a
     * check.
     */
    public OCRResultStatusAdapter(Context context, ArrayList<OcrSuccessdataModel> productlist) {
        this.mContext = context;
        this.productlist = productlist;
    }

    /**
     * Holds the row's two text views and its result icon, found once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ocr_item_data;
        public TextView ocr_item_status;
        ImageView ocr_image_result;

        public MyViewHolder(View view) {
            super(view);
            ocr_item_data = view.findViewById(R.id.ocr_item_data);
            ocr_item_status = view.findViewById(R.id.ocr_item_status);
            ocr_image_result = view.findViewById(R.id.ocr_image_result);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.ocrresultstatus_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OCRResultStatusAdapter.MyViewHolder holder, int position) {
        holder.ocr_item_status.setText(productlist.get(position).getResult());
        holder.ocr_item_data.setText(productlist.get(position).getDataCompared());

        // The match is exact and case-sensitive, so "verified" or "Verified " gets the warning
        // icon, as does any other result, including empty text.
        if (productlist.get(position).getResult().equals("Verified")) {
            holder.ocr_image_result.setImageResource(R.drawable.ic_ocr_verify_icon);
        } else {
            holder.ocr_image_result.setImageResource(R.drawable.ic_ocr_warning_icon);
        }
    }

    @Override
    public int getItemCount() {
        return productlist.size();
    }
}
