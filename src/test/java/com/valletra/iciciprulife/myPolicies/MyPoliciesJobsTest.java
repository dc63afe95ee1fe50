/*
 * Walks the policy screens as a logged-in customer: the policy list, the policy tab screen reached
 * through a deep link, fund value and fund performance. Deep links go through UriToIntentMapper
 * from a throwaway activity, and Screens.open then builds whatever screen the mapper started, so
 * each check sees the screen as the link opens it. Answers arrive asynchronously, so every check
 * first polls with waitUntil for a row count, a tab count or a text. The helpers at the end find a
 * row by the leading text of any text view inside it, and find a tab page by its action's
 * functionality.
 */
package com.valletra.iciciprulife.myPolicies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.Screens;
import com.valletra.iciciprulife.deeplink.intents.IntentHelper;
import com.valletra.iciciprulife.deeplink.links.UriToIntentMapper;
import com.valletra.iciciprulife.fundPerfomance.ui.FundPerformanceActivity;
import com.valletra.iciciprulife.myPolicies.model.tabs.PolicyAction;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabFragment;
import com.valletra.iciciprulife.myPolicies.ui.fundValue.FundValueActivity;
import com.valletra.iciciprulife.myPolicies.ui.list.PolicyListActivity;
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


/** The policy list, the policy tabs, fund value and fund performance, and their deep links. */
@RunWith(RobolectricTestRunner.class)
public class MyPoliciesJobsTest {

    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    /**
     * Read per test instance, after Robolectric has set up the application for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // Picasso's provider is registered before any screen that loads images is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // User id, login id, role and the logged-in flag are written before every test so the
        // screens read the customer as signed in; the tests expect policies 10110001 and 10110002
        // for user 20000101 and a refusal for 10120001.
        SharedPrefs.setUserId(app, "20000101");
        SharedPrefs.setLoginUserId(app, "RSHARMA01");
        SharedPrefs.setUserRole(app, "Customer");
        SharedPrefs.setIsLoggedinSection(app, true);
    }

    @Test
    public void policyListOpensTheTappedPolicy() {
        PolicyListActivity list = Robolectric.buildActivity(PolicyListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.actPolicyList_rv);
        // The adapter check keeps the wait from counting rows before the list is bound; two rows
        // are expected.
        waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        row(rv, "10110002").performClick();
        assertEquals("10110002", nextScreen(PolicyTabActivity.class.getName()).getStringExtra(PolicyTabActivity.EXTRA_POLICY_NO));
    }

    /** /policyDetails opens the policy's tabs; the details show it, and a servicing entry signs on to the web. */
    @Test
    public void policyDetailsLinkShowsPolicyAndSignsOnToService() {
        // The mapper needs an activity to start the linked screen from; a bare, set-up Activity is
        // enough, and open below picks up the intent it starts.
        new UriToIntentMapper(Robolectric.buildActivity(Activity.class).setup().get(), new IntentHelper()).dispatchIntent(Uri.parse("https://www.example.com/policyDetails?policyNumber=10110001"));
        PolicyTabActivity tabs = open(PolicyTabActivity.class);
        TabLayout tabLayout = tabs.findViewById(R.id.actPolicyTab_tabLayout);
        // The five tabs appear only after the policy's actions arrive, so the text checks wait for
        // them.
        waitUntil(() -> tabLayout.getTabCount() == 5);
        assertEquals("10110001", text(tabs, R.id.actPolicyDet_txtPolicyNoValue));
        assertEquals("In Force", text(tabs, R.id.actPolicyDet_txtPolicyStatusValue));
        TabLayout detailTabs = tabs.findViewById(R.id.actPolicyDet_tabLayout);
        waitUntil(() -> detailTabs.getTabCount() == 2);
        // The second detail tab must be Fund Details.
        assertEquals("Fund Details", detailTabs.getTabAt(1).getText().toString());

        // The finTrans page must list six entries once loaded.
        RecyclerView finTrans = subActions(tabs, "finTrans");
        waitUntil(() -> finTrans.getChildCount() == 6);
        row(finTrans, "Switch Funds").performClick();
        Intent web = nextScreen(WebViewActivity.class.getName());
        // The web screen gets a non-empty encrypted payload and a token of three dot-separated
        // parts, as in a JSON Web Token.
        assertFalse(web.getStringExtra(PolicyTabFragment.EXTRA_ENCRYPTED).isEmpty());
        assertEquals(3, web.getStringExtra(PolicyTabFragment.EXTRA_TOKEN).split("\\.").length);

        // Selecting the fourth tab makes its page build, so the statementsWidget page can only be
        // found after this.
        tabLayout.getTabAt(3).select();
        RecyclerView statements = subActions(tabs, "statementsWidget");
        // Unit Statement must open the statement download screen with statement_type myPoluniStat.
        waitUntil(() -> statements.getChildCount() == 6);
        row(statements, "Unit Statement").performClick();
        assertEquals("myPoluniStat", nextScreen(PolicyStatementDownloadAcitivty.class.getName()).getStringExtra("statement_type"));
    }

    /** Another customer's policy number is refused: no tabs are built. */
    @Test
    public void policyOfAnotherCustomerIsRefused() {
        Intent intent = new Intent(app, PolicyTabActivity.class).putExtra(PolicyTabActivity.EXTRA_POLICY_NO, "10120001");
        PolicyTabActivity tabs = Robolectric.buildActivity(PolicyTabActivity.class, intent).setup().get();
        // dialogMessage waits for the info dialog, so the check cannot pass before the refusal
        // arrives.
        assertEquals("Policy not found for this customer", dialogMessage());
        // Zero tabs shows that the refusal stops the screen before any tab is added.
        assertEquals(0, ((TabLayout) tabs.findViewById(R.id.actPolicyTab_tabLayout)).getTabCount());
    }

    /** /fundValue shows the policy's funds, the summary and the totals. */
    @Test
    public void fundValueLinkShowsFundsAndTotals() {
        new UriToIntentMapper(Robolectric.buildActivity(Activity.class).setup().get(), new IntentHelper()).dispatchIntent(Uri.parse("https://www.example.com/fundValue?policyNumber=10110001"));
        FundValueActivity fundValue = open(FundValueActivity.class);
        RecyclerView funds = fundValue.findViewById(R.id.actFundValue_rvFunds);
        // Waits on both the fund count and the policy number, because the list and the summary may
        // fill at different times.
        waitUntil(() -> funds.getAdapter() != null && funds.getAdapter().getItemCount() == 2
                && !text(fundValue, R.id.actFundVal_tvPolicyNumber).isEmpty());
        // The total checked next matches each fund's value rounded to two places before adding:
        // 132509.07 plus 50910.35 is 183419.42, while the unrounded products sum to 183419.4148.
        // Grouping commas are stripped and only the ending is compared, so any currency sign in
        // front is allowed.
        assertEquals("10110001", text(fundValue, R.id.actFundVal_tvPolicyNumber));
        // 3210.512 units at 41.2735 plus 1875.220 at 27.1490
        assertTrue(text(fundValue, R.id.actFundVal_tvTotalFundValue).replace(",", "").endsWith("183419.42"));
    }

    /** Products, then a product's funds, then only its debt funds, then another product's funds. */
    @Test
    public void fundPerformanceByProductAndAssetClass() {
        FundPerformanceActivity perf = Robolectric.buildActivity(FundPerformanceActivity.class).setup().get();
        RecyclerView products = perf.findViewById(R.id.actFundPerf_rvProducts);
        // Two products must be listed before one is tapped.
        waitUntil(() -> products.getChildCount() == 2);
        row(products, "Signature Wealth Plan").performClick();
        RecyclerView funds = perf.findViewById(R.id.actFundPerf_rvFunds);
        // Signature Wealth Plan shows three funds before any filter is applied.
        waitUntil(() -> funds.getAdapter() != null && funds.getAdapter().getItemCount() == 3);
        ((TabLayout) perf.findViewById(R.id.actFundPerf_tabsFilter)).getTabAt(3).select();
        // The fourth filter tab leaves only Gilt Debt Fund; waiting on both the adapter count and
        // the shown children makes sure the list has been laid out again.
        waitUntil(() -> funds.getAdapter().getItemCount() == 1 && funds.getChildCount() == 1);
        assertNotNull(row(funds, "Gilt Debt Fund"));

        // Another product, picked while that filter is on, shows its own funds.
        ((TabLayout) perf.findViewById(R.id.actFundPerf_tabLayout)).getTabAt(0).select();
        row(products, "Smart Wealth Builder").performClick();
        waitUntil(() -> holds(funds, "Equity Growth Fund"));
        // Three funds again, among them an equity fund, so picking the product lists all of its
        // funds and not only the debt ones.
        assertEquals(3, funds.getAdapter().getItemCount());
    }

    // ---- moving through the screens ----

    /** The message of the info dialog the screen shows (BaseActivity.notifyUser). */
    public static String dialogMessage() {
        // Polls until a showing info dialog has non-empty text, so a dialog the screen shows after
        // loading is still caught.
        waitUntil(() -> !Screens.dialogMessage().isEmpty());
        return Screens.dialogMessage();
    }

    /** The shown row holding a text view with that text. */
    public static View row(RecyclerView rv, String text) {
        // Only laid-out children are searched, so rows scrolled out of view are not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (holds(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static boolean holds(View view, String text) {
        // startsWith lets a row be found by the start of a longer label; the search goes
        // depth-first into every nested ViewGroup and stops at the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return true;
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

    /** The list of the tab page showing the policy action of that functionality. */
    public static RecyclerView subActions(PolicyTabActivity tabs, String functionality) {
        // Each tab page is a PolicyTabFragment whose DATA argument holds a PolicyAction, and the
        // first fragment whose functionality matches is taken. Its view must already be created,
        // which is why a tab is selected before its page is looked up.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof PolicyTabFragment
                    && ((PolicyAction) f.getArguments().getSerializable(PolicyTabFragment.DATA)).getFunctionality().equals(functionality)) {
                return f.getView().findViewById(R.id.fragPolicyTransaction_recyclerView);
            }
        }
        // Thrown both when no page for that functionality has been attached yet and when none
        // exists.
        throw new AssertionError("no tab " + functionality);
    }
}
