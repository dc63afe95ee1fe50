/*
 * Shows the payment modes available for a premium payment and routes the user's choice. On create
 * it reads the policy, client and amount extras from the launching intent, asks the presenter for
 * the mode list and shows the total. The presenter calls back with a list that is sorted and bound
 * to the RecyclerView. Picking UPI or AMZPAY sends a payment-detail request straight away; once
 * the presenter returns an encrypted string, this screen closes and opens the gateway web screen.
 * A mode of NA only shows a toast, and any other mode closes this screen and hands the received
 * extras on to the bank/card type screen.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModePaymentDetailRequest;
import com.valletra.iciciprulife.payprem.common.bankcardtype.ui.PayPremBCTypeActivity;
import com.valletra.iciciprulife.payprem.common.paymentgateway.PayPremGatewayWebActivity;
import com.valletra.iciciprulife.payprem.common.paymentmode.adapters.PayPremPayModeRvAdapter;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PayModeListModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PayPremPayModeActivity extends BaseActivity implements PayPremPayModeContract.View, PayPremPayModeRvAdapter.ItemClickListener {

    private RecyclerView rvPayMode;
    private TextView tvTotal;

    private PayPremPayModeContract.Presenter presenter;

    public static final String EXTRA_TOTAL_AMT = "EXTRA_TOTAL_AMT";
    /**
     * All of these are filled from the launching intent in getDataFromPolicyListAct; a missing
     * string extra leaves its field null, and it is passed on as null.
     */
    private String policyNo, mobileNo, dateOfBirth, typedPolicyNo, totalAmt, clientId, siOpted,payType,selInstalments,amtForMulPay,dcOpted;

    /**
     * bankCode and bankName are set in onItemClick on the UPI and AMZPAY paths, just before
     * callPayPremService reads them.
     */
    private String cardType,bankCode,modeOfPaymnet,bankName;

    /**
     * A non-null, non-empty array makes the presenter request pay modes with wantSi true; the same
     * array is forwarded unchanged to later screens and requests.
     */
    private String[] policySelectedWithSI;
    /**
     * Mode value that marks a payment mode as not yet available; onItemClick compares against it
     * before any request is made.
     */
    public static final String NA = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_prem_pay_mode);



        // The presenter must exist before getDataFromPolicyListAct, which sends the mode-list
        // request through it; its constructor also calls setPresenter on this activity.
        presenter = new PayPremPayModePresenter(this,this);
        policySelectedWithSI = getIntent().getStringArrayExtra("EXTRA_POL_ELIGIBLE_SI");
        presenter.onCreate(policySelectedWithSI);

        // Runs before initViews because initViews formats totalAmt, which is only read from the
        // intent here.
        getDataFromPolicyListAct();
        initViews();
    }

    private void initViews() {
        rvPayMode = findViewById(R.id.actPayPremPayMode_rv);
        tvTotal = findViewById(R.id.actPayPremPayMode_tvTotal);
        // Label is built as the rupee string, then the formatted total, then a closing suffix
        // string.
        tvTotal.setText(getString(R.string.rupee).concat(AppUtils.formatAsDecimalNumber(totalAmt)).concat(getString(R.string.amt_finish_indication)));
    }

    private void getDataFromPolicyListAct() {
        Intent intent = getIntent();
        policyNo = intent.getStringExtra("EXTRA_POLICY_OBJ");
        mobileNo = intent.getStringExtra("EXTRA_MOBILE_NO");
        dateOfBirth = intent.getStringExtra("EXTRA_DOB");
        typedPolicyNo = intent.getStringExtra("policyNo");
        totalAmt = intent.getStringExtra(PayPremPayModeActivity.EXTRA_TOTAL_AMT);

        clientId = intent.getStringExtra("EXTRA_USER_ID");
        siOpted = intent.getStringExtra("EXTRA_SI_OPTED");
        payType = intent.getStringExtra("EXTRA_PAY_TYPE");
        selInstalments = intent.getStringExtra("EXTRA_SEL_INSTALMENTS");
        amtForMulPay =  intent.getStringExtra("EXTRA_AMT_FOR_MULPAY");
        policySelectedWithSI =  intent.getStringArrayExtra("EXTRA_POL_ELIGIBLE_SI");
        dcOpted =  intent.getStringExtra("EXTRA_DC_OPTED");


        // The mode-list request carries only the client id, siOpted and the total; the result
        // comes back through setPaymentModeRv, or through showMessage on failure.
        PaymentModeRequest paymentModeRequest = new PaymentModeRequest(clientId,siOpted,totalAmt);
        presenter.getPaymentModeData(paymentModeRequest);

    }

    @Override
    public void setPresenter(PayPremPayModeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(getString(messageId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(PaymentModeResponseModel data) {
        modeOfPaymnet = data.getModeOfPayment();
        // Logged under the screen title joined to the mode's type with a bar, as title|type,
        // against policyNo.
        FirebaseUtil.trackPolicy("Payment",getString(R.string.title_activity_payprem_paymode) + "|" +  data.getType(),policyNo);
        // The mode string picks the route: NA shows a coming-soon toast and sends nothing, UPI and
        // AMZPAY pay directly with fixed bank values, and every other mode needs a bank or card
        // choice first.
        if (modeOfPaymnet.equals(NA)) {
            Toast.makeText(this,getString(R.string.coming_soon_text),Toast.LENGTH_LONG).show();
        } else if(modeOfPaymnet.equals("UPI")) {
            bankCode = "NA";
            bankName = "NA";
            callPayPremService(modeOfPaymnet, payType, cardType,bankCode,totalAmt,bankName,clientId,policyNo,siOpted,
                    policySelectedWithSI,amtForMulPay,selInstalments,dcOpted);
        } else if(modeOfPaymnet.equals("AMZPAY")) {
            // AMZPAY differs from UPI only in its bank code, AMZ instead of NA; the bank name is
            // NA in both.
            bankCode = "AMZ";
            bankName = "NA";
            callPayPremService(modeOfPaymnet, payType, cardType,bankCode,totalAmt,bankName,clientId,policyNo,siOpted,
                    policySelectedWithSI,amtForMulPay,selInstalments,dcOpted);
        } else {
            openPayPremBCScreen(data);
        }
    }

    @Override
    public void setPayEncryptedData(String data) {
        // Closes this screen before starting the gateway, so going back from the gateway does not
        // return to the mode list.
        finish();
        openPayGatewayScreen(data);
    }

    @Override
    public void setPayModeDataToRv(ArrayList<PayModeListModel> data) {

    }

    @Override
    public void setPaymentModeRv(ArrayList<PaymentModeResponseModel> data) {


        // Sorts the presenter's list in place, ascending by seqId through its own compareTo, so
        // rows appear in that order; equal seqIds keep their incoming order because
        // Collections.sort is stable.
        Collections.sort(data, new Comparator<PaymentModeResponseModel>() {

            @Override
            public int compare(PaymentModeResponseModel abc1, PaymentModeResponseModel abc2) {
                return abc1.getSeqId().compareTo(abc2.getSeqId());
            }
        });

        // The activity is both the context and the click listener, so a tapped row arrives in
        // onItemClick.
        PayPremPayModeRvAdapter adapter = new PayPremPayModeRvAdapter(this,
                data, this);
        rvPayMode.setAdapter(adapter);
    }

    private void openPayGatewayScreen(String data) {
        Intent intent = new Intent(this, PayPremGatewayWebActivity.class);
        // Only the encrypted payload and the policy, mobile, typed policy number and date-of-birth
        // extras go on to the gateway; the payment-specific extras stop here.
        intent.putExtra(PayPremGatewayWebActivity.EXTRA_ENCRYPTED_VALUE, data);
        intent.putExtra("EXTRA_POLICY_OBJ", policyNo);
        intent.putExtra("EXTRA_MOBILE_NO", mobileNo);
        intent.putExtra("policyNo", typedPolicyNo);
        intent.putExtra("EXTRA_DOB", dateOfBirth);
        startActivity(intent);
    }

    private void callPayPremService(String modeOfPaymnet, String payType, String cardType, String bankCode,
                                    String totalAmt,String bankName,String clientId,String policyNo
                                    ,String siOpted,String[] policySelectedWithSI,String amtForMulPay,
                                    String selInstalments, String dcOpted) {

        // The user role is read from SharedPrefs at call time; the total passes through
        // AppUtils.removeComma, while amtForMulPay is sent unchanged.
        PayModePaymentDetailRequest payModePaymentDetailRequest =  new PayModePaymentDetailRequest(
                              modeOfPaymnet,  payType,  cardType,  SharedPrefs.getUserRole(this), bankCode,
                AppUtils.removeComma(totalAmt),  bankName, clientId,  policyNo,  siOpted,
                policySelectedWithSI,  amtForMulPay,  selInstalments,  dcOpted);

        // With no connection, nothing is sent and no progress dialog or message is shown from
        // here.
        if (isInternetOn()) {
            presenter.getPayPremEncryptedData(payModePaymentDetailRequest);
        }
    }
    private void openPayPremBCScreen(PaymentModeResponseModel data) {
        // This screen closes itself first, and the bank/card screen receives every value needed to
        // build the payment request itself.
        finish();
        Intent intent = new Intent(this, PayPremBCTypeActivity.class);
        // The chosen mode object goes under EXTRA_PAY_MODE_LIST, so PaymentModeResponseModel must
        // be a type putExtra accepts, such as Serializable or Parcelable.
        intent.putExtra("EXTRA_PAY_MODE_LIST", data);
        // The following keys and values repeat those read in getDataFromPolicyListAct, unchanged.
        intent.putExtra(PayPremPayModeActivity.EXTRA_TOTAL_AMT, totalAmt);

        intent.putExtra("EXTRA_POLICY_OBJ", policyNo);
        intent.putExtra("EXTRA_MOBILE_NO", mobileNo);
        intent.putExtra("policyNo", typedPolicyNo);
        intent.putExtra("EXTRA_DOB", dateOfBirth);

        intent.putExtra("EXTRA_USER_ID", clientId);
        intent.putExtra("EXTRA_SI_OPTED", siOpted);
        intent.putExtra("EXTRA_PAY_TYPE", payType);
        intent.putExtra("EXTRA_SEL_INSTALMENTS", selInstalments);
        intent.putExtra("EXTRA_AMT_FOR_MULPAY", amtForMulPay);
        intent.putExtra("EXTRA_POL_ELIGIBLE_SI", policySelectedWithSI);
        intent.putExtra("EXTRA_DC_OPTED", dcOpted);


        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
