/*
 * Builds the logged-in home inside the navigation frame and sends every tile tap through
 * openQuicklink. onCreate wires LiveData observers from three view models, then starts separate
 * loads: plans from a local helper, policies from the server or the local database, banners
 * through a two-step chain, the WhatsApp opt-in check when no choice is stored, and the intro.
 * Fields carry results between these paths: allQuicklinks feeds the customise dialog and policies
 * feeds the opt-in request. nboBanner and nboBannerResponse must be settled before
 * setBannerAdapter runs, which loadBanners ensures by calling loadRemoteConfigBanners only from
 * its own callbacks.
 */
package com.valletra.iciciprulife.dashboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.api.base.BaseCallbackForResponse;
import com.valletra.iciciprulife.banner.BannerAdapter;
import com.valletra.iciciprulife.banner.BannerCallback;
import com.valletra.iciciprulife.banner.BannerHelper;
import com.valletra.iciciprulife.banner.BannerName;
import com.valletra.iciciprulife.branchlocator.ui.BranchLocatorActivity;
import com.valletra.iciciprulife.contactus.ui.ContactUsActivity;
import com.valletra.iciciprulife.customerhome.api.CustHomeApiHelper;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.dashboard.adapter.DashPlanAdapter;
import com.valletra.iciciprulife.dashboard.adapter.QuicklinksAdapter;
import com.valletra.iciciprulife.dashboard.api.CustDashboardApiHelper;
import com.valletra.iciciprulife.dashboard.database.PolicyListDBHelper;
import com.valletra.iciciprulife.dashboard.db.QuicklinkViewModel;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;
import com.valletra.iciciprulife.dashboard.model.NBOBannerResponse;
import com.valletra.iciciprulife.dashboard.model.OptInStatusResponse;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;
import com.valletra.iciciprulife.eDoc.ui.activity.EDocHomeScreenActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;
import com.valletra.iciciprulife.fundPerfomance.ui.FundPerformanceActivity;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.myPolicies.ui.fundValue.FundValueActivity;
import com.valletra.iciciprulife.myPolicies.ui.list.PolicyListActivity;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;
import com.valletra.iciciprulife.myProfile.ui.MyProfileActivity;
import com.valletra.iciciprulife.navigation.NavigationActivity;
import com.valletra.iciciprulife.notifications.ui.NotificationViewModel;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.ui.ServiceInboxActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementActivity;
import com.valletra.iciciprulife.utility.AutoScrollViewPager;
import com.valletra.iciciprulife.utility.CirclePageIndicator;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

/**
 * The logged-in home where every login lands: banners (Remote Config, with the customer's NBO
 * offer first), the chosen quick links, the most used ones, the customer's policies, plans to buy
 * and the unread notifications. Each tile opens the screen its quick-link id names.
 */
public class DashboardActivity extends NavigationActivity {

    private CustDashboardApiHelper apiHelper;
    private QuicklinkViewModel quicklinkViewModel;
    private FrequentlyUsedViewModel frequentlyUsedViewModel;
    /**
     * Latest full list from the view model, read only by customizeQuicklinks; empty until the
     * first emission.
     */
    private List<QuicklinksDTO> allQuicklinks = new ArrayList<>();
    /**
     * Policies on screen, never null once setPolicies has run; optInWhatsApp sends their numbers.
     */
    private List<PolicyList> policies = new ArrayList<>();
    /**
     * Both are null when the customer has no offer; set in loadBanners before the banner list is
     * built.
     */
    private NBOBannerResponse nboBannerResponse;
    private BannerInfo nboBanner;

    private View llBanner;
    private AutoScrollViewPager bannerPager;
    private RecyclerView rvQuicklinks;
    private RecyclerView rvFrequentlyUsed;
    private View loutFrequentlyUsed;
    private LinearLayout loutPolicies;
    private TextView txtNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the inherited frameLayout, so the navigation frame from
        // NavigationActivity stays around it.
        getLayoutInflater().inflate(R.layout.activity_dashboard, frameLayout);
        initViews();
        apiHelper = new CustDashboardApiHelper(this);

        quicklinkViewModel = ViewModelProviders.of(this).get(QuicklinkViewModel.class);
        // Only stored, not shown: the customise dialog reads whichever list arrived last.
        quicklinkViewModel.getQuicklinksAll().observe(this, list -> allQuicklinks = list);
        // Each emission rebuilds the grid with a fresh adapter.
        quicklinkViewModel.getQuicklinksSelected().observe(this, list ->
                rvQuicklinks.setAdapter(new QuicklinksAdapter(this, list, this::openQuicklink)));

        frequentlyUsedViewModel = ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class);
        frequentlyUsedViewModel.getFrequentlyUsed().observe(this, this::setFrequentlyUsed);

        ViewModelProviders.of(this).get(NotificationViewModel.class).getAllUnread().observe(this, unread -> {
            // A null list counts as zero; the plural resource picks its form from count and also
            // fills it in, so 1 and 3 get different wording, while 0 hides the badge.
            int count = unread == null ? 0 : unread.size();
            txtNotifications.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            txtNotifications.setText(getResources().getQuantityString(R.plurals.dash_unread_notifications, count, count));
        });

        setPlans();
        loadPolicies();
        loadBanners();
        // An empty stored choice means never answered; once "Y" or "N" is stored, the server is
        // not asked again at start. Choosing "later" stores nothing, so the prompt can come back.
        if (SharedPrefs.getOptedINOrOut(this).isEmpty()) {
            checkWhatsAppOptIn();
        }
        // The flag is set only when the intro sequence completes in showIntroScreen.
        if (!SharedPrefs.getIsDashIntro(this)) {
            showIntroScreen();
        }
    }

    private void initViews() {
        TextView txtWelcome = findViewById(R.id.dash_txtWelcome);
        txtWelcome.setText(getString(R.string.dash_welcome, SharedPrefs.getLoginName(this)));
        llBanner = findViewById(R.id.ll_banner);
        bannerPager = findViewById(R.id.dash_banner_pager);
        rvQuicklinks = findViewById(R.id.dash_rvQuicklinks);
        // Four tiles per row, the same for both quick-link grids.
        rvQuicklinks.setLayoutManager(new GridLayoutManager(this, 4));
        rvFrequentlyUsed = findViewById(R.id.dash_rvFrequentlyUsed);
        rvFrequentlyUsed.setLayoutManager(new GridLayoutManager(this, 4));
        loutFrequentlyUsed = findViewById(R.id.dash_loutFrequentlyUsed);
        loutPolicies = findViewById(R.id.dash_loutPolicies);
        txtNotifications = findViewById(R.id.dash_txtNotifications);
        txtNotifications.setOnClickListener(v -> openNotifications());
    }

    /**
     * The most used links (top eight) as tiles; the section hides while there are none.
     */
    private void setFrequentlyUsed(List<FrequentlyUsedDTO> frequentlyUsed) {
        List<QuicklinksDTO> tiles = new ArrayList<>();
        if (frequentlyUsed != null) {
            for (FrequentlyUsedDTO used : frequentlyUsed) {
                // Each entry becomes a QuicklinksDTO marked true, so both grids share one adapter
                // type and the openQuicklink dispatch.
                tiles.add(new QuicklinksDTO(used.getQuicklinksID(), used.getIconName(), used.getName(), true, used.getIcon()));
            }
        }
        // A null or empty list hides the section; the adapter is still replaced, so no stale tiles
        // remain.
        loutFrequentlyUsed.setVisibility(tiles.isEmpty() ? View.GONE : View.VISIBLE);
        rvFrequentlyUsed.setAdapter(new QuicklinksAdapter(this, tiles, this::openQuicklink));
    }

    /**
     * Opens the screen a quick link's id names; the servicing requests open their single sign-on
     * page.
     */
    void openQuicklink(QuicklinksDTO quicklink) {
        // Every tap is logged first, including "More" and taps made offline.
        FirebaseUtil.dashTranscation(quicklink.name, "Dashboard|" + quicklink.name);
        // Customising needs no network, so it is handled before the connectivity check.
        if (quicklink.quicklinksID == AppConstants.QUICKLINKS_ID_CUSTOMIZE) {
            customizeQuicklinks();
            return;
        }
        // Every other link stops here when offline.
        if (!isInternetOn()) {
            return;
        }
        // Case labels must be distinct compile-time constants, and an id listed here never reaches
        // the default branch, so an id in getSSOPage must not also appear as a case.
        switch (quicklink.quicklinksID) {
            case AppConstants.QUICKLINKS_ID_BUY_NOW:
                openWebView(API.WebService.BUYNOW_SERVICE_URL, "Buy Now");
                break;
            case AppConstants.QUICKLINKS_ID_STATEMENTS:
                startActivity(new Intent(this, PolicyStatementActivity.class));
                break;
            case AppConstants.QUICKLINKS_ID_FUND_VALUE:
                startActivity(new Intent(this, FundValueActivity.class).putExtra(FundValueActivity.EXTRA_FROM_DASHBOARD, true));
                break;
            case AppConstants.QUICKLINKS_ID_PAY_PREMIUM:
                openDrawerItem("Pay Premium");
                break;
            case AppConstants.QUICKLINKS_ID_SERVICING_INBOX:
                startActivity(new Intent(this, ServiceInboxActivity.class));
                break;
            case AppConstants.QUICKLINKS_ID_CONTACT_US:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case AppConstants.QUICKLINKS_ID_CLAIM_INTIMATION:
                // This is the only case that calls updateFrequentlyUsed before leaving for an
                // external URL.
                frequentlyUsedViewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_CLAIM_INTIMATION);
                AppUtils.openWebUrl(this, API.WebService.CLAIM_INTIMATION);
                break;
            case AppConstants.QUICKLINKS_ID_PROFILE:
                startActivity(new Intent(this, MyProfileActivity.class)
                        .putExtra(MyProfileActivity.EXTRA_USER_ROLE, AppConstants.ROLE_CUSTOMER));
                break;
            case AppConstants.QUICKLINKS_ID_FUND_PERFORMANCE:
                startActivity(new Intent(this, FundPerformanceActivity.class));
                break;
            case AppConstants.QUICKLINKS_ID_EDOC:
                startActivity(new Intent(this, EDocHomeScreenActivity.class));
                break;
            case AppConstants.QUICKLINKS_ID_APP_TRACKER:
                openWebView(API.WebService.APPTRACKER_SERVICE_URL, "App Tracker");
                break;
            case AppConstants.QUICKLINKS_ID_MY_POLICY:
                startActivity(new Intent(this, PolicyListActivity.class));
                break;
            case AppConstants.QUICKLINKS_ID_BRANCH_LOCATOR:
                startActivity(new Intent(this, BranchLocatorActivity.class));
                break;
            // This id's tile leads to the opt-out question.
            case AppConstants.WHATSAPP_OPT_IN:
                askWhatsAppOptOut();
                break;
            default:
                // Any other id is looked up as a single sign-on page; ids with no page get the
                // coming-soon toast, so a new tile shows that toast until it gets a case or a
                // mapping.
                String page = getSSOPage(quicklink.quicklinksID);
                if (page != null) {
                    callSSO(page);
                } else {
                    Toast.makeText(this, R.string.coming_soon_text, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The servicing page (as the web view knows it) of the quick links done by single sign-on.
     */
    static String getSSOPage(int quicklinkId) {
        // Pure lookup with no side effects; a null result is what openQuicklink reads as "not
        // single sign-on".
        switch (quicklinkId) {
            case AppConstants.QUICKLINKS_ID_TOP_UP:
                return AppConstants.KEY_TOP_UP;
            case AppConstants.QUICKLINKS_ID_PREMIUM_REDIRECTION:
                return AppConstants.KEY_PREM_RED;
            case AppConstants.QUICKLINKS_ID_CIPS:
                return AppConstants.KEY_CHIPS;
            case AppConstants.QUICKLINKS_ID_AUTO_TRANSFER:
                return AppConstants.KEY_ATP_ATS;
            case AppConstants.QUICKLINKS_ID_SURRENDER:
                return AppConstants.KEY_SURRENDER;
            case AppConstants.QUICKLINKS_ID_SWITCH:
                return AppConstants.KEY_SWITCH;
            case AppConstants.QUICKLINKS_ID_EXISTENCE_VERIFICATION:
                return AppConstants.KEY_EXIST_VERI;
            case AppConstants.QUICKLINKS_ID_ANNUITY_REGISTRATION:
                return AppConstants.KEY_ANN_REG;
            case AppConstants.QUICKLINKS_ID_ANNUITY_POSTPONEMENT:
                return AppConstants.KEY_ANN_POSTPON;
            case AppConstants.QUICKLINKS_ID_SETTLEMENT_OPTION:
                return AppConstants.KEY_CSR_SETTLEMENT;
            case AppConstants.QUICKLINKS_ID_COVER_CONTINUANCE_OPTION:
                return AppConstants.KEY_CCO;
            case AppConstants.QUICKLINKS_ID_TWO_YR_EXTENSION:
                return AppConstants.KEY_TWO_YEAR_EXTENSION;
            case AppConstants.QUICKLINKS_PAYIN_PAYOUT:
                return AppConstants.KEY_CSR_PAY_IN_OUT;
            case AppConstants.QUICKLINKS_FREQUENCY_CHANGE:
                return AppConstants.KEY_CSR_FREQ_CHANGE;
            case AppConstants.QUICKLINKS_ECS_PREFERENCE_DATE:
                return AppConstants.KEY_CSR_ECS_PREFERENCE;
            case AppConstants.QUICKLINKS_ECS_REDEBIT:
                return AppConstants.KEY_CSR_ECS_REDEBIT;
            case AppConstants.QUICKLINKS_MEDICAL_REPORTS:
                return AppConstants.KEY_MEDICAL_REPORT;
            case AppConstants.QUICKLINKS_HEALTH_DECLARATION:
                return AppConstants.KEY_PDR;
            default:
                return null;
        }
    }

    private void callSSO(String page) {
        // Both callbacks dismiss the dialog, so each path must keep its dismiss call or the dialog
        // stays up.
        showProgressDialog(R.string.loading);
        new MyProfileApiHelper().callSSOService(page, this, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject result) {
                dismissProgressDialog();
                Intent intent = new Intent(DashboardActivity.this, WebViewActivity.class);
                // The web view posts to the SSO URL with the encrypted bean and token from the
                // reply; optString gives an empty string for a missing field, and the page key
                // doubles as the title.
                intent.putExtra("postUrl", API.WebService.APP_SSO_URL);
                intent.putExtra("title", page);
                intent.putExtra(MyProfileActivity.EXTRA_ENCRYPTED, result.optString("thirdPartyEncryptedBean"));
                intent.putExtra(MyProfileActivity.EXTRA_TOKEN, result.optString("encJwt"));
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    /**
     * "More": every quick link with a tick for those shown on the dashboard; saving stores the
     * choice.
     */
    private void customizeQuicklinks() {
        final List<QuicklinksDTO> choices = new ArrayList<>();
        for (QuicklinksDTO quicklink : allQuicklinks) {
            // "More" itself is left out so it cannot be unticked from its own dialog.
            if (quicklink.quicklinksID != AppConstants.QUICKLINKS_ID_CUSTOMIZE) {
                choices.add(quicklink);
            }
        }
        final String[] names = new String[choices.size()];
        final boolean[] checked = new boolean[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            names[i] = choices.get(i).name;
            // isValid seeds each tick; the dialog writes changes back into checked by index, and
            // save reads the same array.
            checked[i] = choices.get(i).isValid();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.dash_customize_title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.dash_save, (dialog, which) -> {
                    // Every choice is written back, changed or not, with its tick as the new flag;
                    // ticks true, false, true with the first unticked are saved as false, false,
                    // true. Cancel discards the edits.
                    List<QuicklinksDTO> updated = new ArrayList<>();
                    for (int i = 0; i < choices.size(); i++) {
                        QuicklinksDTO q = choices.get(i);
                        updated.add(new QuicklinksDTO(q.quicklinksID, q.getIconName(), q.name, checked[i], q.getIcon()));
                    }
                    quicklinkViewModel.updateQuickLinks(updated);
                })
                .setNegativeButton(R.string.btn_No, null)
                .show();
    }

    /**
     * The customer's policies from the server (kept in the database for offline use), else the
     * kept ones.
     */
    private void loadPolicies() {
        final PolicyListDBHelper dbHelper = new PolicyListDBHelper(this);
        // Offline, only the kept copy is shown.
        if (!isInternetOn(false)) {
            dbHelper.getPolicies(this::setPolicies);
            return;
        }
        apiHelper.getPolicyNos(SharedPrefs.getUserId(this), new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                // The helper's list is cast unchecked; it is stored before being shown so a later
                // offline start finds it.
                List<PolicyList> result = (List<PolicyList>) list;
                dbHelper.insertPolicies(result);
                setPolicies(result);
            }

            @Override
            public void onFailure(String message) {
                // A failed request falls back to the kept copy, as if offline.
                dbHelper.getPolicies(DashboardActivity.this::setPolicies);
            }
        });
    }

    private void setPolicies(List<PolicyList> policyList) {
        // Null becomes an empty list, so the row loop and optInWhatsApp never see null; clearing
        // old rows first keeps a reload from duplicating them.
        policies = policyList != null ? policyList : new ArrayList<>();
        loutPolicies.removeAllViews();
        for (final PolicyList policy : policies) {
            View row = getLayoutInflater().inflate(R.layout.item_dash_policy, loutPolicies, false);
            ((TextView) row.findViewById(R.id.itemDashPolicy_txtNumber)).setText(policy.getPolicyNo());
            ((TextView) row.findViewById(R.id.itemDashPolicy_txtName)).setText(policy.getPolicyName());
            ((TextView) row.findViewById(R.id.itemDashPolicy_txtStatus)).setText(
                    getString(R.string.dash_policy_status, policy.getPolicyStatus(), policy.getNextDueDate()));
            // Each row captures its own policy number for PolicyTabActivity.
            row.setOnClickListener(v -> openPolicy(policy.getPolicyNo()));
            loutPolicies.addView(row);
        }
    }

    private void openPolicy(String policyNo) {
        startActivity(new Intent(this, PolicyTabActivity.class).putExtra(PolicyTabActivity.EXTRA_POLICY_NO, policyNo));
    }

    private void setPlans() {
        RecyclerView rvPlans = findViewById(R.id.dash_rvPlans);
        rvPlans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final ArrayList<CarouselModel> plans = new CustHomeApiHelper().getDashboardCarouselPlans();
        rvPlans.setAdapter(new DashPlanAdapter(this, plans, index -> {
            // A negative index is ignored; line breaks in a title become spaces, so a two-line
            // carousel title reads as one line in the web view.
            if (index >= 0 && isInternetOn()) {
                FirebaseUtil.dashTranscation(plans.get(index).getTitle(), plans.get(index).getTitle());
                openWebView(plans.get(index).getUrl(), plans.get(index).getTitle().replace("\n", " "));
            }
        }));
    }

    /**
     * The customer's NBO offer first (it becomes the first banner), then the Remote Config banners.
     */
    private void loadBanners() {
        // Both callbacks go on to loadRemoteConfigBanners, so the banner list is built after the
        // offer fields are settled, whether the offer call works or not.
        apiHelper.getCustBannerDetails(EncryptionBlowfish.encryptWithoutEncodebanner(SharedPrefs.getUserId(this)),
                SharedPrefs.getLoginUserId(this), new BaseCallbackForObject() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        NBOBannerResponse nbo = new Gson().fromJson(response.toString(), NBOBannerResponse.class);
                        JSONObject offer = response.optJSONObject("responseObject");
                        // An offer counts only if the status is not "FAILURE" and responseObject
                        // is present; otherwise both fields are cleared, so an earlier offer does
                        // not linger.
                        boolean hasOffer = !"FAILURE".equals(nbo.getResponseStatus()) && offer != null;
                        nboBannerResponse = hasOffer ? nbo : null;
                        nboBanner = hasOffer ? new Gson().fromJson(offer.toString(), BannerInfo.class) : null;
                        loadRemoteConfigBanners();
                    }

                    @Override
                    public void onFailure(String message) {
                        loadRemoteConfigBanners();
                    }
                });
    }

    private void loadRemoteConfigBanners() {
        new BannerHelper(this, getApplication()).getBannerList(BannerName.DASHBOARD, new BannerCallback() {
            @Override
            public void onSuccess(ArrayList<BannerInfo> bannerInfoArrayList) {
                setBannerAdapter(bannerInfoArrayList);
            }

            @Override
            public void onFailure(String message) {
                // A new mutable list, so setBannerAdapter can still insert the offer and show it
                // alone.
                setBannerAdapter(new ArrayList<>());
            }
        });
    }

    private void setBannerAdapter(ArrayList<BannerInfo> banners) {
        if (nboBanner != null) {
            // The offer goes in at position 0: with two banners and an offer the pager shows
            // three, the offer first.
            banners.add(0, nboBanner);
        }
        // With nothing to show, the whole banner area is hidden before any pager setup.
        if (banners.isEmpty()) {
            llBanner.setVisibility(View.GONE);
            return;
        }
        llBanner.setVisibility(View.VISIBLE);
        bannerPager.setAdapter(new BannerAdapter(this, banners, nboBannerResponse));
        bannerPager.setInterval(10000);
        bannerPager.setPagingEnabled(true);
        bannerPager.startAutoScroll();
        // The indicator is bound only after the adapter is set, so it sees the final pages.
        CirclePageIndicator indicator = findViewById(R.id.dash_banner_pager_circle_indicator);
        indicator.setViewPager(bannerPager);
    }

    /**
     * Asks a customer not yet on WhatsApp whether to get policy updates there.
     */
    private void checkWhatsAppOptIn() {
        apiHelper.checkOPTInStatus(SharedPrefs.getUserId(this), new BaseCallbackForResponse() {
            @Override
            public void onSuccess(Response<?> response) {
                OptInStatusResponse status = (OptInStatusResponse) response.body();
                // A missing body leaves everything unchanged, so the check runs again at the next
                // start.
                if (status == null) {
                    return;
                }
                SharedPrefs.setCwdFlag(DashboardActivity.this, status.getCwdFlag());
                // Only "Y", in any case, counts as opted in and is stored; any other value asks
                // the customer.
                if ("Y".equalsIgnoreCase(status.getOptInOut())) {
                    SharedPrefs.setOptedINOrOut(DashboardActivity.this, "Y");
                } else {
                    askUser(getString(R.string.dash_whatsapp_title), getString(R.string.dash_whatsapp_optin_message),
                            getString(R.string.dash_whatsapp_definitely), (dialog, which) -> optInWhatsApp(),
                            getString(R.string.dash_whatsapp_later), (dialog, which) ->
                                    FirebaseUtil.dashTranscation(FirebaseConstants.WHATAPP_OPTIN_LATER, FirebaseConstants.WHATAPP_OPTIN_LATER));
                }
            }

            // Failures are silent and store nothing, so the check repeats at the next start.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void optInWhatsApp() {
        FirebaseUtil.dashTranscation(FirebaseConstants.WHATAPP_OPTIN_DEFINITELY, FirebaseConstants.WHATAPP_OPTIN_DEFINITELY);
        // The numbers come from policies as loaded at this moment; if the policy load has not
        // finished, the list is empty.
        List<String> policyNos = new ArrayList<>();
        for (PolicyList policy : policies) {
            policyNos.add(policy.getPolicyNo());
        }
        showProgressDialog(R.string.loading);
        apiHelper.WhatsAppOPTInDefinitelyProd(SharedPrefs.getUserId(this), SharedPrefs.getUserMobileNo(this),
                SharedPrefs.getUserEmailId(this), SharedPrefs.getKeyFirstName(this), "", SharedPrefs.getKeyLastName(this),
                "", policyNos, new BaseCallbackForResponse() {
                    @Override
                    public void onSuccess(Response<?> response) {
                        dismissProgressDialog();
                        // The choice is stored only on success, so a failed request leaves the
                        // start-up check active.
                        SharedPrefs.setOptedINOrOut(DashboardActivity.this, "Y");
                        showMessage(getString(R.string.dash_whatsapp_opted_in));
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissProgressDialog();
                        showMessage(message);
                    }
                });
    }

    private void askWhatsAppOptOut() {
        FirebaseUtil.dashTranscation(FirebaseConstants.WHATS_APP_OUTOUT, FirebaseConstants.WHATS_APP_OUTOUT);
        askUser(getString(R.string.dash_whatsapp_title), getString(R.string.dash_whatsapp_optout_message),
                getString(R.string.btn_Yes), (dialog, which) -> {
                    FirebaseUtil.dashTranscation(FirebaseConstants.WHATAPP_OPTOUT_YES, FirebaseConstants.WHATAPP_OPTOUT_YES);
                    // Storing "N" also stops the start-up opt-in check from running again.
                    SharedPrefs.setOptedINOrOut(this, "N");
                    showMessage(getString(R.string.dash_whatsapp_opted_out));
                },
                getString(R.string.btn_No), (dialog, which) ->
                        FirebaseUtil.dashTranscation(FirebaseConstants.WHATAPP_OPTOUT_NO, FirebaseConstants.WHATAPP_OPTOUT_NO));
    }

    /**
     * A first visit (or "Help Screen") walks through the quick links and the policies.
     */
    private void showIntroScreen() {
        // Two prompts in order, the quick-link grid then the policy list; the flag onCreate checks
        // is set only when the whole sequence completes.
        new MaterialTapTargetSequence()
                .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                        .setTarget(rvQuicklinks)
                        .setPrimaryText(R.string.dash_intro_quicklinks)
                        .setSecondaryText(R.string.hc_next)
                        .setBackgroundColour(getResources().getColor(R.color.iciciOrange)))
                .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                        .setTarget(loutPolicies)
                        .setPrimaryText(R.string.dash_intro_policies)
                        .setSecondaryText(R.string.hc_done)
                        .setBackgroundColour(getResources().getColor(R.color.iciciOrange)))
                .setSequenceCompleteListener(() -> SharedPrefs.setIsDashIntro(DashboardActivity.this, true))
                .show();
    }
}
