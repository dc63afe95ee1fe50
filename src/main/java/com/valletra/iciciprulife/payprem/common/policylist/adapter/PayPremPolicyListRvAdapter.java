/*
 * Shows a policy list in which each row displays a policy's number, billing frequency, due date,
 * premium due and dishonour charge, and lets the user tick the policies to pay. Selection state
 * lives in SparseBooleanArrays keyed by the row's index in policyListDetailList. onClick updates
 * that state, and for the checkbox it reports the change through CheckBoxClickListener. bindViews
 * reads the state back whenever a row is bound. A restriction map is built once in the constructor
 * from each policy's statuses and amounts. Restricted rows hide the checkbox, show a ban icon, and
 * answer clicks with a "not allowed" toast.
 */
package com.valletra.iciciprulife.payprem.common.policylist.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

/**
 * The adapter is the one click listener for every row. onClick tells the checkbox, radio button
 * and ban icon apart by view id.
 */
public class PayPremPolicyListRvAdapter extends RecyclerView.Adapter<PayPremPolicyListRvAdapter.PayPremPolicyListViewHolder> implements View.OnClickListener {
    private static final String FD = "FD";
    private static final String HC = "HC";
    private static final String IF = "IF";
    private Context context;
    private ArrayList<PolicyListLIDetailResponse> policyListDetailList;
    private CheckBoxClickListener listener;
    /**
     * These hold the position of the most recent click only, and each click on the matching
     * control overwrites them.
     */
    private int selPosition;
    private int siSelectPos;
    /**
     * The checked and SI maps may hold explicit false entries once a row is unticked. Callers must
     * read the values rather than just counting keys.
     */
    private SparseBooleanArray itemStateArray;
    private SparseBooleanArray siStateArray;
    private SparseBooleanArray siEnableArray;
    /**
     * This map is filled only in the constructor. It is keyed by list index, so it does not follow
     * later changes to the list's contents or order.
     */
    private SparseBooleanArray policyRestrictArray;

    public PayPremPolicyListRvAdapter(CheckBoxClickListener listener, Context context, ArrayList<PolicyListLIDetailResponse> policyListDetailList, String screenKey) {
        this.context = context;
        this.policyListDetailList = policyListDetailList;
        this.listener = listener;
        itemStateArray = new SparseBooleanArray();
        siStateArray = new SparseBooleanArray();
        siEnableArray = new SparseBooleanArray();
        policyRestrictArray = new SparseBooleanArray();
        // getPolPayRestriction writes into the empty map created just above and returns that same
        // instance.
        policyRestrictArray = getPolPayRestriction(this.policyListDetailList);
    }

    @Override
    public PayPremPolicyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_pay_prem_policy_list_new, parent, false);
        return new PayPremPolicyListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PayPremPolicyListViewHolder holder, int position) {
        // The policy and the state arrays are both looked up by the same adapter position, so each
        // row's data and its flags stay aligned.
        final PolicyListLIDetailResponse policy = policyListDetailList.get(holder.getAdapterPosition());
        // Styling and checked states are applied first; the text fields below are then filled from
        // the policy.
        holder.bindViews(holder.getAdapterPosition(), itemStateArray, siStateArray, siEnableArray, policyRestrictArray);
        String billFrequency = getBillFrequency(policy.getBillingFrequency());
        holder.tvPolicyName.setText(policy.getPolicyName());
        // The frequency label is joined straight onto the policy number with no separator. Unknown
        // codes add nothing, because getBillFrequency returns "" for them.
        holder.tvPolicyNo.setText(policy.getPolicyNo().concat(billFrequency));
        holder.tvDueDateValue.setText(AppUtils.formatDateType10(policy.getDueDate()));
        // The rupee string from resources is placed before the formatted outstanding premium.
        holder.tvPremDueValue.setText(context.getResources().getString(R.string.rupee).concat(AppUtils.formatNumber(getPremAmtDue(policy))));
        holder.tvDishonourValue.setText(context.getResources().getString(R.string.rupee).concat(getDishonorCharge(policy)));

        // The position is stored as the view's tag so onClick can recover the row index by casting
        // the tag back to Integer.
        holder.checkBoxPremAmt.setTag(holder.getAdapterPosition());
        holder.checkBoxPremAmt.setOnClickListener(this);
        holder.rbSI.setTag(holder.getAdapterPosition());
        holder.rbSI.setOnClickListener(this);
        // The ban icon carries no tag, because its click only shows a toast and needs no position.
        holder.ivBan.setOnClickListener(this);
    }

    /**
     * This pre-selects a policy by number, for example one chosen earlier. It does nothing for a
     * null or empty number, and it skips restricted rows. When it does select, it notifies the
     * listener and rebinds every row.
     */
    public void setPolicyPosition(String policyNo) {
        if (policyNo != null && !policyNo.isEmpty()) {
            int pos = getPolicyPosition(policyListDetailList, policyNo);
            if (!policyRestrictArray.get(pos)){
                itemStateArray.put(pos, true);
                listener.onCheckBoxClick(policyListDetailList, itemStateArray, siStateArray, pos);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Policy numbers are matched ignoring case and the first match wins. The method returns -1
     * when no policy matches.
     */
    private int getPolicyPosition(ArrayList<PolicyListLIDetailResponse> policyListDetailList, String policyNo) {
        for (int i = 0; i < policyListDetailList.size(); i++) {
            if (policyNo.equalsIgnoreCase(policyListDetailList.get(i).getPolicyNo())) {
                return i;
            }
        }
        return -1;
    }

    //--------------- get policy premium amount due ------------------------//
    private String getPremAmtDue(PolicyListLIDetailResponse policy) {
        int premiumAmt = AppUtils.convertStringToInteger(policy.getPremiumAmount());
        int noOfInstallment = AppUtils.convertStringToInteger(policy.getNoOfInstallment());
        // The amount shown comes from the outstanding premium, parsed to an int and turned back
        // into a plain string for AppUtils.formatNumber.
        int premDue = AppUtils.convertStringToInteger(policy.getOutStandPrem());
        return AppUtils.convertIntToString(premDue);
    }

    private String getDishonorCharge(PolicyListLIDetailResponse policy) {
        String charges = "0";
        // A non-empty charge is parsed, rebuilt as a string and formatted. An empty one yields the
        // literal "0" without formatting.
        if (!policy.getdishonourCharges().isEmpty()) {
            return AppUtils.formatNumber(AppUtils.convertIntToString(AppUtils.convertStringToInteger(policy.getdishonourCharges())));
        }
        return charges;
    }

    private String getBillFrequency(String billingFrequency) {
        if (null != billingFrequency && !billingFrequency.isEmpty()) {
            // Codes are compared exactly. "12" gives monthly, "01" yearly and "02" half-yearly, so
            // a code such as "1" without its leading zero falls through to "".
            if (billingFrequency.equals("12")) {
                return context.getString(R.string.monthly);
            } else if (billingFrequency.equals("01")) {
                return context.getString(R.string.yearly);
            } else if (billingFrequency.equals("02")) {
                return context.getString(R.string.half_yearly);
            }
        }

        return "";
    }

    @Override
    public int getItemCount() {
        return policyListDetailList.size();
    }

    /**
     * The listener receives the live list and state arrays after each checkbox change, together
     * with the position that changed.
     */
    public interface CheckBoxClickListener {
        void onCheckBoxClick(ArrayList<?> policyListDetailList, SparseBooleanArray itemStateArray, SparseBooleanArray siStateArray, int pos);
    }

    /**
     * These getters return the adapter's own map instances, so a caller that writes to them
     * changes what the next bind shows.
     */
    public SparseBooleanArray getCheckedItems() {
        return this.itemStateArray;
    }

    public SparseBooleanArray getSIItems() {
        return this.siStateArray;
    }

    public SparseBooleanArray getSiEnableArray() {
        return this.siEnableArray;
    }

    /**
     * This stores the flag for one position and then rebinds the whole list.
     */
    public void setSiEnable(boolean isEnable, int pos) {
        siEnableArray.put(pos, isEnable);
        notifyDataSetChanged();
    }

    // Marks positions whose premium cannot be paid: in-force policies with FD/HC premium status,
    // or nothing outstanding to pay
    private SparseBooleanArray getPolPayRestriction(ArrayList<PolicyListLIDetailResponse> policyListDetailList) {
        for (int i = 0; i < policyListDetailList.size(); i++) {
            PolicyListLIDetailResponse policyDetail = policyListDetailList.get(i);
            String policyStatus = policyDetail.getPolicyStatus();
            String premiumStatus = policyDetail.getPremiumStatus();
            int disCharge = AppUtils.convertStringToInteger(policyListDetailList.get(i).getdishonourCharges());
            int outstandPrem = AppUtils.convertStringToInteger(policyListDetailList.get(i).getOutStandPrem());
            // The status pair takes priority. A policy with status IF and premium status FD is
            // restricted whatever its amounts are.
            if (policyStatus.equals(IF) && (premiumStatus.equals(FD) || premiumStatus.equals(HC))) {
                policyRestrictArray.put(i, true);
            } else if (outstandPrem < 0 || (outstandPrem == 0 && disCharge <= 0)) {
                policyRestrictArray.put(i, true);
            }
        }
        return policyRestrictArray;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemPayPremPolicyList_checkBoxPremAmt:
                // isChecked is read after the click has toggled the box, so it is the new state
                // the user asked for.
                boolean isChecked = ((CheckBox) view).isChecked();
                selPosition = (Integer) view.getTag();
                // For a restricted row the toast is shown and none of the state maps or the
                // listener are touched.
                if (policyRestrictArray.get(selPosition)) {
                    Toast.makeText(context, context.getString(R.string.pay_not_allow), Toast.LENGTH_LONG).show();
                } else {
                    if (isChecked) {
                        itemStateArray.put(selPosition, true);
                    } else {
                        // Unticking a policy also clears its SI choice, so an SI flag cannot
                        // remain on a row that is not selected.
                        itemStateArray.put(selPosition, false);
                        siStateArray.put(selPosition, false);
                    }
                    // This branch does not call notifyDataSetChanged itself. The card restyling in
                    // bindViews appears on the row's next bind.
                    listener.onCheckBoxClick(policyListDetailList, itemStateArray, siStateArray, selPosition);
                }
                break;
            case R.id.itemPayPremPolicyList_rbSI:
                siSelectPos = (Integer) view.getTag();
                // Each click flips the stored flag for the row instead of reading the radio
                // button's own checked state.
                if (siStateArray.get(siSelectPos)) {
                    siStateArray.put(siSelectPos, false);
                } else {
                    siStateArray.put(siSelectPos, true);
                }
                // Every row is rebound so that rbSI reflects the flipped flag.
                notifyDataSetChanged();
                break;
            case R.id.itemPayPremPolicyList_ivBan:
                Toast.makeText(context, context.getString(R.string.pay_not_allow), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The holder looks up its views once at creation. bindViews then restyles them for each
     * position it is reused for.
     */
    public class PayPremPolicyListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPolicyName, tvPolicyNo, tvLastPay, tvDueMonth, tvDueDateTitle, tvDueDateValue,
                tvPremDueTitle, tvPremDueValue, tvDishonourValue, tvDishonourTitle;
        public ImageView ivBan;
        public ConstraintLayout cloutRoot, clInnerRoot;
        public RadioButton rbSI;
        public CheckBox checkBoxPremAmt;

        public PayPremPolicyListViewHolder(View v) {
            super(v);
            tvPolicyName = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvPolicyName);
            tvPolicyNo = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvPolicyNo);
            rbSI = (RadioButton) v.findViewById(R.id.itemPayPremPolicyList_rbSI);
            checkBoxPremAmt = (CheckBox) v.findViewById(R.id.itemPayPremPolicyList_checkBoxPremAmt);
            cloutRoot = (ConstraintLayout) v.findViewById(R.id.itemPayPremPolicyList_cloutRoot);
            clInnerRoot = (ConstraintLayout) v.findViewById(R.id.itemPayPremPolicyList_cloutRootInner);
            ivBan = (ImageView) v.findViewById(R.id.itemPayPremPolicyList_ivBan);
            tvDueDateTitle = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvDueDateTitle);
            tvDueDateValue = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvDueDateValue);
            tvPremDueTitle = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvPremDueTitle);
            tvPremDueValue = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvPremDueValue);
            tvDishonourValue = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvDishonourValue);
            tvDishonourTitle = (TextView) v.findViewById(R.id.itemPayPremPolicyList_tvDishonourTitle);
        }

        public void bindViews(int adapterPosition, SparseBooleanArray itemStateArray, SparseBooleanArray siStateArray, SparseBooleanArray siEnableArray, SparseBooleanArray policyRestrictArray) {
            // rbSI is set to GONE on every bind before any other state is applied; its checked
            // state is still updated at the end.
            rbSI.setVisibility(View.GONE);
            if (policyRestrictArray.get(adapterPosition)) {
                ivBan.setVisibility(View.VISIBLE);
                // The current padding is read and set again after the background changes, because
                // a new background drawable can replace the view's padding with its own.
                // Reapplying the left value keeps the padding even on all four sides.
                int padding = (int) clInnerRoot.getPaddingLeft();
                clInnerRoot.setBackgroundResource(R.drawable.bg_card_rounded_gray_dark);
                clInnerRoot.setPadding(padding, padding, padding, padding);
                checkBoxPremAmt.setVisibility(View.GONE);

            } else {
                ivBan.setVisibility(View.GONE);
                int padding = (int) clInnerRoot.getPaddingLeft();
                clInnerRoot.setBackgroundResource(0);
                clInnerRoot.setPadding(padding, padding, padding, padding);
                checkBoxPremAmt.setVisibility(View.VISIBLE);
            }

            // A selected row gets the gradient card with white titles, iciciOrange values and the
            // "deselect" label. An unselected row gets the default card with dark gray titles,
            // black values and "select".
            if (itemStateArray.get(adapterPosition)) {
                checkBoxPremAmt.setChecked(true);
                checkBoxPremAmt.setText(context.getString(R.string.deselect));
                int padding = (int) cloutRoot.getPaddingTop();
                cloutRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_default_gradi));
                cloutRoot.setPadding(padding, padding, padding, padding);
                tvDueDateTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvPremDueTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvDishonourTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvDueDateValue.setTextColor(ContextCompat.getColor(context, R.color.iciciOrange));
                tvPremDueValue.setTextColor(ContextCompat.getColor(context, R.color.iciciOrange));
                tvDishonourValue.setTextColor(ContextCompat.getColor(context, R.color.iciciOrange));
            } else {
                checkBoxPremAmt.setChecked(false);
                checkBoxPremAmt.setText(context.getString(R.string.select));
                int padding = (int) cloutRoot.getPaddingTop();
                cloutRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_default));
                cloutRoot.setPadding(padding, padding, padding, padding);
                tvDueDateTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                tvPremDueTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                tvDishonourTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                tvDueDateValue.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvPremDueValue.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvDishonourValue.setTextColor(ContextCompat.getColor(context, R.color.black));
            }


            // The radio button is set from the SI map in both branches, so a reused holder never
            // keeps the previous row's checked state.
            if (siStateArray.get(adapterPosition)) {
                rbSI.setChecked(true);
            } else {
                rbSI.setChecked(false);
            }
        }
    }
}
