/*
 * Drives the contact, advisor, notes, web-page and deep-link screens under Robolectric against the
 * stub server, with each test building an activity and acting on its views through the static
 * Screens helpers. Checks look at the intent a screen started or at state kept by the stub server,
 * such as its list of saved leads. Two private helpers build the starting intents: link sends a
 * browsable VIEW intent through the dispatcher activity and returns the intent it started, and web
 * opens the web-view screen with a page address, a title and optional sign-on extras. The notes
 * test sets the user id and logged-in flag in shared preferences before it builds the notes
 * screen.
 */
package com.valletra.iciciprulife.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.valletra.iciciprulife.payprem.PayPremJobsTest.request;
import static com.valletra.iciciprulife.customerlogin.Screens.dialogMessage;
import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static com.valletra.iciciprulife.customerlogin.Screens.type;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.contactus.ui.ContactUsActivity;
import com.valletra.iciciprulife.deeplink.links.DeepLinkDispatcherActivity;
import com.valletra.iciciprulife.eDoc.ui.activity.EDocHomeScreenActivity;
import com.valletra.iciciprulife.meetadvisor.ui.MeetAdvisorActivity;
import com.valletra.iciciprulife.multiDocUpload.ui.activity.MultipleImageDocUploadActivity;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.myPolicies.ui.fundValue.FundValueActivity;
import com.valletra.iciciprulife.myProfile.ui.MyProfileActivity;
import com.valletra.iciciprulife.notes.editor.ui.NotesEditorActivity;
import com.valletra.iciciprulife.notes.list.ui.NotesActivity;
import com.valletra.iciciprulife.serviceinbox.ui.ServiceInboxActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementDownloadAcitivty;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;
import com.valletra.iciciprulife.webviewpage.WebViewChatbotActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import server.StatementsApi;

/** Contact us, meet an advisor, notes, the web pages and the app's links. */
@RunWith(RobolectricTestRunner.class)
public class ContactNotesWebLinksTest {

    /**
     * Runs once before the tests of this class, so the stub server is up before any activity that
     * talks to it is built.
     */
    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    /**
     * The Robolectric application, used for shared preferences, the package manager, resources and
     * the shadow that records started activities and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Before login: a number dials, an SMS entry texts its keyword, the feedback button opens its page. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void contactUsDialsTextsAndOpensFeedback() {
        // This test sets no login flags, so the contact screen is reached as a user who is not
        // logged in.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TabLayout tabs = contact.findViewById(R.id.actContactUs_tabLayout);
        // Tabs may still be added after setup returns, so the count of four is awaited before any
        // list is read.
        waitUntil(() -> tabs.getTabCount() == 4);
        RecyclerView calls = contact.findViewById(R.id.fragContactUsCallTab_rv);
        waitUntil(() -> calls.findViewHolderForAdapterPosition(2) != null); // all three rows bound, the grievance row last
        // The value in the first call row is the clickable part; the dial intent it starts has no
        // component, hence null passed to nextScreen.
        calls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemContactUsCall_tvValue).performClick();
        Intent dial = nextScreen(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18002660", dial.getDataString());

        ((ViewPager) contact.findViewById(R.id.actContactUs_viewPager)).setCurrentItem(2);
        // Page 2 of the pager holds the SMS list, and its view may not exist until the pager
        // creates that page, so it is awaited by id.
        ExpandableListView sms = waitFor(contact, R.id.fragContactUs_expLvSmsTab);
        // The child view is built straight from the adapter for group 0, child 0, without
        // expanding the group; clicking its value starts the SMS intent.
        sms.getExpandableListAdapter().getChildView(0, 0, false, null, sms).findViewById(R.id.contactusExpChild_tvValue).performClick();
        Intent text = nextScreen(null);
        assertEquals("sms: 5676766", text.getDataString());
        // The keyword travels in the sms_body extra, separate from the address in the data.
        assertEquals("STATUS POLICYNO", text.getStringExtra("sms_body"));

        // The floating feedback button passes the feedback page address to the web screen in its
        // postUrl extra.
        contact.findViewById(R.id.actContactUs_fabFeedback).performClick();
        assertEquals(API.WebService.API_FEEDBACK_PAGE, nextScreen(WebViewActivity.class.getName()).getStringExtra("postUrl"));
    }

    /** The placeholder city is refused; a real one saves the lead. */
    @Test
    public void meetAdvisorRefusesPlaceholderCityThenSavesLead() {
        MeetAdvisorActivity form = Robolectric.buildActivity(MeetAdvisorActivity.class).setup().get();
        Spinner city = form.findViewById(R.id.actStatment_spinner_city);
        // The spinner holds nine entries once its adapter is filled; the later selection of index
        // 8 relies on that count.
        waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 9);
        type(form, R.id.actStatementsHome_edt_name, "Asha Rao");
        type(form, R.id.actStatementsHome_edt_mob_no, "9812345678");
        // Size taken before any submit, so the check below proves exactly one new lead whatever
        // earlier tests stored on the server.
        int leads = StatementsApi.LEADS.size();
        form.findViewById(R.id.actStatementsHome_btnSubmit).performClick();
        // With the spinner left on its first entry, submit shows the city validation message
        // instead of saving.
        waitUntil(() -> dialogMessage().equals(form.getString(R.string.validation_for_city)));

        // Index 8 is the last of the nine entries, which the saved lead below records as Pune.
        city.setSelection(8);
        // Idling the main looper delivers the spinner's selection callback before the second
        // submit reads it.
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.actStatementsHome_btnSubmit).performClick();
        waitUntil(() -> dialogMessage().equals(form.getString(R.string.msg_meet_advisor)));
        // leads + 1 shows the refused submit stored nothing and the accepted one stored one lead,
        // found at the old size as its index.
        assertEquals(leads + 1, StatementsApi.LEADS.size());
        assertEquals("Pune", StatementsApi.LEADS.get(leads).get("city").getAsString());
    }

    /** A note is added from the list, edited, then swiped away. */
    @Test
    public void notesAddEditAndSwipeDelete() {
        // Both flags are set before the notes screen is built, so it starts as a logged-in user
        // with this id.
        SharedPrefs.setUserId(app, "20000101");
        SharedPrefs.setIsLoggedinSection(app, true);
        // The controller is kept so the list can be paused and resumed after each editor session.
        ActivityController<NotesActivity> controller = Robolectric.buildActivity(NotesActivity.class).setup();
        NotesActivity notes = controller.get();
        // This user has no notes yet, so the empty layout is what shows first.
        waitUntil(() -> notes.findViewById(R.id.actNotes_loutEmpty).getVisibility() == View.VISIBLE);
        notes.findViewById(R.id.actNotes_imageViewAdd).performClick();
        NotesEditorActivity editor = open(NotesEditorActivity.class);
        type(editor, R.id.actNotesEditor_edtTitle, "Premium");
        type(editor, R.id.actNotesEditor_edtNotes, "Pay by 15 August");
        // Leaving a new note with back saves it with no prompt; leaving an edited note below asks
        // for confirmation first.
        editor.onBackPressed();
        waitUntil(editor::isFinishing);

        // Pause then resume brings the list back to the foreground after the editor finished, and
        // the wait that follows expects the saved note to appear.
        controller.pause().resume();
        RecyclerView rv = notes.findViewById(R.id.actNotes_rv);
        // Waits for both the single note in the adapter and a bound view holder, since the click
        // below needs the holder's view.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        NotesEditorActivity edit = open(NotesEditorActivity.class);
        // The editor opened from a row is filled with that note's saved text.
        assertEquals("Pay by 15 August", text(edit, R.id.actNotesEditor_edtNotes));
        type(edit, R.id.actNotesEditor_edtNotes, "Paid");
        // Back with changed text raises a confirmation dialog; its positive button saves the
        // change.
        edit.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(edit::isFinishing);

        controller.pause().resume();
        // The row is waited for until its text shows the edit, proving the change was stored and
        // reloaded.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && "Paid".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNotes_tvNotes)).getText().toString()));
        // The swipe callback is called directly with direction LEFT instead of a simulated drag;
        // it asks for confirmation in a dialog.
        notes.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion toast confirms the note was removed; the resume below then proves it is
        // gone from storage with the empty layout again.
        waitUntil(() -> notes.getString(R.string.msg_notes_deleted).equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        waitUntil(() -> notes.findViewById(R.id.actNotes_loutEmpty).getVisibility() == View.VISIBLE);
    }

    /** A page loads; the SSO page gets the sign-on script; a linked file and the multi-document page are handed on. */
    @Test
    public void webPagesLoadSignOnAndHandOn() throws Exception {
        // Camera and storage permissions are granted before the web screens are built so they
        // start with that access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain page: no sign-on values, so nothing beyond the address is expected to load.
        WebViewActivity feedback = web(API.WebService.API_FEEDBACK_PAGE, "Feedback", null);
        WebView view = feedback.findViewById(R.id.actWebView);
        assertEquals(API.WebService.API_FEEDBACK_PAGE, shadowOf(view).getLastLoadedUrl());
        // The download listener is fired directly with a PDF type; the screen hands the file
        // address on as a VIEW intent.
        shadowOf(view).getDownloadListener().onDownloadStart(API.BASE_URL + "/web/guide.pdf", "", "", "application/pdf", 10);
        assertEquals(API.BASE_URL + "/web/guide.pdf", nextScreen(null).getDataString());
        // A fake PDF viewer is registered with a VIEW, DEFAULT and application/pdf filter so a PDF
        // intent has a handler.
        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.ViewActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        // With that viewer installed, following the PDF link inside the page queues exactly one
        // DownloadManager request.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, API.BASE_URL + "/web/guide.pdf");
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The upload page is caught while being requested; its appNo is AP25000123_1, and the
        // screen is expected to pass on AP25000123, the part before the underscore.
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, API.URL.SOLBOL_URL + "/uploadmultiplefiles.htm?docCount=2&appNo=AP25000123_1&docType=KYC&docName=PAN&docId=7");
        Intent upload = nextScreen(MultipleImageDocUploadActivity.class.getName());
        assertEquals("AP25000123", upload.getStringExtra(feedback.getString(R.string.intent_multiple_doc_upload_app_no)));

        String sso = API.URL.SOLBOL_URL + "/tabletLogin.htm";
        // The two-element array becomes the encrptedData and token extras through the web helper.
        WebViewActivity notice = web(sso, "premNot", new String[]{"ENC", "a.b.c"});
        WebView ssoView = notice.findViewById(R.id.actWebView);
        assertEquals(sso, shadowOf(ssoView).getLastLoadedUrl());
        // The sign-on script runs only once the page finishes: the last loaded URL becomes a
        // javascript call with both values quoted, in array order.
        shadowOf(ssoView).getWebViewClient().onPageFinished(ssoView, sso);
        assertEquals("javascript:mobilitySSO('ENC','a.b.c');", shadowOf(ssoView).getLastLoadedUrl());

        // The chatbot screen takes its page from the same postUrl extra as the plain web screen.
        Intent chat = new Intent(app, WebViewChatbotActivity.class).putExtra("postUrl", API.BASE_URL + "/web/chatbot");
        WebViewChatbotActivity bot = Robolectric.buildActivity(WebViewChatbotActivity.class, chat).setup().get();
        WebView botView = bot.findViewById(R.id.actWebView);
        assertEquals(API.BASE_URL + "/web/chatbot", shadowOf(botView).getLastLoadedUrl());
        // False means the chatbot view keeps a link on the same chat path inside itself; request
        // builds the resource request with the helper from the pay-premium tests.
        assertFalse(shadowOf(botView).getWebViewClient().shouldOverrideUrlLoading(botView, request(API.BASE_URL + "/web/chatbot?topic=premium")));
    }

    /** Each of the eight paths on www.deeplinks.example opens its screen; another host opens nothing. */
    @Test
    public void deepLinksOpenTheirScreens() {
        // Each call first checks that the manifest routes the link to the dispatcher, then reads
        // one extra from the screen it opened.
        link("https://www.deeplinks.example/buyNow", WebViewActivity.class, "postUrl", API.WebService.BUYNOW_SERVICE_URL);
        link("https://www.deeplinks.example/myProfile", MyProfileActivity.class, "userRole", "Customer");
        // The policy number arrives as a string in EXTRA_POLICY_OBJ, not in a separate number
        // extra.
        link("https://www.deeplinks.example/policyDetails?policyNumber=10110001", PolicyTabActivity.class, "EXTRA_POLICY_OBJ", "10110001");
        link("https://www.deeplinks.example/fundValue?policyNumber=10110001", FundValueActivity.class, "policyNumber", "10110001");
        link("https://www.deeplinks.example/uploadSmartDoc?appNumber=AP25000123", EDocHomeScreenActivity.class, "appNumber", "AP25000123");
        // This link uses plain http and still resolves to the dispatcher and opens its screen.
        link("http://www.deeplinks.example/servicingInbox?policyNumber=10110002", ServiceInboxActivity.class, "policyNo", "10110002");
        link("https://www.deeplinks.example/downloadStatement?statementType=myPoluniStat&policyNumber=10110001",
                PolicyStatementDownloadAcitivty.class, "statement_type", "myPoluniStat");
        // The tracker intent is kept to build the page and check the address it loads.
        Intent tracker = link("https://www.deeplinks.example/appTracker?appNumber=AP25000123&dob=12-04-1985", WebViewActivity.class, "postUrl", API.WebService.APPTRACKER_SERVICE_URL);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tracker).setup().get();
        // The page loads the tracker address with the link's query appended unchanged.
        assertEquals(API.WebService.APPTRACKER_SERVICE_URL + "?appNumber=AP25000123&dob=12-04-1985",
                shadowOf((WebView) page.findViewById(R.id.actWebView)).getLastLoadedUrl());
        // With no query the tracker link still opens the web screen, titled with the app tracker
        // string.
        Intent emptyTracker = link("https://www.deeplinks.example/appTracker", WebViewActivity.class, "postUrl", API.WebService.APPTRACKER_SERVICE_URL);
        assertEquals(app.getString(R.string.title_app_tracker), emptyTracker.getStringExtra("title"));

        // The dispatcher is built directly here, bypassing resolution, to show a link with another
        // host starts no screen.
        Robolectric.buildActivity(DeepLinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other.example/myProfile"))).setup();
        // Idling flushes any start the dispatcher might have posted, so the null check below is
        // conclusive.
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Sends url through the dispatcher the way the system would and asserts that the started
     * screen is screen with extra equal to value; returns that intent for further checks.
     */
    private Intent link(String url, Class<? extends Activity> screen, String extra, String value) {
        // BROWSABLE is added because links from a browser carry it, and the manifest filter must
        // accept it for resolution to succeed.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution uses the manifest's intent filters, so this fails if the link is not declared
        // for the dispatcher.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkDispatcherActivity.class.getName(), handler.activityInfo.name);
        Robolectric.buildActivity(DeepLinkDispatcherActivity.class, view).setup();
        // The started intent must name the expected activity class.
        Intent opened = nextScreen(screen.getName());
        assertEquals(value, opened.getStringExtra(extra));
        return opened;
    }

    /**
     * Opens the web screen for url with a title; sso, when given, holds the encrypted data at
     * index 0 and the token at index 1.
     */
    private WebViewActivity web(String url, String title, String[] sso) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("postUrl", url).putExtra("title", title);
        if (sso != null) {
            intent.putExtra("encrptedData", sso[0]).putExtra("token", sso[1]);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    // ---- moving through the screens ----

    @SuppressWarnings("unchecked")
    static <T extends View> T waitFor(Activity activity, int id) {
        // Waits until the view exists, then casts it to whatever view type the caller assigns it
        // to.
        waitUntil(() -> activity.findViewById(id) != null);
        return (T) activity.findViewById(id);
    }
}
