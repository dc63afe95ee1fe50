/*
 * Shows a bottom sheet that summarises the payment amounts the caller passes in, and lets the user
 * start a payment or close the sheet. When the view is created, the amounts are read from the
 * fragment's arguments, the text views are looked up, and each amount is formatted into its view.
 * That order matters because setTotalSummary writes to fields that initViews fills. A tap on the
 * pay button goes to the hosting context through PayNowListener, which onAttach captures first,
 * and a tap on the total row dismisses the sheet.
 */
package com.valletra.iciciprulife.payprem.common.policylist.ui;

import static com.valletra.iciciprulife.R.id.dialogBottomSheet_btnPayNow;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_cloutTotal;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvAmtPaid;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvBalDepositAmt;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvDishonourAmt;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvReFee;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvReWaiverAmt;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvTotalAmt;
import static com.valletra.iciciprulife.R.id.dialogBottomSheet_tvTotalPremAmt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.utils.AppUtils;

public class BottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Argument keys the caller must use when putting amounts into the fragment's Bundle; each is
     * read with getString, so every amount must be stored as a String.
     */
    public static final String EXTRA_TOTAL = "EXTRA_TOTAL";
    public static final String EXTRA_TOTAL_PRE_AMT = "EXTRA_TOTAL_PRE_AMT";
    public static final String EXTRA_TOTAL_RE_FEE ="EXTRA_TOTAL_RE_FEE";
    public static final String EXTRA_TOTAL_RE_WAIVER_AMT = "EXTRA_TOTAL_RE_WAIVER_AMT";
    public static final String EXTRA_DISHONOUR_AMT = "EXTRA_DISHONOUR_AMT";
    public static final String EXTRA_TOTAL_SUS_AMT = "EXTRA_TOTAL_SUS_AMT";


    private TextView tvTotalPremAmt;
    private TextView tvBalDeposit;
    private TextView tvReFee;
    private TextView tvReWaiverAmt;
    private TextView tvAmtPaid;
    private TextView  tvTotal;
    private Button btnPayNow;
    private ConstraintLayout cloutTotal;
    private TextView tvDishonourAmt;

    private String total;
    private String totalPremAmt;
    private String totalReAmt;
    private String totalReWaiverAmt;
    private String totalDishonourAmt;
    private String totalSusAmt;
    private PayNowListener payNowListener;
    private String policyNo;
    private String mobileNo;
    private String dob;
    private String clientId;



    /**
     * Inflates the layout without attaching it to container, because the dialog framework adds the
     * returned view itself; the arguments must be read before setTotalSummary formats the stored
     * strings.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailog_bottom_sheet, container, false);

        getDataFromPolicyListScreen();

        initViews(view);

        setTotalSummary();

        return view;
    }

    private void setTotalSummary() {

        // Each amount string goes through AppUtils.formatNumber before display; the same total
        // fills both the total view and the amount-paid view.
        tvTotalPremAmt.setText(AppUtils.formatNumber(totalPremAmt));
        tvBalDeposit.setText(AppUtils.formatNumber(totalSusAmt));
        tvReFee.setText(AppUtils.formatNumber(totalReAmt));
        tvReWaiverAmt.setText(AppUtils.formatNumber(totalReWaiverAmt));
        tvDishonourAmt.setText(AppUtils.formatNumber(totalDishonourAmt));
        tvTotal.setText(AppUtils.formatNumber(total));
        tvAmtPaid.setText((AppUtils.formatNumber(total)));
    }

    private void getDataFromPolicyListScreen() {

        // Reads every value from the arguments Bundle, and getString gives null for any key the
        // caller did not put. The last four keys are written as plain literals rather than the
        // constants above, so the caller must use exactly these strings.
        Bundle bundle = getArguments();
        total = bundle.getString(EXTRA_TOTAL);
        totalPremAmt = bundle.getString(EXTRA_TOTAL_PRE_AMT);
        totalReAmt = bundle.getString(EXTRA_TOTAL_RE_FEE);
        totalReWaiverAmt = bundle.getString(EXTRA_TOTAL_RE_WAIVER_AMT);
        totalDishonourAmt = bundle.getString(EXTRA_DISHONOUR_AMT);
        totalSusAmt = bundle.getString(EXTRA_TOTAL_SUS_AMT);
        policyNo =  bundle.getString("EXTRA_POLICY_OBJ");
        mobileNo =  bundle.getString("EXTRA_MOBILE_NO");
        dob = bundle.getString("EXTRA_DOB");
        clientId = bundle.getString("EXTRA_USER_ID");


    }

    private void initViews(View view) {

        tvTotalPremAmt = view.findViewById(dialogBottomSheet_tvTotalPremAmt);
        tvBalDeposit = view.findViewById(dialogBottomSheet_tvBalDepositAmt);
        tvReFee = view.findViewById(dialogBottomSheet_tvReFee);
        tvReWaiverAmt = view.findViewById(dialogBottomSheet_tvReWaiverAmt);
        tvAmtPaid = view.findViewById(dialogBottomSheet_tvAmtPaid);
        tvTotal = view.findViewById(dialogBottomSheet_tvTotalAmt);
        btnPayNow = view.findViewById(dialogBottomSheet_btnPayNow);
        cloutTotal = view.findViewById(dialogBottomSheet_cloutTotal);
        tvDishonourAmt = view.findViewById(dialogBottomSheet_tvDishonourAmt);

        // Both clickable views share this fragment as their listener, and onClick tells them apart
        // by view id.
        btnPayNow.setOnClickListener(this);
        cloutTotal.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case dialogBottomSheet_btnPayNow:
                // payNowListener is set in onAttach, which the fragment lifecycle runs before
                // onCreateView, so it is already in place when a click arrives.
                payNowListener.onPayNow();
                break;
            case dialogBottomSheet_cloutTotal:
                dismiss();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The hosting context must implement PayNowListener, or this cast throws
        // ClassCastException when the sheet is attached.
        payNowListener = (PayNowListener)context;
    }

    /**
     * Callback the host implements to run the payment when the user taps pay now; it takes no
     * arguments, so no amount or policy data is passed through it.
     */
    public interface PayNowListener{
        void onPayNow();
    }
}
