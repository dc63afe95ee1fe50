package com.valletra.iciciprulife.payprem.common.paymentgateway;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.payprem.common.PaymentStatusActivity;
import com.valletra.iciciprulife.payprem.nonlogin.home.ui.PayPremHomeActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPremGatewayWebActivity extends BaseActivity {

    /**
     * Intent extra key for the encrypted gateway request, read in getDataFromPayModeAct.
     */
    public static String EXTRA_ENCRYPTED_VALUE = "EXTRA_ENCRYPTED_VALUE";

    private String encryptedValue;

    private WebView webView;
    /**
     * Policy number taken from the EXTRA_POLICY_OBJ extra; it is forwarded to the status screen
     * and used in notification text and analytics events.
     */
    private String strPolicyNo;

    /**
     * Title and two-part message text for the local payment notification; notificationForPayment
     * joins the first half, the policy number and one of the second halves.
     */
    private static String PAYPREM_PAYMENT_TITLE = "Pay Premium Payment";
    private static String PAYPREM_FIRST_HALF_STATUS = "Your Payment for Policy number ";
    private static String PAYPREM_SEC_HALF_SUCCESS_STATUS =  " was successful";
    private static String PAYPREM_SEC_HALF_FAILURE_STATUS =  " was failed";

    /**
     * Order matters: the extras must be read before loadPostUrl encodes encryptedValue, and
     * initViews must attach the client before the post so the response pages reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_prem_pay_details_web);
        getDataFromPayModeAct();
        initViews();
        loadPostUrl();
    }

    private void getDataFromPayModeAct() {
        Intent intent = getIntent();
        encryptedValue = intent.getStringExtra(EXTRA_ENCRYPTED_VALUE);
        strPolicyNo = intent.getStringExtra("EXTRA_POLICY_OBJ");
    }

    private void initViews() {
        webView = findViewById(R.id.actPayPremPayDetail_webView);

        // JavaScript must be on for the PAY_URL script injected in onPageFinished, and cache is
        // off so each load goes to the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webViewClient);
    }

    private void loadPostUrl() {
        String postData = "";
        try {
            // The body is form-encoded as pgiRequest=<URL-encoded value>, so characters such as
            // '+' or '=' in the encrypted text survive the post.
            postData = PaymentResponse.PGI_REQUEST + URLEncoder.encode(encryptedValue, "UTF-8");
            webView.postUrl(API.WebService.PGI_URL, postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (url.contains(PaymentResponse.PGI_RESP)
                    || url.startsWith(PaymentResponse.SOURCE)) {
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (url.contains(PaymentResponse.PGI_RESP)) {
                // Re-navigate to a source:// URL carrying the page's HTML so it can be parsed below
                webView.loadUrl(PaymentResponse.PAY_URL);
            }
        }

        // This and the next three overrides defer to the default WebViewClient behaviour
        // unchanged.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (url.startsWith(PaymentResponse.SOURCE)) {
                    try {
                        // The script percent-encoded the HTML with encodeURI, so the URL is
                        // decoded before searching for braces.
                        url = URLDecoder.decode(url, "UTF-8");
                        int startPos = url.indexOf("{");
                        int endPos = url.lastIndexOf("}");
                        // No brace, or a last '}' before the first '{', means there is no JSON
                        // object; throwing here routes the case to the generic failure dialog
                        // below.
                        if (startPos < 0 || endPos < startPos) {
                            throw new JSONException("No JSON payload in response");
                        }
                        String ct = url.substring(startPos, endPos + 1);
                        JSONObject json_respMsg = new JSONObject(ct);
                        String respMessage = json_respMsg.getString("respMsg");

                        // Only a respMsg of "Success" (any case) has a respBody to map. Any other
                        // value counts as failure, and its exceptionBody text is both tracked and
                        // shown.
                        if (respMessage.equalsIgnoreCase("Success")) {
                            JSONObject json_respBody = json_respMsg.getJSONObject("respBody");
                            PaymentResponse response = new Gson().fromJson(json_respBody.toString(), PaymentResponse.class);
                            if (response != null) {
                                notificationForPayment(response);
                                finish();
                                Intent intent = new Intent(PayPremGatewayWebActivity.this, PaymentStatusActivity.class);
                                // PaymentResponse is Serializable, so it can travel as the
                                // "Payment Status" extra.
                                intent.putExtra("Payment Status", response);
                                intent.putExtra("EXTRA_POLICY_OBJ", strPolicyNo);
                                startActivity(intent);
                            }
                        } else {
                            String strExBody = json_respMsg.getString("exceptionBody");
                            FirebaseUtil.trackPolicyTrx("Payment Failure", getString(R.string.title_activity_payment_status) + "|Payment Failure", strPolicyNo, "", strExBody);
                            showPaymentFailure(strExBody);
                        }
                        return true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        showPaymentFailure(getString(R.string.something_went_wrong));
                        return true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showPaymentFailure(getString(R.string.something_went_wrong));
                        return true;
                    }
                }
                else if (url.startsWith("intent://") || url.startsWith("upi://pay")) {
                    Context context = view.getContext();
                    Intent intent;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            // Adding BROWSABLE and clearing the component and selector restrict
                            // the parsed intent to activities that accept browsable links, rather
                            // than any component the link names.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();

                            PackageManager packageManager = context.getPackageManager();
                            // When no installed app resolves the intent, the browser_fallback_url
                            // extra carried in the link is loaded instead.
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                view.loadUrl(fallbackUrl);
                            }
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        System.out.println("Can't resolve intent:" + e.getMessage());
                    }
                }
            }
            return false;
        }
    };


    @Override
    public void onBackPressed() {

        // Back asks for confirmation first. Only Yes leaves through the default back handling and
        // logs a cancel event, while No keeps the payment page open.
        askUser("", getString(R.string.cancel_pay), getString(R.string.yess), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PayPremGatewayWebActivity.super.onBackPressed();
                FirebaseUtil.trackPolicy("Payment", getString(R.string.title_activity_payprem_payment) + "|" + "Payment cancel", strPolicyNo);
            }
        }, getString(R.string.noo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows the failure text with two buttons. Retry only finishes this screen, and Cancel also
     * opens PayPremHomeActivity.
     */
    private void showPaymentFailure(String message) {
        askUser("", message, getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                Intent intent = new Intent(PayPremGatewayWebActivity.this, PayPremHomeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts and stores a local notification only for an exact, case-sensitive "Success" or
     * "Failure" status; any other status produces none. For policy 123 and Success the text is
     * "Your Payment for Policy number 123 was successful".
     */
    private void notificationForPayment(PaymentResponse response) {
        String status = response.getTransactionStatus();
        if (status.equals("Success")) {
            AppUtils.sendNotification( PayPremGatewayWebActivity.this, null, PAYPREM_PAYMENT_TITLE,   PAYPREM_FIRST_HALF_STATUS.concat(strPolicyNo).concat((PAYPREM_SEC_HALF_SUCCESS_STATUS)),"");
            AppUtils.saveNotification(getApplication(), PAYPREM_PAYMENT_TITLE, PAYPREM_FIRST_HALF_STATUS.concat(strPolicyNo).concat((PAYPREM_SEC_HALF_SUCCESS_STATUS)));
        } else if (status.equals("Failure")) {
            AppUtils.sendNotification(PayPremGatewayWebActivity.this, null, PAYPREM_PAYMENT_TITLE,    PAYPREM_FIRST_HALF_STATUS.concat(strPolicyNo).concat((PAYPREM_SEC_HALF_FAILURE_STATUS)),"");
            AppUtils.saveNotification(getApplication(), PAYPREM_PAYMENT_TITLE,PAYPREM_FIRST_HALF_STATUS.concat(strPolicyNo).concat((PAYPREM_SEC_HALF_FAILURE_STATUS)));
        }
    }
}
