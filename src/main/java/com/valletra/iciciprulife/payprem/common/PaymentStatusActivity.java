/*
 * Shows the outcome of a premium payment passed in through the launching intent, with a home
 * button, a retry or pay-again button, and a banner pager. onCreate must read the intent first,
 * because initViews uses paymentStatus and paymentResponse to pick the success or failure look and
 * to log the transaction through FirebaseUtil. addBanner fetches payment banners asynchronously
 * and fills the auto-scroll pager on success. startTimer begins that pager's auto scroll a few
 * seconds after onResume or onPause.
 */
package com.valletra.iciciprulife.payprem.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.banner.BannerAdapter;
import com.valletra.iciciprulife.banner.BannerCallback;
import com.valletra.iciciprulife.banner.BannerHelper;
import com.valletra.iciciprulife.banner.BannerName;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;
import com.valletra.iciciprulife.dashboard.ui.DashboardActivity;
import com.valletra.iciciprulife.payprem.common.paymentgateway.PaymentResponse;
import com.valletra.iciciprulife.payprem.nonlogin.home.ui.PayPremHomeActivity;
import com.valletra.iciciprulife.utility.AutoScrollViewPager;
import com.valletra.iciciprulife.utility.CirclePageIndicator;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class PaymentStatusActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPolicyNo, tvTransId, tvAmt, tvDateTime, tvDateTxt, tvPayHeader;
    private TextView tvFailDesc, tvFailText ;
    private Button btnHome, btnStatus;
    private PaymentResponse paymentResponse;
    private String strPolicyNo;
    private String paymentStatus;
    private ImageView actPayStatus_imageview ;

    private AutoScrollViewPager dash_banner_pager;
    private View ll_banner;
    /**
     * Intent extra key under which the caller passes the serialized PaymentResponse.
     */
    public static final String PAYMENT_STATUS = "Payment Status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        getDataFromPaymentPage();
        initViews();
        addBanner();
    }


    /**
     * Precondition: the intent must carry a PaymentResponse under PAYMENT_STATUS. Without it,
     * getTransactionStatus is called on null and onCreate throws.
     */
    private void getDataFromPaymentPage() {
        Intent intent = getIntent();
        strPolicyNo = intent.getStringExtra("EXTRA_POLICY_OBJ");
        paymentResponse = (PaymentResponse) intent.getSerializableExtra(PAYMENT_STATUS);
        paymentStatus = paymentResponse.getTransactionStatus();
    }

    private void initViews() {
        actPayStatus_imageview = (ImageView)findViewById(R.id.actPayStatus_imageview);
        tvTransId = (TextView) findViewById(R.id.actPayStatus_tvTransId);
        tvAmt = (TextView) findViewById(R.id.actPayStatus_tvAmt);
        tvDateTime = (TextView) findViewById(R.id.actPayStatus_tvDateTime);
        tvDateTxt = (TextView) findViewById(R.id.actPayStatus_tvOnText);
        tvPayHeader = (TextView) findViewById(R.id.actPayStatus_tvHeader);
        tvPolicyNo = (TextView) findViewById(R.id.actPayStatus_tvPolicyNo);
        tvFailDesc = (TextView) findViewById(R.id.actPayStatus_tvFailStatus);
        tvFailText = (TextView) findViewById(R.id.actPayStatus_tvFailText);
        btnHome = (Button) findViewById(R.id.actPayStatus_btnHome);
        btnStatus = (Button) findViewById(R.id.actPayStatus_btnRetry);
        // The raw status string becomes the header, so whatever exact value the caller sent is
        // what the user sees.
        tvPayHeader.setText(paymentStatus);
        ll_banner = findViewById(R.id.ll_banner);
        dash_banner_pager = (AutoScrollViewPager) findViewById(R.id.dash_banner_pager);
        // Matching here is exact and case-sensitive, while onClick matches ignoring case. Any
        // status other than Success or Failure leaves the button text, the image and both failure
        // views as the layout defines them.
        if (paymentStatus.equals("Success")) {
            FirebaseUtil.trackPolicyTrx(FirebaseConstants.PAYMENT_SUCCESS, getString(R.string.title_activity_payment_status) + "|" +
                    FirebaseConstants.PAYMENT_SUCCESS, strPolicyNo, Integer.toString(paymentResponse.getTransactionId()), "");
            btnStatus.setText(getString(R.string.pay_again));
            actPayStatus_imageview.setImageResource(R.drawable.ic_payment_success);
            tvFailDesc.setVisibility(View.GONE);
            tvFailText.setVisibility(View.GONE);

        } else if (paymentStatus.equals("Failure")) {
            FirebaseUtil.trackPolicyTrx("Payment Failure", getString(R.string.title_activity_payment_status) +
                    "|Payment Failure", strPolicyNo, Integer.toString(paymentResponse.getTransactionId()), paymentResponse.getErrorDescription());
            btnStatus.setText(getString(R.string.retry));
            actPayStatus_imageview.setImageResource(R.drawable.ic_payment_failed);
            tvFailDesc.setVisibility(View.VISIBLE);
            tvFailText.setVisibility(View.VISIBLE);

            tvFailDesc.setText(paymentResponse.getErrorDescription());
        }
        // The amount is printed with Float.toString, so for example 1500.0f shows as 1500.0.
        tvTransId.setText(Integer.toString(paymentResponse.getTransactionId()));
        tvAmt.setText(Float.toString(paymentResponse.getPremiumAmount()));

        String sDateTime = paymentResponse.getDateTime();
        // The date and its label are shown or hidden together, depending on whether the response
        // carries a non-empty date string.
        if (sDateTime != null && !sDateTime.isEmpty()) {
            tvDateTxt.setVisibility(View.VISIBLE);
            tvDateTime.setVisibility(View.VISIBLE);
            tvDateTime.setText(sDateTime);
        } else {
            tvDateTxt.setVisibility(View.GONE);
            tvDateTime.setVisibility(View.GONE);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnStatus, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnHome, this);
        tvPolicyNo.setText(strPolicyNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actPayStatus_btnHome:
                FirebaseUtil.trackPolicy("Payment",
                        getString(R.string.title_activity_payment_status) + "|"
                                + getString(R.string.home), strPolicyNo);
                // finish() only schedules the close, so the next screen is still started. The
                // non-login flow goes to PayPremHomeActivity and a logged-in customer goes to
                // DashboardActivity. Any other logged-in role simply returns to the previous
                // screen.
                finish();
                if (!SharedPrefs.getIsLoggedinSection(this)) {
                    startActivity(new Intent(this, PayPremHomeActivity.class));
                }else if (SharedPrefs.getUserRole(this).equalsIgnoreCase("customer")) {
                    startActivity(new Intent(this, DashboardActivity.class));
                }
                break;
            case R.id.actPayStatus_btnRetry:
                // Both outcomes close this screen; only a failure is logged as a retry before
                // closing.
                if (paymentStatus.equalsIgnoreCase("Success")) {
                    finish();
                } else if (paymentStatus.equalsIgnoreCase("Failure")) {
                    FirebaseUtil.trackPolicy(FirebaseConstants.PAYMENT_RETRY,
                            getString(R.string.title_activity_payment_status) + "|"
                                    + FirebaseConstants.PAYMENT_RETRY, strPolicyNo);
                    finish();
                }
                break;
        }
    }

     @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new timer, so the banner auto scroll starts again a few seconds
        // after the user comes back to this screen.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startTimer();
    }

    private void addBanner() {

        BannerHelper bannerHelper = new BannerHelper(this, getApplication());
        // The callback alone decides banner visibility: success shows the banner block and fills
        // it, and failure hides the whole block.
        bannerHelper.getBannerList(BannerName.PAYMENT, new BannerCallback() {
            @Override
            public void onSuccess(ArrayList<BannerInfo> bannerInfoList) {
                ll_banner.setVisibility(View.VISIBLE);
                setBannerAdapter(bannerInfoList);
            }

            @Override
            public void onFailure(String message) {
                ll_banner.setVisibility(View.GONE);
            }
        });

    }

    private void setBannerAdapter(ArrayList<BannerInfo> bannerInfoList){
        BannerAdapter bannerAdapter = new BannerAdapter(this, bannerInfoList, null);

        dash_banner_pager.setAdapter(bannerAdapter);
        // The interval is in milliseconds, so once auto scroll starts the banners advance every
        // ten seconds. The indicator is bound to the pager only after the adapter is set.
        dash_banner_pager.setInterval(10000);
        dash_banner_pager.setPagingEnabled(true);

        CirclePageIndicator circleIndicator = (CirclePageIndicator) findViewById(R.id.dash_banner_pager_circle_indicator);
        circleIndicator.setViewPager(dash_banner_pager);
    }

    // Starts the banner auto scroll after a short delay
    private void startTimer() {
        // The countdown runs 5000 ms with a 4000 ms tick. onTick does nothing, so the only effect
        // is that onFinish starts the auto scroll about five seconds after this call.
        new CountDownTimer(5000, 4000) {

            public void onTick(long millisUntilFinished) {
                // not used
            }

            public void onFinish() {
                dash_banner_pager.startAutoScroll();
            }
        }.start();
    }
}
