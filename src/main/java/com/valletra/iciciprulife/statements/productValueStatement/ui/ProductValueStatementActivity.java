/*
 * onCreate binds the views, shows the policy number from the intent and, only when online,
 * requests the statement for that policy and the chosen mobile number. On success the JSON reply
 * is parsed with Gson into a ProductValueStatementResponse, and setStatement fills the text fields
 * and rebuilds one row per fund.
 */
package com.valletra.iciciprulife.statements.productValueStatement.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.statements.productValueStatement.api.ProductValueStatementApiHelper;
import com.valletra.iciciprulife.statements.productValueStatement.model.PrdFundDetail;
import com.valletra.iciciprulife.statements.productValueStatement.model.ProductValueStatementResponse;
import com.valletra.iciciprulife.utils.Global;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.json.JSONObject;

/**
 * Product value statement of one policy (extra "policyNo"): the holder, the product, the period,
 * the premium paid and the value of each fund, as the statement service returns them.
 */
public class ProductValueStatementActivity extends BaseActivity {

    /**
     * The intent key callers must use to pass the policy number.
     */
    public static final String EXTRA_POLICY_NO = "policyNo";

    private TextView txtPolicyNo, txtHolderName, txtProductName, txtPeriod, txtPremiumPaid, txtTotalFundValue;
    private LinearLayout lnlFunds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_value_statement);
        txtPolicyNo = findViewById(R.id.actProductValue_txtPolicyNo);
        txtHolderName = findViewById(R.id.actProductValue_txtHolderName);
        txtProductName = findViewById(R.id.actProductValue_txtProductName);
        txtPeriod = findViewById(R.id.actProductValue_txtPeriod);
        txtPremiumPaid = findViewById(R.id.actProductValue_txtPremiumPaid);
        txtTotalFundValue = findViewById(R.id.actProductValue_txtTotalFundValue);
        lnlFunds = findViewById(R.id.actProductValue_lnlFunds);

        String policyNo = getIntent().getStringExtra(EXTRA_POLICY_NO);
        // Shown straight away, before any network call, so it appears even when the request is
        // never made.
        txtPolicyNo.setText(policyNo);
        // Logged in, the statement is asked for with the stored mobile number; before login, with
        // the one the statement OTP check returned.
        String mobileNo = SharedPrefs.getIsLoggedinSection(getApplicationContext())
                ? SharedPrefs.getUserMobileNo(this) : Global.mobileNo;
        // When offline, nothing is requested and every field except the policy number keeps its
        // layout text.
        if (isInternetOn()) {
            showProgressDialog(R.string.loading);
            new ProductValueStatementApiHelper().getProductValueStatement(policyNo, mobileNo, new BaseCallbackForObject() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    dismissProgressDialog();
                    // The JSONObject is turned back into a string so Gson can map it onto the
                    // response model. Keys missing from the reply leave those fields null.
                    setStatement(new Gson().fromJson(jsonObject.toString(), ProductValueStatementResponse.class));
                }

                @Override
                public void onFailure(String error) {
                    dismissProgressDialog();
                    notifyUser(error != null ? error : getString(R.string.something_went_wrong));
                }
            });
        }
    }

    private void setStatement(ProductValueStatementResponse statement) {
        txtHolderName.setText(statement.getPolHolderName());
        txtProductName.setText(statement.getProductName());
        // The from and to values are joined by " - ". A null side is printed as the word null by
        // string concatenation.
        txtPeriod.setText(statement.getPeriodFromDate() + " - " + statement.getPeriodToDate());
        txtPremiumPaid.setText(statement.getPremPaidSinceInception());
        txtTotalFundValue.setText(statement.getTotalFundValue());
        // Old rows are cleared first, so a repeated call does not stack a second set of funds.
        lnlFunds.removeAllViews();
        // A null fund list leaves the section empty rather than failing.
        if (statement.getPrdFundDetails() != null) {
            for (PrdFundDetail fund : statement.getPrdFundDetails()) {
                // The parent is passed so the row gets its layout params, but attachToRoot is
                // false because addView below attaches it.
                View row = LayoutInflater.from(this).inflate(R.layout.item_product_value_fund, lnlFunds, false);
                ((TextView) row.findViewById(R.id.itemProductValue_txtFundName)).setText(fund.getFundName());
                ((TextView) row.findViewById(R.id.itemProductValue_txtUnits)).setText(fund.getUnitsAsPerIMS());
                ((TextView) row.findViewById(R.id.itemProductValue_txtNav)).setText(fund.getCurrentNAV());
                ((TextView) row.findViewById(R.id.itemProductValue_txtFundValue)).setText(fund.getFundValue());
                lnlFunds.addView(row);
            }
        }
    }
}
