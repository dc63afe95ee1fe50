/*
 * Reads the payment context from the intent, shows the total and the mode, then takes one of two
 * paths. With an issuer list, a card-type list lets the user pick, and each pick fetches that
 * type's banks. Without one, the banks for the mode are fetched at once. A tapped bank builds a
 * payment request from the stored extras and the chosen cardType and asks the helper for an
 * encrypted value. On success this screen finishes and the gateway screen opens with that value.
 * The bank list reuses one adapter across fetches, and each request shows a progress dialog that
 * both callbacks dismiss.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.payprem.common.bankcardtype.adapters.PayPremBankNameRvAdapter;
import com.valletra.iciciprulife.payprem.common.bankcardtype.adapters.PayPremCardTypeRvAdapter;
import com.valletra.iciciprulife.payprem.common.bankcardtype.api.PayPremBCTypeAPIHelper;
import com.valletra.iciciprulife.payprem.common.bankcardtype.api.PayPremPaymentCallback;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModeBankDetailResponse;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModePaymentDetailRequest;
import com.valletra.iciciprulife.payprem.common.paymentgateway.PayPremGatewayWebActivity;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeissuerListModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.ui.PayPremPayModeActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

/**
 * Bank or card choice for a payment mode: the mode's card types or issuers (the first one chosen
 * at start), then the banks for that choice; a tapped bank requests the gateway data and opens the
 * gateway. Takes the same extras the payment mode screen passes on.
 */
public class PayPremBCTypeActivity extends BaseActivity implements PayPremCardTypeRvAdapter.OnCardItemClickListener, PayPremBankNameRvAdapter.OnBankItemClickListener {

    /**
     * Required extra: onCreate reads its type, issuer list and mode of payment without a null
     * check.
     */
    private PaymentModeResponseModel payMode;
    /**
     * Copied from the intent once in getDataFromPayModeAct. Most go into the payment request;
     * policyNo, mobileNo, typedPolicyNo and dateOfBirth are also passed on to the gateway screen.
     */
    private String policyNo, mobileNo, dateOfBirth, typedPolicyNo, totalAmt, clientId, siOpted, payType, selInstalments, amtForMulPay, dcOpted;
    private String[] policySelectedWithSI;
    /**
     * Set only by onCardItemClickListener and read by onBankItemClick. When there is no issuer
     * list it is never set, so the request carries null.
     */
    private String cardType;

    private RecyclerView rvBank;
    private TextView tvSelectBank;
    /**
     * Created by the first successful bank fetch. Later fetches refresh it, so the RecyclerView
     * keeps a single adapter.
     */
    private PayPremBankNameRvAdapter bankAdapter;
    private final PayPremBCTypeAPIHelper apiHelper = new PayPremBCTypeAPIHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_prem_bc_type);
        // Must run first: the lines below use totalAmt and payMode.
        getDataFromPayModeAct();

        TextView tvTotal = findViewById(R.id.actPayPremBC_tvTotal);
        // Concatenated in this order: the rupee string, the formatted amount, then the closing
        // indication string.
        tvTotal.setText(getString(R.string.rupee).concat(AppUtils.formatAsDecimalNumber(totalAmt)).concat(getString(R.string.amt_finish_indication)));
        ((TextView) findViewById(R.id.actPayPremBC_tvMode)).setText(payMode.getType());
        tvSelectBank = findViewById(R.id.actPayPremBC_tvSelectBank);
        // Only the heading text is set here. Its visibility follows each fetched bank list in
        // getBankList.
        tvSelectBank.setText(PayModeBankDetailResponse.SELECT_BANK);
        rvBank = findViewById(R.id.actPayPremBC_rvBank);
        RecyclerView rvCardType = findViewById(R.id.actPayPremBC_rvCardType);

        ArrayList<PaymentModeissuerListModel> issuers = payMode.getIssuerList();
        if (issuers != null && !issuers.isEmpty()) {
            PayPremCardTypeRvAdapter cardAdapter = new PayPremCardTypeRvAdapter(payMode, issuers, this, this);
            rvCardType.setAdapter(cardAdapter);
            // On this path onCreate requests no banks itself. A bank fetch starts only when the
            // adapter reports a choice through onCardItemClickListener.
            cardAdapter.updateDefaultSelection();
        } else {
            rvCardType.setVisibility(View.GONE);
            // No card types: the list is hidden and banks are fetched at once with a null issuer
            // or card type.
            getBankList(payMode.getModeOfPayment(), null);
        }
    }

    private void getDataFromPayModeAct() {
        Intent intent = getIntent();
        payMode = intent.getParcelableExtra("EXTRA_PAY_MODE_LIST");
        totalAmt = intent.getStringExtra(PayPremPayModeActivity.EXTRA_TOTAL_AMT);
        policyNo = intent.getStringExtra("EXTRA_POLICY_OBJ");
        mobileNo = intent.getStringExtra("EXTRA_MOBILE_NO");
        typedPolicyNo = intent.getStringExtra("policyNo");
        dateOfBirth = intent.getStringExtra("EXTRA_DOB");
        clientId = intent.getStringExtra("EXTRA_USER_ID");
        siOpted = intent.getStringExtra("EXTRA_SI_OPTED");
        payType = intent.getStringExtra("EXTRA_PAY_TYPE");
        selInstalments = intent.getStringExtra("EXTRA_SEL_INSTALMENTS");
        amtForMulPay = intent.getStringExtra("EXTRA_AMT_FOR_MULPAY");
        policySelectedWithSI = intent.getStringArrayExtra("EXTRA_POL_ELIGIBLE_SI");
        dcOpted = intent.getStringExtra("EXTRA_DC_OPTED");
    }

    @Override
    public void onCardItemClickListener(String modeOfPayment, PaymentModeissuerListModel data) {
        // Kept for the payment request built when a bank is tapped.
        cardType = data.getIssuerOrCardType();
        getBankList(modeOfPayment, cardType);
    }

    private void getBankList(String modeOfPayment, String issuerOrCardType) {
        // When offline, nothing is requested and no dialog is shown, so any bank list already on
        // screen stays as it is.
        if (!isInternetOn()) {
            return;
        }
        showProgressDialog(R.string.loading);
        apiHelper.getPayModeBankData(modeOfPayment, issuerOrCardType, siOpted, clientId, dcOpted, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                dismissProgressDialog();
                // Unchecked cast. It relies on the helper delivering PayModeBankDetailResponse
                // items. An empty list hides the heading but is still handed to the adapter.
                ArrayList<PayModeBankDetailResponse> banks = (ArrayList<PayModeBankDetailResponse>) list;
                tvSelectBank.setVisibility(banks.isEmpty() ? View.GONE : View.VISIBLE);
                if (bankAdapter == null) {
                    bankAdapter = new PayPremBankNameRvAdapter(banks, PayPremBCTypeActivity.this, PayPremBCTypeActivity.this);
                    rvBank.setAdapter(bankAdapter);
                } else {
                    bankAdapter.onRefresh(banks);
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                // Falls back to the generic payment error text when the helper gives no message.
                notifyUser(message != null ? message : getString(R.string.payment_error_msg));
            }
        });
    }

    @Override
    public void onBankItemClick(PayModeBankDetailResponse data) {
        // The event label joins the screen title and the bank name with "|".
        FirebaseUtil.trackPolicy("Payment", getString(R.string.title_activity_payprem_paymode) + "|" + data.getBankName(), policyNo);
        // The request is built before the connectivity check. The amount goes through
        // AppUtils.removeComma, and cardType is null when no card type was picked.
        PayModePaymentDetailRequest request = new PayModePaymentDetailRequest(payMode.getModeOfPayment(), payType, cardType,
                SharedPrefs.getUserRole(this), data.getBankCode(), AppUtils.removeComma(totalAmt), data.getBankName(), clientId,
                policyNo, siOpted, policySelectedWithSI, amtForMulPay, selInstalments, dcOpted);
        if (!isInternetOn()) {
            return;
        }
        showProgressDialog(R.string.loading);
        apiHelper.getPayEncryptedValue(request, new PayPremPaymentCallback() {
            @Override
            public void onSuccess(String encryptedValue) {
                dismissProgressDialog();
                // Finishing before starting the gateway screen drops this screen from the back
                // stack, so leaving the gateway does not come back here.
                finish();
                Intent intent = new Intent(PayPremBCTypeActivity.this, PayPremGatewayWebActivity.class);
                // Besides the encrypted value, only these four extras are forwarded.
                intent.putExtra(PayPremGatewayWebActivity.EXTRA_ENCRYPTED_VALUE, encryptedValue);
                intent.putExtra("EXTRA_POLICY_OBJ", policyNo);
                intent.putExtra("EXTRA_MOBILE_NO", mobileNo);
                intent.putExtra("policyNo", typedPolicyNo);
                intent.putExtra("EXTRA_DOB", dateOfBirth);
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                notifyUser(message != null ? message : getString(R.string.payment_error_msg));
                // Failures are also recorded against the policy, with the last two values left
                // empty.
                FirebaseUtil.trackPolicyTrx("Payment Failure", "payPremiumRequest|Payment Failure", policyNo, "", "");
            }
        });
    }
}
