package com.valletra.iciciprulife.payprem;

import static com.valletra.iciciprulife.myPolicies.MyPoliciesJobsTest.dialogMessage;
import static com.valletra.iciciprulife.myPolicies.MyPoliciesJobsTest.row;
import static com.valletra.iciciprulife.myPolicies.MyPoliciesJobsTest.subActions;
import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static com.valletra.iciciprulife.customerlogin.Screens.type;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.payprem.common.PaymentStatusActivity;
import com.valletra.iciciprulife.payprem.common.bankcardtype.ui.PayPremBCTypeActivity;
import com.valletra.iciciprulife.payprem.common.paymentgateway.PayPremGatewayWebActivity;
import com.valletra.iciciprulife.payprem.common.paymentgateway.PaymentResponse;
import com.valletra.iciciprulife.payprem.common.paymentmode.ui.PayPremPayModeActivity;
import com.valletra.iciciprulife.payprem.common.policylist.ui.BottomSheetDialog;
import com.valletra.iciciprulife.payprem.common.policylist.ui.PayPremPolicyListActivity;
import com.valletra.iciciprulife.payprem.nonlogin.home.ui.PayPremHomeActivity;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Paying premiums before and after login, through payment mode, bank or card, gateway and status. */
@RunWith(RobolectricTestRunner.class)
public class PayPremJobsTest {

    /**
     * Runs once before the class's tests, since the screens here fetch their data from that
     * server.
     */
    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    /**
     * The Robolectric application, used for SharedPrefs and, through its shadow, to see which
     * activities were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void images() {
        // Picasso takes its context from this provider, so it is registered before any screen that
        // loads images is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Policy number and date of birth, the policy list, UPI, and the gateway answering unpaid. */
    @Test
    public void beforeLoginUpiPaymentLeftUnpaid() throws Exception {
        // The logged-in flag is cleared so the screens follow the pre-login path.
        SharedPrefs.setIsLoggedinSection(app, false);
        PayPremHomeActivity home = Robolectric.buildActivity(PayPremHomeActivity.class).setup().get();
        type(home, R.id.actPayPremHome_edtPolicy, "10130001");
        type(home, R.id.actPayPremHome_edtDOB, "05-Jan-1984");
        home.findViewById(R.id.actPayPremHome_btnSubmit).performClick();

        // Takes up the policy list that the submit led to.
        PayPremPolicyListActivity list = open(PayPremPolicyListActivity.class);
        // The total reads "0" until the policy list arrives, so the test waits for any other value
        // before reading it.
        waitUntil(() -> !"0".equals(text(list, R.id.actPayPrem_tvTotalAmt)));
        String total = text(list, R.id.actPayPrem_tvTotalAmt);
        ((CheckBox) list.findViewById(R.id.actPayPrem_termAndConditionCB)).setChecked(true);
        list.findViewById(R.id.actPayPrem_btnPayNow).performClick();

        PayPremPayModeActivity modes = open(PayPremPayModeActivity.class);
        RecyclerView rv = modes.findViewById(R.id.actPayPremPayMode_rv);
        // Waits until six payment-mode rows are bound, so row can find UPI by its label.
        waitUntil(() -> rv.getChildCount() == 6);
        row(rv, "UPI").performClick();

        // payAtGateway returns the PaymentResponse the status screen received.
        PaymentResponse result = payAtGateway(open(PayPremGatewayWebActivity.class));
        // setGatewayPays is only switched on inside the other payment test and reset in its
        // finally, so the gateway answers Failure here.
        assertEquals("Failure", result.getTransactionStatus());
        // The shown total may carry thousands separators: "12,345.00" becomes 12345.0 once the
        // commas are removed, and the 0.001 tolerance absorbs float rounding.
        assertEquals(Float.parseFloat(total.replace(",", "")), result.getPremiumAmount(), 0.001);
    }

    /** From a policy's Pay Premium entry: the summary sheet, debit card, a bank, and the gateway answering paid (set here). */
    @Test
    public void afterLoginCardPaymentMade() throws Exception {
        // A customer session is set up before the policy screen is built, so the tabs load as that
        // customer.
        SharedPrefs.setUserId(app, "20000101");
        SharedPrefs.setUserRole(app, "Customer");
        SharedPrefs.setIsLoggedinSection(app, true);
        // The policy number goes in under EXTRA_POLICY_NO, the extra PolicyTabActivity declares.
        PolicyTabActivity tabs = Robolectric.buildActivity(PolicyTabActivity.class,
                new Intent(app, PolicyTabActivity.class).putExtra(PolicyTabActivity.EXTRA_POLICY_NO, "10110001")).setup().get();
        // Waits for all five tabs before looking up the finTrans action list inside them.
        waitUntil(() -> ((TabLayout) tabs.findViewById(R.id.actPolicyTab_tabLayout)).getTabCount() == 5);
        RecyclerView finTrans = subActions(tabs, "finTrans");
        waitUntil(() -> finTrans.getChildCount() == 6);
        row(finTrans, "Pay Premium").performClick();

        PayPremPolicyListActivity list = open(PayPremPolicyListActivity.class);
        waitUntil(() -> !"0".equals(text(list, R.id.actPayPrem_tvTotalAmt)));
        ((CheckBox) list.findViewById(R.id.actPayPrem_termAndConditionCB)).setChecked(true);
        // Tapping the total area opens the summary bottom sheet, and that sheet's own Pay Now
        // continues the flow.
        list.findViewById(R.id.actPayPrem_clTotal).performClick();
        View sheet = summarySheet(list);
        // The amount paid on the sheet must match the list's total, text for text.
        assertEquals(text(list, R.id.actPayPrem_tvTotalAmt), ((TextView) sheet.findViewById(R.id.dialogBottomSheet_tvAmtPaid)).getText().toString());
        sheet.findViewById(R.id.dialogBottomSheet_btnPayNow).performClick();

        PayPremPayModeActivity modes = open(PayPremPayModeActivity.class);
        RecyclerView rv = modes.findViewById(R.id.actPayPremPayMode_rv);
        waitUntil(() -> rv.getChildCount() == 6);
        row(rv, "Debit Card").performClick();

        PayPremBCTypeActivity banks = open(PayPremBCTypeActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.actPayPremBC_rvBank);
        // Waits for the three banks to be bound before choosing one by its label.
        waitUntil(() -> bankList.getChildCount() == 3);
        row(bankList, "HDFC Bank").performClick();

        // The gateway screen is opened before the flag is set, because the flag only matters once
        // gatewayAnswer posts to the server.
        PayPremGatewayWebActivity gateway = open(PayPremGatewayWebActivity.class);
        // This is server-wide state, so finally resets it even when an assertion fails; otherwise
        // the unpaid test would meet a paying gateway.
        server.PolicyApi.setGatewayPays(true);
        try {
            PaymentResponse result = payAtGateway(gateway);
            assertEquals("Success", result.getTransactionStatus());
            // The bank picked on the bank screen comes back in the gateway response.
            assertEquals("HDFC Bank", result.getCardORBankName());
        } finally {
            server.PolicyApi.setGatewayPays(false);
        }
    }

    /**
     * A policy number paired with a date of birth that does not match must be refused in a dialog.
     */
    @Test
    public void wrongDateOfBirthIsRefused() {
        PayPremHomeActivity home = Robolectric.buildActivity(PayPremHomeActivity.class).setup().get();
        type(home, R.id.actPayPremHome_edtPolicy, "10120001");
        type(home, R.id.actPayPremHome_edtDOB, "24-Sep-1988");
        home.findViewById(R.id.actPayPremHome_btnSubmit).performClick();
        assertEquals("Invalid date of birth or policy number.", dialogMessage());
        // null shows that the refusal started no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A gateway request the server never issued, or a result page with no result in it, ends in a dialog, not the status screen. */
    @Test
    public void forgedGatewayRequestIsRefused() throws Exception {
        // The encrypted value is not one the server issued, so posting it cannot lead to a payment
        // result.
        Intent intent = new Intent(app, PayPremGatewayWebActivity.class)
                .putExtra(PayPremGatewayWebActivity.EXTRA_ENCRYPTED_VALUE, "bm90IGEgcmVxdWVzdA==");
        PayPremGatewayWebActivity gateway = Robolectric.buildActivity(PayPremGatewayWebActivity.class, intent).setup().get();
        // The request is posted anyway; the screen must answer with a dialog rather than start
        // PaymentStatusActivity.
        gatewayAnswer(gateway);
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The first refusal is kept so the second case can prove that it raised a dialog of its
        // own.
        Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A fresh gateway screen for the second case: a result page that holds no result.
        gateway = Robolectric.buildActivity(PayPremGatewayWebActivity.class, intent).setup().get();
        WebView webView = gateway.findViewById(R.id.actPayPremPayDetail_webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                request("source://" + URLEncoder.encode("<html><body>Service unavailable</body></html>", "UTF-8")));
        // A different latest dialog shows that the empty result page raised a new one.
        assertNotSame(refused, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * On each poll it scans the list's fragments, and each BottomSheetDialog found sets the result
     * to its view. The one-element array lets the lambda hand its finding back. The wait ends once
     * a sheet has a view.
     */
    private static View summarySheet(PayPremPolicyListActivity list) {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                view[0] = f instanceof BottomSheetDialog ? f.getView() : view[0];
            }
            return view[0] != null;
        });
        return view[0];
    }

    // ---- the gateway, as the web view would run it ----

    /** Posts the screen's pgiRequest, follows the gateway to its result page and hands that to the screen. */
    private PaymentResponse payAtGateway(PayPremGatewayWebActivity gateway) throws Exception {
        // After the gateway answer, the screen must have started PaymentStatusActivity. That
        // intent is built into the real screen, so its header can be checked against the
        // PaymentResponse carried in PAYMENT_STATUS.
        gatewayAnswer(gateway);
        Intent status = nextScreen(PaymentStatusActivity.class.getName());
        PaymentStatusActivity screen = Robolectric.buildActivity(PaymentStatusActivity.class, status).setup().get();
        PaymentResponse result = (PaymentResponse) status.getSerializableExtra(PaymentStatusActivity.PAYMENT_STATUS);
        // The header must read the transaction status itself, for example Failure or Success.
        assertEquals(result.getTransactionStatus(), text(screen, R.id.actPayStatus_tvHeader));
        return result;
    }

    /**
     * Sends the request the way the page would: the intent's EXTRA_ENCRYPTED_VALUE, URL-encoded
     * and posted as the pgiRequest form field to PGI_URL.
     */
    private void gatewayAnswer(PayPremGatewayWebActivity gateway) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(API.WebService.PGI_URL).openConnection();
        // Redirects are turned off so a 303 can be followed by hand, which leaves the final URL
        // known for onPageFinished.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        // Writing to the output stream makes this a POST. URL-encoding keeps characters such as +
        // and = intact in the form body.
        post.getOutputStream().write(("pgiRequest=" + URLEncoder.encode(
                gateway.getIntent().getStringExtra(PayPremGatewayWebActivity.EXTRA_ENCRYPTED_VALUE), "UTF-8")).getBytes());
        // On a redirect, read gives an empty string, so this body only counts when no 303 follows.
        String page = read(post);
        String url = API.WebService.PGI_URL;
        // On 303 See Other, the Location header is taken as a path, appended to BASE_URL and
        // fetched with a GET; that page and URL replace the post's.
        if (post.getResponseCode() == 303) {
            url = API.BASE_URL + post.getHeaderField("Location");
            page = read((HttpURLConnection) new URL(url).openConnection());
        }
        WebView webView = gateway.findViewById(R.id.actPayPremPayDetail_webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, url);
        client.shouldOverrideUrlLoading(webView, request("source://" + URLEncoder.encode(page, "UTF-8")));
    }

    /**
     * Any status of 300 or above gives an empty string without reading a body; otherwise the whole
     * stream is decoded as UTF-8.
     */
    private static String read(HttpURLConnection connection) throws Exception {
        if (connection.getResponseCode() >= 300) {
            return "";
        }
        // try-with-resources closes both streams even if transferTo throws.
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /**
     * A minimal WebResourceRequest for calling shouldOverrideUrlLoading directly: a main-frame GET
     * with no gesture, no redirect and no headers, whose URL is parsed from the given string.
     */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
