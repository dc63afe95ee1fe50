/*
 * Runs the login journeys from the splash screen under Robolectric against the stub server:
 * password login, OTP login with SMS consent, PIN unlock and forgotten PIN, fingerprint unlock,
 * and the tiles shown before login. The private helpers chain in order: startAtLogin sets the
 * first-help flag and runs the splash to reach the login screen, loginWithPassword fills in
 * credentials and submits, and createPin types the PIN twice and answers the follow-up dialog to
 * reach the dashboard. startAtPin is only called after a login earlier in the same test, since it
 * expects the splash to open the PIN screen.
 */
package com.valletra.iciciprulife.customerlogin;

import static com.valletra.iciciprulife.customerlogin.Screens.dialogMessage;
import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.nothingStarted;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.tap;
import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static com.valletra.iciciprulife.customerlogin.Screens.type;
import static com.valletra.iciciprulife.customerlogin.Screens.waitForDialog;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.customerlogin.ui.otp.LoginOTPActivity;
import com.valletra.iciciprulife.customerlogin.ui.pin.LoginPinActivity;
import com.valletra.iciciprulife.splash.SplashCustomerActivity;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;

/** Each login job from the screen a user starts on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Held as a class name string because only the started intent's component is compared.
     */
    static final String DASHBOARD = "com.valletra.iciciprulife.dashboard.ui.DashboardActivity";

    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's start after the onboarding: splash, then the login screen. */
    private LoginActivity startAtLogin() {
        // Marks the first-help pages as seen so the splash goes on to the login screen.
        SharedPrefs.setIsFirstHelp(app, true);
        Robolectric.buildActivity(SplashCustomerActivity.class).setup();
        return open(LoginActivity.class);
    }

    /** A new start of a logged-in user: splash, then the PIN screen in mode 102. */
    private LoginPinActivity startAtPin() {
        Robolectric.buildActivity(SplashCustomerActivity.class).setup();
        Intent intent = nextScreen(LoginPinActivity.class.getName());
        // 102 is the mode the splash gives the unlock screen; a PIN screen after password login
        // carries 100 instead.
        assertEquals(102, intent.getIntExtra("EXTRA_PIN_MODE", 0));
        return Robolectric.buildActivity(LoginPinActivity.class, intent).setup().get();
    }

    /** Types a new PIN twice; the answer to the dialog that follows (a notice or the fingerprint offer) opens the dashboard. */
    private void createPin(LoginPinActivity pinScreen, String pin, int dialogButton) {
        assertEquals(app.getString(R.string.pin_create_title), text(pinScreen, R.id.actLoginPin_txtTitle));
        // The dialog showing before typing is kept so waitForDialog can tell the new dialog from
        // it.
        Dialog before = ShadowDialog.getLatestDialog();
        type(pinScreen, R.id.actLoginPin_edtPin, pin);
        // The title switches to the confirm prompt after the first entry, proving the first PIN
        // was accepted.
        assertEquals(app.getString(R.string.pin_confirm_title), text(pinScreen, R.id.actLoginPin_txtTitle));
        type(pinScreen, R.id.actLoginPin_edtPin, pin);
        // dialogButton both identifies the dialog to wait for and is the button clicked in it.
        waitForDialog(before, dialogButton).findViewById(dialogButton).performClick();
        nextScreen(DASHBOARD);
    }

    private void loginWithPassword(String userId, String password, String pin, int dialogButton) {
        LoginActivity login = startAtLogin();
        type(login, R.id.actLogin_edtUserId, userId);
        type(login, R.id.actLogin_edtPassword, password);
        tap(login, R.id.actLogin_btnLogin);
        // The PIN screen is taken from the activity the login started rather than built by the
        // test.
        createPin(open(LoginPinActivity.class), pin, dialogButton);
    }

    @Test
    public void passwordLoginCreatesPinAndLandsOnDashboard() {
        LoginActivity login = startAtLogin();
        type(login, R.id.actLogin_edtUserId, "rsharma01");
        tap(login, R.id.actLogin_btnLogin);
        // Submitting with no password shows the password error locally.
        assertEquals(View.VISIBLE, login.findViewById(R.id.actLogin_errorPasswordTv).getVisibility());

        type(login, R.id.actLogin_edtPassword, "Rahul@124");
        tap(login, R.id.actLogin_btnLogin);
        // A wrong password returns the credentials error and starts no screen.
        waitUntil(() -> login.findViewById(R.id.actLogin_errorTv).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.validation_credentials), text(login, R.id.actLogin_errorTv));
        nothingStarted();

        type(login, R.id.actLogin_edtPassword, "Rahul@123");
        tap(login, R.id.actLogin_btnLogin);
        Intent pin = nextScreen(LoginPinActivity.class.getName());
        assertEquals(100, pin.getIntExtra("EXTRA_PIN_MODE", 0));
        // The real intent is used so the PIN screen starts in mode 100 with its extras.
        createPin(Robolectric.buildActivity(LoginPinActivity.class, pin).setup().get(), "2468", R.id.aleart_dialogokBtn);
        assertTrue(LoginUtil.isLoggedIn(app));
        // The stored user id is the client id from the server, not the login name typed.
        assertEquals("20000101", SharedPrefs.getUserId(app));
    }

    @Test
    public void otpLoginPicksClientByBirthDateReadsSmsAndCreatesPin() {
        LoginActivity login = startAtLogin();
        // Switches the form to OTP login.
        tap(login, R.id.actLogin_LoginType);
        type(login, R.id.actLogin_edtUserId, "mehta.family@example.com");
        tap(login, R.id.actLogin_btnLogin);
        // The birth-date field appears after the first submit, as the test expects this e-mail to
        // need a birth date to pick the client.
        waitUntil(() -> login.findViewById(R.id.actLogin_textDOB).getVisibility() == View.VISIBLE);
        tap(login, R.id.actLogin_textDOB);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so 0 is the first month.
        picker.updateDate(1984, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(login, R.id.actLogin_textDOB).length() > 0);
        tap(login, R.id.actLogin_btnLogin);

        Intent intent = nextScreen(LoginOTPActivity.class.getName());
        assertEquals("20000103", intent.getStringExtra(LoginOTPActivity.EXTRA_CLIENTID));
        LoginOTPActivity otpScreen = Robolectric.buildActivity(LoginOTPActivity.class, intent).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closes once the OTP request has been answered; only then does the
        // stub hold a live code.
        waitUntil(() -> !progress.isShowing());
        String otp = server.LoginApi.liveOtp("20000103");

        // A code sure to differ from the live one: 111111 when the live code is 000000, otherwise
        // 000000.
        type(otpScreen, R.id.actLoginOtp_pinview, otp.equals("000000") ? "111111" : "000000");
        assertEquals("Please enter valid Login OTP.", ShadowToast.getTextOfLatestToast());
        nothingStarted();

        // the SMS arrives from Play Services, which holds the sender permission: the user consents to share it and
        // the code is read from it
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        app.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent));
        // The screen starts the consent intent carried in the retriever broadcast; only its action
        // is compared.
        assertEquals(consent.getAction(), nextScreen(null).getAction());
        // The consent result carries the whole SMS text, from which the screen reads the code and
        // goes on to the PIN screen.
        shadowOf(otpScreen).receiveResult(consent, Activity.RESULT_OK, new Intent()
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", otp + " is your login OTP."));

        Intent pin = nextScreen(LoginPinActivity.class.getName());
        // The PIN screen is told it was reached from the OTP screen.
        assertEquals("LoginOTPActivity", pin.getStringExtra("EXTRA_CUST_CLASS"));
        createPin(Robolectric.buildActivity(LoginPinActivity.class, pin).setup().get(), "8642", R.id.aleart_dialogokBtn);
        assertEquals("20000103", SharedPrefs.getUserId(app));
        // the push registration sent with the e-mail as login id is accepted
        waitUntil(() -> ShadowLog.getLogsForTag("FirebaseGCM").stream().anyMatch(log -> log.msg.contains("code=200")));
    }

    @Test
    public void returningUserUnlocksWithPinWrongPinRefusedForgotPinLogsOut() {
        // The login name is given in upper case and still logs in.
        loginWithPassword("PMEHTA01", "Priya@123", "1357", R.id.aleart_dialogokBtn);

        LoginPinActivity pinScreen = startAtPin();
        Dialog before = ShadowDialog.getLatestDialog();
        // A wrong PIN shows the mismatch dialog and opens nothing.
        type(pinScreen, R.id.actLoginPin_edtPin, "9999");
        waitForDialog(before, R.id.aleart_dialogTv);
        assertEquals(app.getString(R.string.pin_unmatch_error_try_again), dialogMessage());
        nothingStarted();
        // The right PIN opens the dashboard with no further dialog.
        type(pinScreen, R.id.actLoginPin_edtPin, "1357");
        nextScreen(DASHBOARD);

        // Forgot PIN sends the user to login and clears the logged-in state.
        tap(startAtPin(), R.id.forgotPin);
        nextScreen(LoginActivity.class.getName());
        assertFalse(LoginUtil.isLoggedIn(app));
    }

    @Test
    public void fingerprintUnlocksReturningUser() {
        // Added for this test only and removed in finally so later tests do not find an
        // AndroidKeyStore provider.
        Security.addProvider(new DeviceKeyStore());
        try {
            // Feature, hardware, one enrolled finger and the permission together let the app offer
            // fingerprint login.
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
            ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
            fingerprints.setIsHardwareDetected(true);
            fingerprints.setDefaultFingerprints(1);
            shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
            // after the PIN, the app offers fingerprint login; the user keeps it on
            loginWithPassword("RSHARMA01", "Rahul@123", "4321", R.id.getBtn);

            startAtPin();
            // Null means no earlier dialog is excluded; the fingerprint dialog is recognised by
            // its cancel button.
            waitForDialog(null, R.id.cancel_Btn);
            // A failed scan leaves the dialog up and starts nothing; the later success opens the
            // dashboard.
            fingerprints.authenticationFails();
            nothingStarted();
            fingerprints.authenticationSucceeds();
            nextScreen(DASHBOARD);
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        LoginActivity login = startAtLogin();
        // The trailing space separates class name and postUrl in the same form checkTiles builds
        // its targets.
        String web = "com.valletra.iciciprulife.webviewpage.WebViewActivity ";
        String[] services = {
                "https://www.lifeinsurer.example/public/html/MABannerlandingpage.htm",
                web + API.WebService.APPTRACKER_SERVICE_URL,
                web + "https://www.lifeinsurer.example/tools-and-calculators.html?UID=36436",
                "com.valletra.iciciprulife.payprem.nonlogin.home.ui.PayPremHomeActivity",
                "com.valletra.iciciprulife.eDoc.ui.activity.EDocHomeScreenActivity",
                API.WebService.CLAIM_INTIMATION,
                "com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementActivity",
                "com.valletra.iciciprulife.meetadvisor.ui.MeetAdvisorActivity",
                "com.valletra.iciciprulife.contactus.ui.ContactUsActivity",
                "com.valletra.iciciprulife.branchlocator.ui.BranchLocatorActivity"};
        checkTiles(login.findViewById(R.id.actLogin_rvServices), services);
        // Seven plan tiles, each expected to open the web screen with that plan's address from the
        // carousel list.
        String[] plans = new String[7];
        for (int i = 0; i < plans.length; i++) {
            plans[i] = web + new com.valletra.iciciprulife.customerhome.api.CustHomeApiHelper().getnon_LoginCarouselPlans().get(i).getUrl();
        }
        checkTiles(login.findViewById(R.id.actLogin_rvPlans), plans);
    }

    private void checkTiles(RecyclerView list, String[] expected) {
        assertEquals(expected.length, list.getAdapter().getItemCount());
        // A 20000-pixel-wide layout fits every tile at once, so each position has a bound view
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 800);
        for (int i = 0; i < expected.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component are compared by data address; others by class name, plus
            // a space and postUrl when that extra exists.
            String target = next.getComponent() == null ? next.getDataString()
                    : next.getComponent().getClassName() + (next.hasExtra("postUrl") ? " " + next.getStringExtra("postUrl") : "");
            assertEquals(expected[i], target);
        }
    }
}
