/*
 * Shows branch records in a RecyclerView in one of two modes set by the constructor's mode string.
 * If that string equals "MapScreen" (ignoring case), each row shows district and state, and a tap
 * on the row is reported. Any other value shows name, address, a rounded distance from the given
 * location and a directions icon, and a tap on the icon is reported. onCreateViewHolder, the
 * holder constructor and onBindViewHolder all test the same string, so the inflated layout, the
 * views looked up and the views written always match.
 */
package com.valletra.iciciprulife.branchlocator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.utils.AppUtils;
import com.weldazo.MapView;
import com.weldazo.util.GeoPoint;

import java.util.ArrayList;

public class BranchLocatorRvAdapter extends RecyclerView.Adapter<BranchLocatorRvAdapter.BranchLocatorListViewHolder> {
    private Context context;
    /**
     * The caller's list is held by reference, so changes the caller makes to it show after
     * updateData redraws.
     */
    private ArrayList<BranchLocatorResponse> branchLocatorResponseList;
    /**
     * Must be non-null, because every mode check calls equalsIgnoreCase on it.
     */
    private String mapScreenString;
    /**
     * Origin for the distance label; it is read only in list mode, where it must be non-null.
     */
    private GeoPoint geoPoint;
    /**
     * This field and the next are overwritten on each bind with the row bound last, so they do not
     * name the row being clicked; the click handlers read getAdapterPosition instead.
     */
    private int position;
    private BranchLocatorResponse branchLocatorResponse;
    private final ListItemClickListener mOnClickListener;
    private MapView mMapView;

    public BranchLocatorRvAdapter(Context context, ArrayList<BranchLocatorResponse> branchLocatorResponseList,
                                  GeoPoint currentLocation, String mapScreen, ListItemClickListener onClickListener) {
        this.context = context;
        this.branchLocatorResponseList = branchLocatorResponseList;
        this.geoPoint = currentLocation;
        this.mapScreenString = mapScreen;
        this.mMapView = mMapView;
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public BranchLocatorListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // The layout chosen here must match the lookups in the holder constructor, which tests the
        // same string.
        if (mapScreenString.equalsIgnoreCase("MapScreen")){
            view = LayoutInflater.from(context).inflate(R.layout.item_branch_map_list, parent,
                    false);

        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_branch_locator, parent,
                    false);
        }
        return new BranchLocatorListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BranchLocatorListViewHolder branchLocatorListViewHolder, int position) {
        this.position = position;
        branchLocatorResponse = branchLocatorResponseList.get(position);

        if (mapScreenString.equalsIgnoreCase("MapScreen")){
            branchLocatorListViewHolder.itemBranchCityState_txtLabel.setText(branchLocatorResponse.getLocDistrict() +
                    ", " + branchLocatorResponse.getLocState());

            branchLocatorListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the tap happens, not when the row was bound, so a
                    // row shifted by later changes reports its current index; it can be
                    // RecyclerView.NO_POSITION while an update is pending.
                    mOnClickListener.onItemClick(branchLocatorListViewHolder.getAdapterPosition());
                }
            });
        }else {
            // The name comes from a fixed string resource and is the same for every row.
            branchLocatorListViewHolder.tvBranchName.setText(context.getString(R.string.str_icici_name));
            branchLocatorListViewHolder.tvBrancAddress.setText(branchLocatorResponse.getLocBranchAdd());

            double latitude = branchLocatorResponse.getLatitude();
            double longitude = branchLocatorResponse.getLongitude();
            // Math.round gives the nearest whole number, so a distance of 4.49 shows "4 KM" and
            // 4.5 shows "5 KM".
            String distance = String.valueOf(Math.round(AppUtils.distance(geoPoint.getLatitude(), geoPoint.getLongitude(), latitude, longitude, "K")))
                    + " KM";
            branchLocatorListViewHolder.tvBrancDistance.setText(distance);

            branchLocatorListViewHolder.imgDirections.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the listener again on each bind replaces the old one, so a recycled
                    // holder reports only its current row.
                    mOnClickListener.onDirectionClick(branchLocatorListViewHolder.getAdapterPosition());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return branchLocatorResponseList.size();
    }

    // Only refreshes the views; the passed list is not used.
    public void updateData(ArrayList<?> temp) {
        notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onItemClick(int position);

        void onDirectionClick(int position);

    }

    public class BranchLocatorListViewHolder extends RecyclerView.ViewHolder {

        public TextView tvBranchName, tvBrancAddress, tvBrancDistance,itemBranchCityState_txtLabel;
        public ImageView imgDirections, img_marker;
        public FrameLayout lnl_branch_locator_item;
        public LinearLayout lnl_branch_item,lnl_branch_city_state;

        public BranchLocatorListViewHolder(@NonNull View itemView) {
            super(itemView);

            // This inner class reads the adapter's mode. In map mode only the city/state label is
            // looked up and every other view field stays null, which is why map-mode binding
            // writes nothing else.
            if (mapScreenString.equalsIgnoreCase("MapScreen")){

                itemBranchCityState_txtLabel = itemView.findViewById(R.id.itemBranchCityState_txtLabel);
            }else {
                tvBranchName = itemView.findViewById(R.id.itemBranchName_txtLabel);
                tvBrancAddress = itemView.findViewById(R.id.itemBranchAddress_txtLabel);
                tvBrancDistance = itemView.findViewById(R.id.itemBranchDistance_txtLabel);
                imgDirections = itemView.findViewById(R.id.imgDirections);
                img_marker = itemView.findViewById(R.id.img_marker);
                lnl_branch_locator_item = itemView.findViewById(R.id.lnl_branch_locator_item);
                lnl_branch_item = itemView.findViewById(R.id.lnl_branch_item);
                lnl_branch_city_state = itemView.findViewById(R.id.lnl_branch_city_state);
                itemBranchCityState_txtLabel = itemView.findViewById(R.id.itemBranchCityState_txtLabel);
                // Made visible on every list-mode holder, whatever the layout's own default is.
                imgDirections.setVisibility(View.VISIBLE);
            }


        }
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
