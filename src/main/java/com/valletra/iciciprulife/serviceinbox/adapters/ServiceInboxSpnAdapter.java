/*
 * Shows policy entries in a spinner-style control, drawing the closed view and each dropdown row
 * through one helper. Both inflate the layout id passed to the constructor, and that layout must
 * contain the policy-name text view. The all-policies entry is shown by name alone; every other
 * entry is shown as number, dash and name.
 */
package com.valletra.iciciprulife.serviceinbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;

import java.util.ArrayList;

public class ServiceInboxSpnAdapter extends ArrayAdapter<PolicyList> {

    //region fields
    private Context context;
    private ArrayList<PolicyList> policyList;
    private int resource = 0;
    //endregion

    //region constructor
    public ServiceInboxSpnAdapter(@NonNull Context context, int resource, ArrayList<PolicyList> policyList) {
        super(context, resource, policyList);
        this.context = context;
        this.resource = resource;
        this.policyList = policyList;
    }
    //endregion

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent, convertView);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent, convertView);
    }

    /**
     * Inflates the layout only when no recycled view is given. For a policy with number "P1" and
     * name "Term", the text becomes "P1-Term". The name must be non-null, because equals is called
     * on it.
     */
    private View getCustomView(int position, ViewGroup parent, View convertView) {
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView tvPolicy = convertView.findViewById(R.id.itemServiceInbox_tvPolicyName);
        String policyName = policyList.get(position).getPolicyName();
        if (policyName.equals(PolicyList.ALL_POLICIES)) {
            tvPolicy.setText(policyName);
        } else {
            tvPolicy.setText(policyList.get(position).getPolicyNo().concat("-").concat(policyList.get(position).getPolicyName()));
        }
        return convertView;
    }

    /**
     * Reads straight from the backing list. A position outside its range throws
     * IndexOutOfBoundsException.
     */
    public PolicyList getSelectedItem(int position) {
        return policyList.get(position);
    }
}
