/*
 * Binds quick-upload shortcuts to rows that show a title, an icon and a status badge read from
 * shared preferences for the current application number. A tap on a WEBURL shortcut opens a page
 * in WebViewActivity. Any other tap starts OCRPreviewPageActivity with the document type, subtype,
 * title and application number, then reports the title to the OnClickListener given to the
 * constructor. The list and the application number are fixed at construction.
 */
package com.valletra.iciciprulife.eDoc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.interfaces.EDocNameTypeRecyclerOnClickCallback;
import com.valletra.iciciprulife.eDoc.model.EDocQuicklinks;
import com.valletra.iciciprulife.ocr.ui.activity.OCRPreviewPageActivity;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.util.ArrayList;

public class EdocQuickUploadAdapter extends RecyclerView.Adapter<EdocQuickUploadAdapter.DocNameViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<EDocQuicklinks> eDocQuicluploadArrayList;
    private EDocNameTypeRecyclerOnClickCallback onItemClickListener;
    /**
     * Forms part of every preference key and is passed to the OCR screen, so status badges and
     * uploads are kept per application.
     */
    String applicationNo;
    private OnClickListener clickListener;
    public EdocQuickUploadAdapter(Context context, ArrayList<EDocQuicklinks> eDocQuicluploadArrayList, String applicationNo, OnClickListener clickListener) {
        this.context = context;
        this.eDocQuicluploadArrayList = eDocQuicluploadArrayList;
        this.applicationNo = applicationNo;
        layoutInflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public DocNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.edoc_quickupload_item,parent,false);
        return new DocNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocNameViewHolder holder, final int position) {
        EDocQuicklinks EDocSubTypes = eDocQuicluploadArrayList.get(position);
        holder.edoc_quickupload_tital.setText(EDocSubTypes.getTital_quickupload_edoc());
        holder.edoc_quickupload_image.setImageResource(EDocSubTypes.getIcon_quickupload_edoc());

        // Mode 0 is private mode. Preferences are read on every bind, so a status saved while the
        // list is visible shows once the row is rebound.
        SharedPreferences settings = context.getApplicationContext().getSharedPreferences("MyPref", 0);
        try {
            // 1 = uploaded, 2 = not verified, anything else hides the status icon
            int status = settings.getInt(EDocSubTypes.getTital_quickupload_doctype_edoc() + "." + applicationNo, 0);
            // Every branch sets visibility, so a recycled row that showed a check does not keep it
            // for an item with no saved status.
            if (status == 1) {
                holder.upload_count_imageview_quick.setVisibility(View.VISIBLE);
                holder.upload_count_imageview_quick.setImageResource(R.drawable.ic_check);
            } else if (status == 2) {
                holder.upload_count_imageview_quick.setVisibility(View.VISIBLE);
                holder.upload_count_imageview_quick.setImageResource(R.drawable.ic_not_verified);
            } else {
                holder.upload_count_imageview_quick.setVisibility(View.GONE);
            }
        }catch (NullPointerException e){

        }

        InstrumentationCallbacks.setOnClickListenerCalled(holder.item_linerlayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The document type also picks the route. The WEBURL value sends the tap to the
                // web view instead of the OCR flow, and in that branch the constructor's listener
                // is not called.
                if(EDocSubTypes.getTital_quickupload_doctype_edoc().equals("WEBURL")){
                    FirebaseUtil.trackAction("Quick Upload","",context.getString(R.string.instant_tele_patch));
                    Intent in = new Intent(context, WebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                    // Activity. Starting an activity from a non-Activity context without this flag
                    // throws.
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.putExtra("title", context.getString(R.string.instant_tele_patch));
                    in.putExtra("postUrl", "https://short-link.example/teleconsult");
                    context.startActivity(in);
                }else{
                    Intent intent = new Intent(context, OCRPreviewPageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(OCRPreviewPageActivity.DOCUMENT_TYPE, EDocSubTypes.getTital_quickupload_doctype_edoc());
                    intent.putExtra(OCRPreviewPageActivity.APP_NO, applicationNo);
                    intent.putExtra(OCRPreviewPageActivity.SUB_DOCUMENT_TYPE, EDocSubTypes.getTital_quickupload_sub_doctype_edoc());
                    // The title is put in twice: under DOCUMENT_TITLE and under the key taken from
                    // the intent_edoc_category_name string resource.
                    intent.putExtra(OCRPreviewPageActivity.DOCUMENT_TITLE, EDocSubTypes.getTital_quickupload_edoc());
                    intent.putExtra(context.getString(R.string.intent_edoc_category_name), EDocSubTypes.getTital_quickupload_edoc());
                    context.startActivity(intent);
                    // Runs after startActivity and receives the row title, not the document type.
                    clickListener.onClick(EDocSubTypes.getTital_quickupload_edoc());
                }

            }
        });
    }

    /**
     * Implemented by the host. selectedFrom is the title of the tapped shortcut.
     */
    public interface OnClickListener {
        void onClick(final String selectedFrom);
    }

    @Override
    public int getItemCount() {
        return eDocQuicluploadArrayList.size();
    }

    class DocNameViewHolder extends RecyclerView.ViewHolder{
        private ImageView edoc_quickupload_image,upload_count_imageview_quick;
        private TextView edoc_quickupload_tital;
        private LinearLayout item_linerlayout;

        public DocNameViewHolder(View itemView) {
            super(itemView);
            // item_linerlayout is the tap target, and upload_count_imageview_quick is the badge
            // that the stored status shows or hides.
            item_linerlayout=(LinearLayout) itemView.findViewById(R.id.item_linerlayout);
            edoc_quickupload_image = (ImageView) itemView.findViewById(R.id.edoc_quickupload_image);
            edoc_quickupload_tital = (TextView) itemView.findViewById(R.id.edoc_quickupload_tital);
            upload_count_imageview_quick = (ImageView) itemView.findViewById(R.id.upload_count_imageview_quick);
        }
    }
}
