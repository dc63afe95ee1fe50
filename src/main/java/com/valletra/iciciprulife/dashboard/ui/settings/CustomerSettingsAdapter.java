/*
 * Binds each settings label to a row that holds a text label and a switch, and turns switch
 * changes into stored preferences through SharedPrefs. Rows are told apart only by adapter
 * position: position 0 drives four intro flags together, and position 1 drives the
 * fingerprint-login flag. Binding sets each switch from the stored value, and the change listener
 * writes the new value back. The context given at construction is used for inflation and
 * preference access. On a failed fingerprint check it is cast to CustomerSettingsActivity to show
 * a message, so it must be that activity.
 */
package com.valletra.iciciprulife.dashboard.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.List;

public class CustomerSettingsAdapter extends RecyclerView.Adapter<CustomerSettingsAdapter.MyViewHolder> {
    Context mContext;
    private List<String> customerSettingslist;
    private int value;

    public CustomerSettingsAdapter(Context mContext, List<String> customerSettingslist) {
        this.mContext = mContext;
        this.customerSettingslist = customerSettingslist;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        view = mInflater.inflate(R.layout.item_quicklinks, parent, false);
        return new CustomerSettingsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Reads the label for this row; the label is only displayed and is not used to choose the
        // behaviour below.
        final String customerSettings_URL = customerSettingslist.get(holder.getAdapterPosition());
        holder.itemDashboard_NameTv.setText(customerSettings_URL);

        //sets help screen toggle: on while the intros are still to be shown
        if (position == 0){
            // The switch shows the inverse of the dashboard intro flag. This matches the listener,
            // which stores false in all four intro flags when switched on and true when switched
            // off.
            holder.itemDashboard_switch.setChecked(!SharedPrefs.getIsDashIntro(mContext));
        }

        //sets fingerprint enable toggle
        if (position == 1){
            if (SharedPrefs.getFingerPrintEnable(mContext)){
                holder.itemDashboard_switch.setChecked(true);
            } else {
                holder.itemDashboard_switch.setChecked(false);
            }
        }

        holder.itemDashboard_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uses the holder's current adapter position rather than the position captured at
                // bind time, so a row that has moved since binding still maps to its current
                // index.
                if (holder.getAdapterPosition() == 0) {

                    //updates user pref-- help screen intros
                    if (b) {
                        // A checked switch maps to false in every intro flag. All four are written
                        // together, so they agree after any toggle from this screen.
                        SharedPrefs.setIsDashIntro(mContext, false);
                        SharedPrefs.setIsLoginIntro(mContext, false);
                        SharedPrefs.setIsEdocIntro(mContext, false);
                        SharedPrefs.setIsFirstHelp(mContext, false);
                    } else {
                        SharedPrefs.setIsDashIntro(mContext, true);
                        SharedPrefs.setIsLoginIntro(mContext, true);
                        SharedPrefs.setIsEdocIntro(mContext, true);
                        SharedPrefs.setIsFirstHelp(mContext, true);
                    }
                } else if (holder.getAdapterPosition() == 1) {
                    //fingerprint user preference
                    if (b){

                        //attempts to enable fingerprint login from the settings

                        //enabling fingerprint login button
                        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(mContext);

                        //indicates whether hardware is present in the current device
                        if (fingerprintManager.isHardwareDetected()){

                            //indicates whether fingerprints are enrolled in the current device
                            //uses this check here to highlight the warning in case of not enrolled
                            if (fingerprintManager.hasEnrolledFingerprints()){

                                // Hardware and enrolment are checked again at toggle time, because
                                // fingerprints may have been removed since the list was built;
                                // only a passing check stores true.
                                holder.itemDashboard_switch.setChecked(true);
                                SharedPrefs.setFingerPrintEnable(mContext, true);
                            } else {
                                // Unchecking here fires this listener again with false, which
                                // takes the else branch below and stores false before the
                                // enrolment message is shown.
                                holder.itemDashboard_switch.setChecked(false);
                                ((CustomerSettingsActivity)mContext).notifyUser(mContext.getResources().getString(R.string.msg_fingerprint_settings));
                            }

                        }
                    } else {
                        // Also reached by the re-entry from the failed enrolment check above.
                        // setChecked(false) on an already unchecked switch does not notify the
                        // listener again, so this does not loop.
                        holder.itemDashboard_switch.setChecked(false);
                        SharedPrefs.setFingerPrintEnable(mContext, false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every label, so a fingerprint row exists only when the activity added one.
        return customerSettingslist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView itemDashboard_NameTv;
        Switch itemDashboard_switch;
        LinearLayout row_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemDashboard_switch = itemView.findViewById(R.id.itemDashboard_switch);
            row_item = itemView.findViewById(R.id.customise_row_item);
            itemDashboard_NameTv = itemView.findViewById(R.id.itemDashboard_NameTv);
        }
    }
}
