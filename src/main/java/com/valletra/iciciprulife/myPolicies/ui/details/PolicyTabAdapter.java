/*
 * Adapts a list of FuncDisplayVO items for a RecyclerView, with one row per item showing its
 * display text and an icon loaded by Picasso. Tapping a row passes that item's functionality and
 * display text to the listener given at construction. The list is held by reference, so changes to
 * it appear only after the adapter is notified.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.myPolicies.model.list.FuncDisplayVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PolicyTabAdapter extends RecyclerView.Adapter<PolicyTabAdapter.ViewHolder> {
    private Context context;
    private List<FuncDisplayVO> arrayList;
    private final PolicyTabAdapter.OnItemClickListener itemClickListener;

    /**
     * Receives the functionality key and display text of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClicked(String functionality, String title);
    }

    public PolicyTabAdapter(Context context, List<FuncDisplayVO> arrayList, PolicyTabAdapter.OnItemClickListener itemClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PolicyTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_policy_tab_list, parent, false);
        return new PolicyTabAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PolicyTabAdapter.ViewHolder holder, int position) {
        // Kept in a final local so the click listener reports the item bound here.
        final FuncDisplayVO funcDisplayVO = arrayList.get(position);
        holder.txtTitle.setText(funcDisplayVO.getDisplayText());

        if (funcDisplayVO.getDisplayImage() != null) {
            // The URL is the policies image base, then the image name, then .png, so an image name
            // icon1 loads base + icon1.png; a failed load shows the default policy details icon,
            // and items with a null image start no load.
            Picasso.get().load(
                    API.WebService.IMAGE_URL_POLICIES.concat(funcDisplayVO.getDisplayImage()).
                            concat(".png")).
                    error(R.drawable.ic_policy_details).into(holder.imgIcon);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClicked(funcDisplayVO.getFunctionality(), funcDisplayVO.getDisplayText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private ImageView imgIcon;
        private View vLine;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.itemPolicyTransaction_txtTitle);
            imgIcon = (ImageView) itemView.findViewById(R.id.itemPolicyTransaction_imgIcon);
            vLine = itemView.findViewById(R.id.itemPolicyTransaction_vLine);
        }
    }
}
