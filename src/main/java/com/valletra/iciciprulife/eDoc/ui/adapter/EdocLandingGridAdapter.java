/*
 * Backs a grid of document tiles. Each tile shows an icon from a fixed icon array, the document
 * name from the DocUpload at the same position, and a status image chosen from that document's
 * status code. The tile count comes from the icon array, not from the document list, so the list
 * must hold at least as many entries as there are icons, or getView fails with an index error.
 * setEdocFullList swaps in a fresh copy of a new list.
 */
package com.valletra.iciciprulife.eDoc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.model.DocUpload;
import com.valletra.iciciprulife.utils.ConstantsOld;

import java.util.ArrayList;

public class EdocLandingGridAdapter extends BaseAdapter {

    private int[] edocGridItemsIcons;
    private Context context;
    private String appNo;

    private ArrayList<DocUpload> edocFullList;

    public EdocLandingGridAdapter(ArrayList<DocUpload> edocFullList, Context context, String appNo){

        this.edocFullList = edocFullList;
        this.context= context;
        this.appNo = appNo;

        initialiseVariables();
    }

    @Override
    public int getCount() {
        // With 6 icons and a list of 8 documents, positions 0..5 are shown and the last two
        // documents are never displayed.
        return edocGridItemsIcons.length;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses a recycled tile when the grid offers one. Inflating with a null parent means the
        // layout params on the tile's root are not applied.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.edoc_landing_tile,null);
        }

        isEnabled(position);

        DocUpload docUpload = edocFullList.get(position);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.edoc_landing_tile_image);
        imageView.setImageResource(edocGridItemsIcons[position]);
        TextView textView = (TextView) convertView.findViewById(R.id.edoc_landing_tile_text);
        textView.setText(docUpload.getDocumentName());

        String status = docUpload.getDocumentStatus();

        // A null status gets the scanned icon, S gets the previous-scan image, U a check and NV
        // the not-verified image. Any other code leaves whatever image the reused tile already
        // had.
        if (status == null){
            ((ImageView) convertView.findViewById(R.id.edoc_status_img)).setImageResource(R.drawable.ic_doc_scanned_icon);
        } else if (status.equals("S")){
            ((ImageView) convertView.findViewById(R.id.edoc_status_img)).setImageResource(R.drawable.edoc_scan_previous);
        } else if (status.equals("U")){
            ((ImageView) convertView.findViewById(R.id.edoc_status_img)).setImageResource(R.drawable.ic_check);
        } else if (status.equals("NV")){
            ((ImageView) convertView.findViewById(R.id.edoc_status_img)).setImageResource(R.drawable.ic_not_verified);
        }

        return convertView;
    }

    private void initialiseVariables(){
        edocGridItemsIcons = ConstantsOld.EDOC_GRID_ITEMS_ICONS;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Builds a new list and copies each element into it, so later additions or removals on the
     * caller's list do not change the grid. The DocUpload objects themselves are shared, and no
     * notify is made here.
     */
    public void setEdocFullList(ArrayList<DocUpload> edocFullList){

        this.edocFullList = new ArrayList<>();
        for (int i = 0, ind = edocFullList.size(); i < ind; i++){
            DocUpload docUpload = edocFullList.get(i);
            this.edocFullList.add(docUpload);
        }
    }
}
