/*
 * Exercises the statement screens under Robolectric against the local server. It covers the
 * pre-login search with its field validation, the date-of-birth check and the OTP step, then a PDF
 * saved to the Download folder and opened through FileProvider, the premium-notice web page, the
 * product value statement and the service inbox. The logged-in tests set a customer session
 * through loggedIn before they build their screen. The OTP test reads the code from the static
 * StatementsApi.SMS_OUTBOX, keyed by the customer's mobile number, so the server's state must be
 * reachable in the same JVM.
 */
package com.valletra.iciciprulife.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.valletra.iciciprulife.customerlogin.Screens.dialogMessage;
import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static com.valletra.iciciprulife.customerlogin.Screens.type;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.serviceinbox.ui.ServiceInboxActivity;
import com.valletra.iciciprulife.statements.otp.ui.ValidateOTPActivity;
import com.valletra.iciciprulife.statements.productValueStatement.ui.ProductValueStatementActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementDownloadAcitivty;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.StatementsApi;

/** Statements before login (search, OTP, download), the PDF download, the product value statement, the inbox. */
@RunWith(RobolectricTestRunner.class)
public class StatementsJobsTest {

    @BeforeClass
    public static void startServer() {
        // Brings the server up before any test, since each screen here loads from it.
        server.StubServer.ensureStarted();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // the banner images load through Picasso, whose context comes from its provider
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valletra.iciciprulife.com.squareup.picasso");
        // Granted for every test, so the OTP screen finds the SMS permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
    }

    /** Policy number and date of birth, a wrong date and a wrong OTP refused, then the download screen for that policy's documents. */
    @Test
    public void searchThenOtpOpensDownloadForThePolicy() {
        PolicyStatementActivity search = Robolectric.buildActivity(PolicyStatementActivity.class).setup().get();
        // A four-digit policy number fails the field check and shows the validation_for_policy_no
        // error on the policy field.
        type(search, R.id.actStatementsHome_edtPolicy, "1011");
        type(search, R.id.actStatementsHome_edtDOB, "12-04-1985");
        search.findViewById(R.id.actStatementsHome_btnSearch).performClick();
        assertEquals(search.getString(R.string.validation_for_policy_no), ((TextView) search.findViewById(R.id.actStatementsHome_edtPolicy)).getError().toString());

        // A valid policy number with a date of birth one day off passes the field checks but must
        // be refused with the policy_statment_dob message.
        type(search, R.id.actStatementsHome_edtPolicy, "10110001");
        type(search, R.id.actStatementsHome_edtDOB, "13-04-1985");
        search.findViewById(R.id.actStatementsHome_btnSearch).performClick();
        waitUntil(() -> dialogMessage().equals(search.getString(R.string.policy_statment_dob)));

        type(search, R.id.actStatementsHome_edtDOB, "12-04-1985");
        search.findViewById(R.id.actStatementsHome_btnSearch).performClick();
        ValidateOTPActivity otp = open(ValidateOTPActivity.class);
        // A sure-wrong OTP: if the sent code is 000000 the test types 111111, otherwise 000000, so
        // the two never match.
        type(otp, R.id.actLoginOtp_pinview, "000000".equals(StatementsApi.SMS_OUTBOX.get("9876500001")) ? "111111" : "000000");
        otp.findViewById(R.id.verify_button).performClick();
        waitUntil(() -> dialogMessage().equals("Invalid OTP"));

        // The code the server placed in the outbox for this mobile number.
        type(otp, R.id.actLoginOtp_pinview, StatementsApi.SMS_OUTBOX.get("9876500001"));
        otp.findViewById(R.id.verify_button).performClick();
        Intent download = nextScreen(PolicyStatementDownloadAcitivty.class.getName());
        // The download screen receives the searched policy number and the customer's user id as
        // extras.
        assertEquals("10110001", download.getStringExtra(PolicyStatementDownloadAcitivty.EXTRA_POLICY_NO));
        assertEquals("20000101", download.getStringExtra("EXTRA_USER_ID"));
        // every document is offered, for that policy alone
        PolicyStatementDownloadAcitivty screen = Robolectric.buildActivity(PolicyStatementDownloadAcitivty.class, download).setup().get();
        // The document-type spinner offers as many entries as statement_document_array holds.
        assertEquals(app.getResources().getStringArray(R.array.statement_document_array).length,
                ((Spinner) screen.findViewById(R.id.actStatment_spinner_type1)).getCount());
        Spinner policies = screen.findViewById(R.id.actPolciyList_spn_type);
        // The policy spinner fills after a server call and then holds just the one policy.
        waitUntil(() -> policies.getSelectedItem() != null);
        assertEquals(1, policies.getCount());
    }

    /** From a policy's welcome-kit tag: the document's policies load, Download saves a PDF and opens it through the FileProvider. */
    @Test
    public void downloadSavesPdfAndOpensIt() throws Exception {
        loggedIn();
        // Storage permissions are granted up front so the download goes ahead without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // as on a phone, the public Download folder sits in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Creates the Download folder so the screen has somewhere to save the file.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // FileProvider keeps the roots it first resolved in a static cache, while each test has storage of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Intent intent = new Intent(app, PolicyStatementDownloadAcitivty.class)
                .putExtra("statement_type", "myPolWelcomeKit").putExtra("policyNo", "10110001");
        PolicyStatementDownloadAcitivty screen = Robolectric.buildActivity(PolicyStatementDownloadAcitivty.class, intent).setup().get();
        Spinner policies = screen.findViewById(R.id.actPolciyList_spn_type);
        waitUntil(() -> policies.getSelectedItem() != null);
        screen.findViewById(R.id.actStatementsHome_btnDownload).performClick();
        // null is passed because the viewer intent carries ACTION_VIEW and a URI rather than a
        // screen class.
        Intent view = nextScreen(null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The content URI must come from the FileProvider authority the app declares for its
        // files.
        assertEquals("com.valletra.iciciprulife.customer.release.file.provide", view.getData().getAuthority());
        // The file is found in the Download folder by the URI's last path segment.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), view.getData().getLastPathSegment());
        assertTrue(saved.getName().startsWith("10110001_WelcomeKit_"));
        // ISO-8859-1 maps each byte to one char, so the PDF's binary parts cannot break the checks
        // on its header and text.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("(Welcome Kit)") && pdf.contains("Rahul Sharma"));
    }

    /** A premium notice goes to the SSO web page instead of a download. */
    @Test
    public void premiumNoticeOpensSsoPage() {
        loggedIn();
        Intent intent = new Intent(app, PolicyStatementDownloadAcitivty.class)
                .putExtra("statement_type", "myPolpremNot").putExtra("policyNo", "10110001");
        PolicyStatementDownloadAcitivty screen = Robolectric.buildActivity(PolicyStatementDownloadAcitivty.class, intent).setup().get();
        screen.findViewById(R.id.actSSO_btnOpen).performClick();
        Intent web = nextScreen(WebViewActivity.class.getName());
        // The title is the statement type without its myPol prefix: myPolpremNot gives premNot.
        assertTrue(web.getStringExtra("postUrl").endsWith("/solbol/tabletLogin.htm"));
        assertEquals("premNot", web.getStringExtra("title"));
    }

    @Test
    public void productValueStatementShowsFunds() {
        loggedIn();
        Intent intent = new Intent(app, ProductValueStatementActivity.class).putExtra("policyNo", "10110001");
        ProductValueStatementActivity screen = Robolectric.buildActivity(ProductValueStatementActivity.class, intent).setup().get();
        // Waits for the holder name, since the fields fill only after the server answers.
        waitUntil(() -> text(screen, R.id.actProductValue_txtHolderName).equals("Rahul Sharma"));
        // The total fund value must appear exactly as the server sends it, with no grouping.
        assertEquals("183419.42", text(screen, R.id.actProductValue_txtTotalFundValue));
        // One child view per fund, and this policy has two.
        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.actProductValue_lnlFunds)).getChildCount());
        // the yearly premiums paid since 2020: five to 15-Aug-2025, more once PayPremJobsTest pays
        assertTrue(Double.parseDouble(text(screen, R.id.actProductValue_txtPremiumPaid)) >= 125000);
    }

    /** All policies: the open calls, then the closed ones; one policy's link narrows the spinner to it. */
    @Test
    public void serviceInboxShowsOpenThenClosedCalls() {
        loggedIn();
        ServiceInboxActivity inbox = Robolectric.buildActivity(ServiceInboxActivity.class).setup().get();
        RecyclerView rv = inbox.findViewById(R.id.actServiceInbox_rv);
        // Across all policies, the first tab lists three open calls.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        ((TabLayout) inbox.findViewById(R.id.actServiceInbox_tabLayout)).getTabAt(1).select();
        // Selecting the second tab reloads the adapter with the seven closed calls.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7);

        // A policyNo extra must narrow the policy spinner to that one policy and the list to its
        // two calls.
        Intent one = new Intent(app, ServiceInboxActivity.class).putExtra("policyNo", "10110002");
        ServiceInboxActivity narrowed = Robolectric.buildActivity(ServiceInboxActivity.class, one).setup().get();
        Spinner spinner = narrowed.findViewById(R.id.actServiceInbox_spnPolicyNo);
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 1);
        RecyclerView rv2 = narrowed.findViewById(R.id.actServiceInbox_rv);
        waitUntil(() -> rv2.getAdapter() != null && rv2.getAdapter().getItemCount() == 2);
    }

    /**
     * Sets the session that the logged-in screens read: user id, login id, mobile number, email
     * and the logged-in flag.
     */
    private void loggedIn() {
        SharedPrefs.setUserId(app, "20000101");
        SharedPrefs.setLoginUserId(app, "RSHARMA01");
        SharedPrefs.setUserMobileNo(app, "9876500001");
        SharedPrefs.setUserEmailId(app, "rahul.sharma@example.com");
        SharedPrefs.setIsLoggedinSection(app, true);
    }
}
