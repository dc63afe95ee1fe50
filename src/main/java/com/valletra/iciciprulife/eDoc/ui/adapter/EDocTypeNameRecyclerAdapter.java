/*
 * Binds a list of document subtypes to rows that show each subtype's name and its scanned and
 * uploaded counts. Each count has an icon that is visible only when that count is above zero. The
 * list given to the constructor is kept, not copied, and is read by row position, so
 * updateDataList changes the same list the caller holds. Row taps are passed by position to the
 * callback set through setOnClickItemListener, which must be set before the first tap.
 */
package com.valletra.iciciprulife.eDoc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.interfaces.EDocNameTypeRecyclerOnClickCallback;
import com.valletra.iciciprulife.eDoc.model.EDocSubTypes;

import java.util.ArrayList;

public class EDocTypeNameRecyclerAdapter extends RecyclerView.Adapter<EDocTypeNameRecyclerAdapter.DocNameViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<EDocSubTypes> EDocSubTypesArrayList;
    private EDocNameTypeRecyclerOnClickCallback onItemClickListener;

    public EDocTypeNameRecyclerAdapter(Context context, ArrayList<EDocSubTypes> EDocSubTypesArrayList) {
        this.context = context;
        this.EDocSubTypesArrayList = EDocSubTypesArrayList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public DocNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.edoc_list_row,parent,false);
        return new DocNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocNameViewHolder holder, final int position) {
        EDocSubTypes EDocSubTypes = EDocSubTypesArrayList.get(position);
        holder.subTypeName.setText(EDocSubTypes.getSubTypeName());

        // Both branches set the text and the visibility because rows are recycled. A row that
        // showed a scanned count of 3 and is then rebound to a subtype with 0 must have its count
        // and icon hidden again.
        int scannedCount = EDocSubTypes.getScannedCount();
        if (scannedCount > 0) {
            // Show the scan count and its icon.
            holder.docScannedCount.setText(scannedCount + "");
            holder.docScannedCount.setVisibility(View.VISIBLE);
            holder.scannedStatusImage.setVisibility(View.VISIBLE);
        } else {
            holder.docScannedCount.setText("");
            holder.docScannedCount.setVisibility(View.GONE);
            holder.scannedStatusImage.setVisibility(View.GONE);
        }

        int uploadCount = EDocSubTypes.getUploadCount();
        if (uploadCount > 0) {
            // Show the upload count and its icon.
            holder.docUploadCount.setText(uploadCount + "");
            holder.docUploadCount.setVisibility(View.VISIBLE);
            holder.uploadStatusImageView.setVisibility(View.VISIBLE);
        } else {
            holder.docUploadCount.setText("");
            holder.docUploadCount.setVisibility(View.GONE);
            holder.uploadStatusImageView.setVisibility(View.GONE);
        }

        // The handler captures the position at bind time, and the callback receives that list
        // index, not the subtype object.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.rowView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list shows no rows.
        return EDocSubTypesArrayList.size();
    }

    /**
     * Until this is called the listener is null, and tapping a row would call onItemClick on null.
     */
    public void setOnClickItemListener(EDocNameTypeRecyclerOnClickCallback onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the entry in place without any notify call, so the row keeps its old name and
     * counts until the caller triggers a rebind. The position must be in 0..size-1, or
     * ArrayList.set throws.
     */
    public void updateDataList(EDocSubTypes EDocSubTypes, int position){
        EDocSubTypesArrayList.set(position, EDocSubTypes);
    }

    class DocNameViewHolder extends RecyclerView.ViewHolder{
        private View rowView;
        private TextView subTypeName;
        private TextView docScannedCount;
        private TextView docUploadCount;
        private ImageView scannedStatusImage;
        private ImageView uploadStatusImageView;

        public DocNameViewHolder(View itemView) {
            super(itemView);
            // rowView is the tap target. The ids are looked up once per holder, so binding does no
            // view searches.
            rowView = itemView.findViewById(R.id.row_view);
            subTypeName =(TextView) itemView.findViewById(R.id.doc_name);
            docScannedCount = (TextView) itemView.findViewById(R.id.doc_scanned_count);
            scannedStatusImage = (ImageView) itemView.findViewById(R.id.scan_count_imageview);
            docUploadCount = (TextView) itemView.findViewById(R.id.doc_upload_count);
            uploadStatusImageView = (ImageView) itemView.findViewById(R.id.upload_count_imageview);
        }
    }
}
