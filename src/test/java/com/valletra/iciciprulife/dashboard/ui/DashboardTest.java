/*
 * Drives the logged-in dashboard and the screens it opens, under Robolectric against a local
 * server. The setup recreates, without any login screen, the state a PIN login leaves: saved login
 * details, help and intro flags, the quick-link catalogue in its table and one usage counter per
 * quick link. Tests build DashboardActivity, click views found by their text through find and
 * clickDrawer, and read the started screen through nextScreen. Where a child screen returns a
 * result, that result is handed back to the dashboard by hand. The last test calls two API helpers
 * directly to check that requests made for other details are refused.
 */
package com.valletra.iciciprulife.dashboard.ui;

import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.api.base.BaseCallbackForResponse;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.dashboard.api.CustDashboardApiHelper;
import com.valletra.iciciprulife.dashboard.db.QuicklinksDBHelper;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;
import com.valletra.iciciprulife.dashboard.ui.settings.CustomerSettingsActivity;
import com.valletra.iciciprulife.fitness.onboarding.FitOnboardingActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedDBHelper;
import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;
import com.valletra.iciciprulife.fundPerfomance.ui.FundPerformanceActivity;
import com.valletra.iciciprulife.logout.ui.LogoutActivity;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.myPolicies.ui.fundValue.FundValueActivity;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;
import com.valletra.iciciprulife.myProfile.ui.MyProfileActivity;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisActivity;
import com.valletra.iciciprulife.notes.list.ui.NotesActivity;
import com.valletra.iciciprulife.notifications.NotificationServiceCustomer;
import com.valletra.iciciprulife.notifications.ui.NotificationActivity;
import com.valletra.iciciprulife.splash.SplashCustomerActivity;
import com.valletra.iciciprulife.utility.AutoScrollViewPager;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

/**
 * The logged-in home where a PIN login lands (customer RSHARMA01 of the stand-in server), its drawer,
 * notifications, profile and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Set afresh in the setup, since Robolectric gives each test a new Application, and used by
     * the tests for preferences and system services.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Runs once before this class's tests, so the server the screens call is up before the
        // setup saves the login.
        server.StubServer.ensureStarted();
    }

    /** What a PIN login leaves behind: the stored login, the quick-link catalogue, the usage counters. */
    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the view-model factory keeps the first test's Application in a static field: forget it
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // AndroidViewModelFactory builds its shared instance only while this static is null, so
        // clearing it makes the next request build one around the current Application.
        factory.set(null, null);
        // a device starts the manifest's providers before the app; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The last test sends requests with 20000102 and 9000000000, where this login holds
        // 20000101 and 9876500001.
        LoginUtil.saveLoginDetails(app, "RSHARMA01", "Rahul@123", "", "9876500001", "rahul.sharma@example.com",
                "Rahul Sharma", "20000101", "1234", "12/04/1985");
        SharedPrefs.setIsLoggedinSection(app, true);
        // Both help flags start true. The settings test relies on this: its Help Screen switch
        // starts off, and turning it on sets the intro flags back to false.
        SharedPrefs.setIsFirstHelp(app, true);
        SharedPrefs.setIsDashIntro(app, true);
        SharedPrefs.setOptedINOrOut(app, "Y");
        // The same catalogue fills both tables: its entries become the quick-link rows and, below,
        // one usage counter per link.
        ArrayList<QuicklinksDTO> catalogue = new CustDashboardApiHelper(app).getQuicklinksServiceTemp();
        new QuicklinksDBHelper(app).insertQuickLinks(catalogue);
        List<FrequentlyUsedDTO> counters = new ArrayList<>();
        for (QuicklinksDTO q : catalogue) {
            // Each counter is tied to the login name, so the frequently used list has an entry for
            // every tile.
            counters.add(new FrequentlyUsedDTO(q.quicklinksID, q.getIconName(), q.name, "RSHARMA01", q.getIcon()));
        }
        new FrequentlyUsedDBHelper(app).insertFrequentlyUsed(counters);
    }

    @Test
    public void dashboardShowsPoliciesBannersAndTilesOpenTheirScreens() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewGroup policies = dash.findViewById(R.id.dash_loutPolicies);
        // This customer has two policies; the wait covers the asynchronous policy load.
        waitUntil(() -> policies.getChildCount() == 2);
        // the due date PolicyApi works out, as the policy list shows it (a payment elsewhere may move it)
        assertTrue(((TextView) policies.getChildAt(0).findViewById(R.id.itemDashPolicy_txtStatus)).getText().toString()
                .matches("In Force · next due \\d{2}-[A-Z][a-z]{2}-\\d{4}"));
        // Tapping the first policy card opens the policy tabs for that policy's number.
        policies.getChildAt(0).performClick();
        assertEquals("10110001", nextScreen(PolicyTabActivity.class.getName()).getStringExtra(PolicyTabActivity.EXTRA_POLICY_NO));

        AutoScrollViewPager banners = dash.findViewById(R.id.dash_banner_pager);
        waitUntil(() -> banners.getAdapter() != null);
        // The assertion message names what makes up the three pages.
        assertEquals("the NBO offer and the two active Remote Config banners", 3, banners.getAdapter().getCount());
        // Stay Fit: its onboarding first, while fitness is not set up
        waitUntil(() -> find(banners, "Start now") != null);
        // find returns the whole banner page that holds the text; its button is then looked up
        // inside that page by id.
        find(banners, "Start now").findViewById(R.id.item_button1).performClick();
        nextScreen(FitOnboardingActivity.class.getName());

        RecyclerView tiles = dash.findViewById(R.id.dash_rvQuicklinks);
        // Tiles load after the dashboard starts, so the test waits for the tile before clicking
        // it.
        waitUntil(() -> find(tiles, "Fund Value") != null);
        find(tiles, "Fund Value").performClick();
        // The intent is kept because the end of this test builds FundValueActivity from it.
        Intent fundValue = nextScreen(FundValueActivity.class.getName());
        assertTrue(fundValue.getBooleanExtra(FundValueActivity.EXTRA_FROM_DASHBOARD, false));
        find(tiles, "Fund Performance").performClick();
        nextScreen(FundPerformanceActivity.class.getName());
        find(tiles, "My Profile").performClick();
        assertEquals("Customer", nextScreen(MyProfileActivity.class.getName()).getStringExtra(MyProfileActivity.EXTRA_USER_ROLE));

        // "More" offers the bank details and the WhatsApp opt-out as two links; the bank details open their page
        find(tiles, "More").performClick();
        // getLatestDialog returns the dialog shown last, here the one the More tile opened.
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = more.getListView();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < choices.getCount(); i++) {
            names.add(choices.getItemAtPosition(i));
        }
        assertTrue(names.contains("WhatsApp Opt-Out"));
        int bank = names.indexOf("Update Bank Details");
        // Selecting by position and then confirming adds the chosen link to the tiles, which the
        // wait below checks.
        choices.performItemClick(choices.getChildAt(bank), bank, bank);
        more.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> find(tiles, "Update Bank Details") != null);
        find(tiles, "Update Bank Details").performClick();
        assertEquals("csr_payin_payout", nextScreen(WebViewActivity.class.getName()).getStringExtra("title"));

        // the user picks the first policy in Fund Value's list: its summary shows the issuance date, then its funds load
        FundValueActivity screen = Robolectric.buildActivity(FundValueActivity.class, fundValue).setup().get();
        // The wait for more than one entry covers the policy list loading; position 1 holds the
        // first policy.
        Spinner numbers = screen.findViewById(R.id.actFundVal_spnPolicyNo);
        waitUntil(() -> numbers.getCount() > 1);
        numbers.setSelection(1);
        // Both conditions sit in one wait because the summary arrives first and the fund list
        // loads after it.
        waitUntil(() -> "15-Aug-2020".contentEquals(((TextView) screen.findViewById(R.id.actFundVal_tvPolicyIssuanceDate)).getText())
                && ((RecyclerView) screen.findViewById(R.id.actFundValue_rvFunds)).getAdapter() != null);
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndSettingsResetTheHelpScreens() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        clickDrawer(dash, "Notepad");
        nextScreen(NotesActivity.class.getName());
        clickDrawer(dash, "Need Analysis");
        nextScreen(NeedAnalysisActivity.class.getName());
        clickDrawer(dash, "Settings");
        // open builds the settings screen that the drawer click started.
        CustomerSettingsActivity settings = open(CustomerSettingsActivity.class);
        RecyclerView rows = settings.findViewById(R.id.mSettingsRecyclerView);
        waitUntil(() -> find(rows, "Help Screen") != null);
        Switch help = find(rows, "Help Screen").findViewById(R.id.itemDashboard_switch);
        // Off at first because the setup saved both intro flags as true.
        assertFalse(help.isChecked());
        help.setChecked(true);
        assertFalse(SharedPrefs.getIsDashIntro(app));
        assertFalse(SharedPrefs.getIsLoginIntro(app));
        // opened again, the switch shows the saved choice
        RecyclerView again = Robolectric.buildActivity(CustomerSettingsActivity.class).setup().get().findViewById(R.id.mSettingsRecyclerView);
        waitUntil(() -> find(again, "Help Screen") != null);
        assertTrue(((Switch) find(again, "Help Screen").findViewById(R.id.itemDashboard_switch)).isChecked());
    }

    @Test
    public void pushIsShownStoredAndItsActionOpensFromTheInbox() {
        Bundle push = new Bundle();
        push.putString("title", "Premium due");
        push.putString("message", "Your premium of policy 10110002 is due");
        // The actionUrl carries a "URL$$" prefix; the notification passes on only the part after
        // it as the web page's postUrl.
        push.putString("actionUrl", "URL$$" + API.WebService.BUYNOW_SERVICE_URL);
        // setupService creates the service so that onMessageReceived can be called directly,
        // without any real delivery.
        Robolectric.setupService(NotificationServiceCustomer.class).onMessageReceived(new RemoteMessage(push));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // getSavedIntent reads the intent inside the notification's PendingIntent without firing
        // it.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(API.WebService.BUYNOW_SERVICE_URL, tapped.getStringExtra("postUrl"));

        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView unread = dash.findViewById(R.id.dash_txtNotifications);
        // The unread badge appears on a dashboard built after the push, which shows the message
        // was stored as well as shown.
        waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        unread.performClick();
        Intent openInbox = nextScreen(NotificationActivity.class.getName());
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class, openInbox).setup().get();
        RecyclerView list = inbox.findViewById(R.id.actNotifAdvisor_rvList);
        waitUntil(() -> find(list, "Premium due") != null);
        find(list, "Premium due").performClick();
        // Tapping the entry closes the inbox with RESULT_OK and a result intent that carries the
        // entry's action.
        assertEquals(Activity.RESULT_OK, shadowOf(inbox).getResultCode());
        // Robolectric does not link the two activities, so the inbox's result is handed back by
        // hand. The dashboard then opens the same page the notification would.
        shadowOf(dash).receiveResult(openInbox, Activity.RESULT_OK, shadowOf(inbox).getResultIntent());
        assertEquals(API.WebService.BUYNOW_SERVICE_URL, nextScreen(WebViewActivity.class.getName()).getStringExtra("postUrl"));
    }

    @Test
    public void myProfileShowsTheServersProfileAndCountsAsFrequentlyUsed() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        clickDrawer(dash, "My Profile");
        MyProfileActivity profile = open(MyProfileActivity.class);
        TextView pan = profile.findViewById(R.id.actMyProfile_tvPancard);
        // The PAN comes from the server's profile, so the test waits for it rather than reading it
        // at once.
        waitUntil(() -> "ABRPS4821K".contentEquals(pan.getText()));
        assertEquals("Rahul Sharma", ((TextView) profile.findViewById(R.id.actMyProfile_tvName)).getText().toString());

        // A new dashboard reads the usage counters again, and the profile visit has put My Profile
        // on its frequently used list.
        RecyclerView used = Robolectric.buildActivity(DashboardActivity.class).setup().get().findViewById(R.id.dash_rvFrequentlyUsed);
        waitUntil(() -> find(used, "My Profile") != null);
    }

    @Test
    public void logoutSendsTheNextStartToTheLoginScreen() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        clickDrawer(dash, "Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextScreen(LogoutActivity.class.getName());
        // After the confirmed logout the stored login no longer counts as logged in.
        assertFalse(LoginUtil.isLoggedIn(app));

        // A fresh splash reads that state and sends the user to the login screen.
        Robolectric.buildActivity(SplashCustomerActivity.class).setup();
        nextScreen(LoginActivity.class.getName());
    }

    @Test
    public void servicingPagesAndWhatsAppOptInRefuseAnotherCustomersDetails() {
        AtomicReference<String> outcome = new AtomicReference<>();
        // A user ID other than the one saved with the login.
        SharedPrefs.setUserId(app, "20000102");
        // The helper reports through the callback, and onFailure receives the refusal text that
        // the test compares.
        new MyProfileApiHelper().callSSOService("topUp", app, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject response) {
                outcome.set("opened");
            }

            @Override
            public void onFailure(String message) {
                outcome.set(message);
            }
        });
        waitUntil(() -> outcome.get() != null);
        assertEquals("Not authorised for this page", outcome.get());

        // Cleared so that the wait below sees only the opt-in's outcome.
        outcome.set(null);
        // The login's own ID, but a mobile number other than the saved one.
        new CustDashboardApiHelper(app).WhatsAppOPTInDefinitelyProd("20000101", "9000000000", "", "Rahul", "", "Sharma",
                "", new ArrayList<>(), new BaseCallbackForResponse() {
                    @Override
                    public void onSuccess(Response<?> response) {
                        outcome.set("opted in");
                    }

                    @Override
                    public void onFailure(String message) {
                        outcome.set(message);
                    }
                });
        waitUntil(() -> outcome.get() != null);
        // The outcome doubles as the assertion message, so a different failure text shows up in
        // the report.
        assertTrue(outcome.get(), outcome.get().contains("Mobile number does not match"));
    }

    private void clickDrawer(DashboardActivity dash, String label) {
        ListView drawer = dash.findViewById(R.id.nav_drawerList);
        for (int i = 0; i < drawer.getCount(); i++) {
            // Compared with equals against the adapter's items, so each item must equal its label
            // string.
            if (label.equals(drawer.getItemAtPosition(i))) {
                drawer.performItemClick(null, i, i);
                return;
            }
        }
        // A missing entry fails with its label instead of clicking some other entry.
        throw new AssertionError("no drawer entry " + label);
    }

    /** The row of a list holding a text view with this text, or null. */
    private static View find(ViewGroup list, String text) {
        // Only attached children are searched. For a RecyclerView or a pager these are the rows or
        // pages already created, which is why callers wait for a non-null result.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A view matches when any TextView inside it has exactly this text. Buttons and switches
     * count, since they extend TextView. contentEquals compares the text as a CharSequence, so
     * styled text matches too.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
