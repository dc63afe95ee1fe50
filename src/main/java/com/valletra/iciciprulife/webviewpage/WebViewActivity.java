package com.valletra.iciciprulife.webviewpage;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.multiDocUpload.ui.activity.MultipleImageDocUploadActivity;
import com.valletra.iciciprulife.utils.IpruApplication;
import com.valletra.iciciprulife.utils.OldUtils;
import com.valletra.iciciprulife.utils.PDFTools;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class WebViewActivity extends BaseActivity
{
    /**
     * The one WebView that every client, download, injected script and activity result below acts
     * on. onDestroy tears it down, so nothing may touch it after that.
     */
    WebView webView;
    String title;
    ProgressBar progressBar;
    boolean loadingFinished = true;
    boolean redirect = false;
    /**
     * Starts as the address from the Intent. The clients later overwrite it with the javascript:
     * snippets they run, so once a page has loaded resources it no longer holds the page address.
     */
    String postUrl = "";
    /**
     * Request codes that onActivityResult compares to tell which started activity has returned.
     * Each must stay distinct from the others in this class.
     */
    private static final int FILECHOOSER_RESULTCODE = 2888;
    private static final int SIGNATURE_REQUEST = 1;
    private static final int LOGINASSIS_REQUESTCODE = 144;

    // frequently use
    private FrequentlyUsedViewModel frequentlyUsedViewModel;
    /**
     * FileProvider URI of the temporary JPEG the camera is told to write into. It becomes the
     * upload result when the chooser returns RESULT_OK without its own data.
     */
    private Uri mCapturedImageURI;
    /**
     * Pending callback for the single-Uri openFileChooser path. onActivityResult checks it before
     * filePathCallback, and it is set to null once answered.
     */
    private ValueCallback<android.net.Uri> mFilePathCallback;
    /**
     * Pending callback for onShowFileChooser's array path. It is answered once and then cleared,
     * and the WebView waits on it until that happens.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Set to the first intercepted request containing the newlead string. Each
     * shouldOverrideUrlLoading call also overwrites it with its navigation URL.
     */
    private String newLeadurl;
    /**
     * Records the file most recently chosen as a download target by either PDF download path.
     */
    private File pdfDir;
    /**
     * Mirrors the download counter kept in default shared preferences. It numbers files such as
     * "EBI-5" and "Other-5" so their names keep rising across downloads and app restarts.
     */
    private int pdfcount = 0;
    /**
     * Session cookie string for the last finished page. It is sent as the Cookie header on native
     * downloads so the server sees the same login session as the WebView. It stays empty until the
     * first page finishes.
     */
    private String cookie = "";
    private final String COMMON_HOME_URL = "cmmn-home.htm";
    private final String COMMON_ROLE_URL = "cmmn-role-login.htm";
    private final String MY_PROFILE_URL = "myProfile.htm";
    private final String DEVICE_APP_FLAG = "?deviceFlag=App";
    /**
     * Result of splitting a Content-Disposition header on the equals sign; element 1 is used as
     * the file name. It is kept between downloads, so a later response whose header lacks an
     * equals sign reuses the earlier name.
     */
    private String[] fileName = null;
    /**
     * True while an EBI or app-form PDF download is running. While it is set,
     * shouldInterceptRequest skips its servlet branch and shouldOverrideUrlLoading skips its
     * app-form branch, so a second matching download does not start. It is reset to false on the
     * UI thread once a download finishes.
     */
    private boolean isEbi = false;
    private final String TAG = getClass().getSimpleName();

    // multiple doc upload
    private String docCount = "";
    private String appNo = "";
    private String fileType = "";
    /**
     * Document id taken from the multiple-upload URL's query. onActivityResult later sends it back
     * to the page in the uploadTabletDocument call.
     */
    private String documentId;
    private String docName = "";
    /**
     * Full URL of the last intercepted multiple-upload request, query included.
     */
    private String uploadMultipleDocUrl;
    private final int REQUEST_CODE_UPLOAD_MULTIPLE_FILES = 20;
    /**
     * Upload page address with its query removed, captured by both URL callbacks.
     */
    private String docUploadURL = "";
    private final int MULTIPLE_DOC_UPLOAD_PERMISSIONS_REQUEST_CODE = 300;

    private static final int PERMISSIONS_APP_TRACKER_CODE = 11;
    /**
     * All three permissions are checked together. A request is raised only for the ones not yet
     * granted.
     */
    private String[] appTrackerPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void onCreate(Bundle a_bundle)
    {
        super.onCreate(a_bundle);

        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        // The title extra selects the client setup, the screen title and the quick-link id. It
        // must be present, since a null title throws at the first equalsIgnoreCase call in
        // setTitleForFunctionality.
        title = intent.getStringExtra("title");
        postUrl = intent.getStringExtra("postUrl");
        // the App Tracker deep link's application number and date of birth go on to its page
        for (String key : new String[]{"appNumber", "dob"}) {
            if (intent.getStringExtra(key) != null) {
                // Appends each present extra as a query parameter, with Uri.Builder encoding the
                // value. For example, postUrl "track.htm" with appNumber "A1" and dob "x" becomes
                // "track.htm?appNumber=A1&dob=x".
                postUrl = Uri.parse(postUrl).buildUpon().appendQueryParameter(key, intent.getStringExtra(key)).build().toString();
            }
        }
        setTitle(setTitleForFunctionality(title));

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.actWebView);

        // View model that records use of the quick links; used below when getQuickLinkId returns a
        // nonzero id.
        frequentlyUsedViewModel = ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class);

        // JavaScript must be on because both clients drive the page by loading javascript: URLs,
        // and the page calls the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // With the app cache off, LOAD_NO_CACHE set and clearCache below, pages are always fetched
        // from the network rather than served from a stored copy.
        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);

        JavaScriptInterface jsi = new JavaScriptInterface(this);
        // Exposes JavaScriptInterface to page scripts under the name held in the bridge string
        // resource.
        webView.addJavascriptInterface(jsi, getString(R.string.str_android_bridge));

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A plain chrome client is installed first. Only initWebViewSettingsAndTrigger replaces it
        // with MyWebChromeClient, so pages shown through the SSO branch keep this default client
        // and its default file-input behaviour.
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);

        // Remote debugging of the page is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.clearCache(true);
        webView.clearHistory();

        // getQuickLinkId returns 0 for "Buy Now" and for any title it does not list, and no usage
        // is recorded in that case. For example, "cips" records id 11.
        if (getQuickLinkId(title) != 0) {
            frequentlyUsedViewModel.updateFrequentlyUsed(getQuickLinkId(title));
        }

        // Titles are compared case-insensitively here, while getQuickLinkId matches exactly. For
        // example, "TopUp" takes this branch but gets no quick-link record.
        if (title.equalsIgnoreCase("nominee") || title.equalsIgnoreCase("topUp") ||
                title.equalsIgnoreCase("cips") || title.equalsIgnoreCase("switch") ||
                title.equalsIgnoreCase("atpAts") || title.equalsIgnoreCase("premRed") ||
                title.equalsIgnoreCase("surrender") || title.equalsIgnoreCase("myProfile") ||
                title.equalsIgnoreCase("existencVerification") ||
                title.equalsIgnoreCase("annuityRegistration") || title.equalsIgnoreCase("annuitypostponement") ||
                title.equalsIgnoreCase("csrSettlement") || title.equalsIgnoreCase("cco") || title.equalsIgnoreCase("twoYearExtension") ||
                title.equalsIgnoreCase("csr_payin_payout") || title.equalsIgnoreCase("csrFreqChange") || title.equalsIgnoreCase("csrECSPreference") ||
                title.equalsIgnoreCase("csrECSRedebit") || title.equalsIgnoreCase("premNot") || title.equalsIgnoreCase("csrRVBonusStmt") ||
                title.equalsIgnoreCase("csrLoanStatmentStmt") || title.equalsIgnoreCase("medicalReports") ||
                title.equalsIgnoreCase("Health Declaration") || title.equalsIgnoreCase("Medical Reports") ||
                title.equalsIgnoreCase("Other statements") || title.equalsIgnoreCase("PDR")) {

            // The page loads whatever the permission result is. If the user then grants every
            // permission, onRequestPermissionsResult calls initWebViewSettingsAndTrigger, which
            // installs MyWebViewClient and loads whatever postUrl holds at that moment.
            checkAndRequestPermissions();

            setTitleForFunctionality(title);
            // SSO keeps every navigation inside this WebView and runs the single sign-on script
            // once the tabletLogin page finishes.
            webView.setWebViewClient(new SSO());
            InstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(postUrl);

        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_app_tracker)) ||
                title.equalsIgnoreCase(getString(R.string.title_buy_now))) {

            // App Tracker and Buy Now load only when every permission is already held. Otherwise
            // the load waits for onRequestPermissionsResult to report that all were granted.
            if (checkAndRequestPermissions()) {
                initWebViewSettingsAndTrigger();
            }
        } else {
            // Every other title loads at once, with no permission check.
            initWebViewSettingsAndTrigger();
        }

        // Any download the page starts is passed to displayPDF, whatever its MIME type or length.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                displayPDF(url);
            }
        });

        // Repeats the debuggable-build switch from earlier; the same flag is applied on KitKat and
        // newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)  // chromium, enable HTML5 Remote debugging
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Hands the URL to whichever installed app handles ACTION_VIEW for it. A null URL is ignored.
     * When no app can handle it, the stack trace is printed and nothing else happens.
     */
    public void displayPDF (String URL){
        if (URL != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
            } catch (ActivityNotFoundException v) {
                v.printStackTrace();
            }

        }
    }

    /**
     * Installs the download-aware client and the file-chooser chrome client before loading, so the
     * first page already has them. It is called from onCreate and again after all permissions are
     * granted.
     */
    private void initWebViewSettingsAndTrigger() {
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        InstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(postUrl);
    }

    /**
     * Maps internal title keys to display text, ignoring case. For example, "csrFreqChange" gives
     * "Frequency Change" and "PDR" gives "Health Declaration". An unknown key returns the title
     * field; when called from onCreate, that field holds the same string as the argument.
     */
    private String setTitleForFunctionality(String activityTitle) {
        if (activityTitle.equalsIgnoreCase("topUp")) {
            return "Top Up";
        } else if (activityTitle.equalsIgnoreCase("cips")) {
            return "CIPS";
        } else if (activityTitle.equalsIgnoreCase("switch")) {
            return "Switch";
        } else if (activityTitle.equalsIgnoreCase("nominee")) {
            return "Update Nominee Details";
        } else if (activityTitle.equalsIgnoreCase("atpAts")) {
            return "ATP/ATS";
        } else if (activityTitle.equalsIgnoreCase("surrender")) {
            return "Surrender";
        } else if (activityTitle.equalsIgnoreCase("myProfile")) {
            return "Update Profile";
        } else if (activityTitle.equalsIgnoreCase("existencVerification")) {
            return "Existence verification";
        } else if (activityTitle.equalsIgnoreCase("annuityRegistration")) {
            return "Annuity registration";
        } else if (activityTitle.equalsIgnoreCase("annuitypostponement")) {
            return "Annuity postponement";
        } else if (activityTitle.equalsIgnoreCase("csrSettlement")) {
            return "Settlement option";
        } else if (activityTitle.equalsIgnoreCase("cco")) {
            return "Cover Continuance option";
        } else if (activityTitle.equalsIgnoreCase("twoYearExtension")) {
            return "2 yr extension";
        } else if (activityTitle.equalsIgnoreCase("csr_payin_payout")) {
            return "Update Bank Details";
        } else if (activityTitle.equalsIgnoreCase("csrFreqChange")) {
            return "Frequency Change";
        } else if (activityTitle.equalsIgnoreCase("csrECSPreference")) {
            return "ECS preference date";
        } else if (activityTitle.equalsIgnoreCase("csrECSRedebit")) {
            return "ECS-Redebit";
        } else if (activityTitle.equalsIgnoreCase("premNot")) {
            return "Premium Notice";
        } else if (activityTitle.equalsIgnoreCase("csrRVBonusStmt")) {
            return "Reversionary Bonus";
        } else if (activityTitle.equalsIgnoreCase("csrLoanStatmentStmt")) {
            return "Loan Statement";
        } else if (activityTitle.equalsIgnoreCase("medicalReports")) {
            return "Medical Reports";
        } else if (activityTitle.equalsIgnoreCase("PDR")) {
            return "Health Declaration";
        } else if (activityTitle.equalsIgnoreCase("premRed")) {
            return "Premium Redirection";
        } else if (activityTitle.equalsIgnoreCase("Other statements")) {
            return "Other statements";
        } else if (activityTitle.equalsIgnoreCase("Videos")) {
            return "Videos";
        } else if (activityTitle.equalsIgnoreCase("Blogs")) {
            return "Blogs";
        }
        return title;
    }

    /**
     * Bridge object for page scripts. Its one method lets the page detect that it runs inside this
     * app.
     */
    public class JavaScriptInterface {
        private final Activity activity;

        public JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public String isAndroid() {
            return "true";
        }
    }

    /**
     * The work is posted to the UI thread because shouldInterceptRequest calls this on a WebView
     * background thread, and views may only be changed on the UI thread. The view is removed from
     * its parent only when the URL counts as downloadable for the calling callback and the view's
     * tag under the actWebView id is Boolean.TRUE. In every other case, including a missing tag,
     * the view is resized to fill its RelativeLayout parent.
     */
    private void removeEmptyView(final WebView view, final String url, final String viewName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Boolean taged = (Boolean) view.getTag(R.id.actWebView);
                if (taged == null) {
                    taged = false;
                }
                if (url != null && isDownloadableContent(url, viewName) && taged.booleanValue()) {
                    ViewGroup vg = (ViewGroup) (view.getParent());
                    if (vg != null) {
                        vg.removeView(view);
                    }
                } else {
                    view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    /**
     * The caller's name selects the rule set. For example, a URL ending "/PDFGenerator" is
     * downloadable for "shouldInterceptRequest", while "report.pdf" matches only for
     * "shouldOverrideUrlLoading". Any other viewName, and a null URL, give false.
     */
    private boolean isDownloadableContent(String url, String viewName) {
        if (viewName.equalsIgnoreCase("shouldInterceptRequest")) {
            if (url != null && (url.endsWith("/PDFGenerator")|| url.endsWith("/GenerateSlipServlet") || url.endsWith("showMWPAPdfAnnexure") )) {
                return true;
            }
        } else if (viewName.equalsIgnoreCase("shouldOverrideUrlLoading")) {
            if (url != null &&
                    (url.endsWith(".pdf") ||
                            url.endsWith(".jpg") ||
                            url.endsWith(".jpeg") ||
                            url.endsWith(".doc") ||
                            url.endsWith(".docx") ||
                            url.endsWith(".xlsx") ||
                            url.endsWith(".xls") ||
                            url.endsWith(".ppt") ||
                            url.endsWith(".pptx") ||
                            url.endsWith(".mp4") ||
                            url.endsWith(".mp3") ||
                            url.contains("PSPDFGenerator.pdf?randomKey") ||
                            url.endsWith("PDFGenerator.pdf?pathFlag=appForm"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Client used for the listed service titles. It shows a loading dialog when a page starts,
     * dismisses it when the page finishes or loads a resource, and loads every link inside this
     * WebView.
     */
    private class SSO extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressDialog("Loading...");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // When a tabletLogin page finishes, it calls the page function mobilitySSO with the
            // encrypted data and token from the launching Intent. Both values are placed inside
            // single-quoted JavaScript strings.
            if (url.contains("tabletLogin")) {
                Intent intent = getIntent();
                String encrptedData = intent.getStringExtra("encrptedData");
                String token = intent.getStringExtra("token");
                postUrl = "javascript:mobilitySSO('" + encrptedData + "','" + token + "');";
                InstrumentationCallbacks.loadUrlCalled(view);
                view.loadUrl(postUrl);
            }
            // Dismissed on every finished page, including the tabletLogin one, right after its
            // script is queued.
            dismissProgressDialog();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // onLoadResource fires for each resource, so this jQuery snippet runs many times per
            // page. It hides the header and navigation blocks and removes the top padding. It
            // relies on the page providing $, and it also overwrites postUrl.
            postUrl = "javascript:$('.navbar-header').hide();javascript:$('.content').css('padding-top','0px');$('.top-head').hide();$('.cash-head').hide();";
            InstrumentationCallbacks.loadUrlCalled(view);
            view.loadUrl(postUrl);
            dismissProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the URL here and returning true stops the WebView from navigating a second
            // time, so every link stays inside this WebView.
            InstrumentationCallbacks.loadUrlCalled(view);
            view.loadUrl(url);
            dismissProgressDialog();
            return true;
        }
    }

    /**
     * Default client for the other titles. It turns matching request and navigation URLs into
     * native downloads, viewer launches and the upload screen, and it captures the session cookie
     * that those downloads send.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Logs the error details, then cancels the load, so no page is shown when its
            // certificate fails validation.
            IpruLogger.Log("WebPageActivity ADI", "ssl error:" + error);
            IpruLogger.Log("WebPageActivity ADI", "ssl error:getUrl "
                    + error.getUrl());
            IpruLogger.Log("WebPageActivity ADI", "ssl error:getCertificate "
                    + error.getCertificate().toString());
            IpruLogger.Log("WebPageActivity ADI", "ssl error:getPrimaryError "
                    + error.getPrimaryError());
            // never load a page whose certificate failed validation
            handler.cancel();
        }

        /**
         * The WebView calls this on a background thread for every request, so the blocking network
         * download below does not block the UI. Work that touches views is posted with
         * runOnUiThread. It always returns null, so the WebView also loads the request itself as
         * usual.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            IpruLogger.Log("WebPageActivity", "shouldInterceptRequest:" + url);
            // Only the first matching URL is kept, because the null check stops later matches from
            // replacing it.
            if (url.contains(getString(R.string.newlead))
                    && newLeadurl == null) {
                newLeadurl = url;
            }

            String sdCardPath = Environment.getExternalStorageDirectory().toString();

            // Called for every request, so the view is resized, or removed when a download URL
            // matches and the view carries the tag.
            removeEmptyView(view, url, "shouldInterceptRequest");

            // for uplodafiles.htm page redirection
            if (url.contains("uploadfiles.htm?execution")) {
                String splitArray[] = url.split("\\?");
                docUploadURL = splitArray[0];
            } else if (url.contains("eSignPadTab.htm")) {
                // SIGNATURE PAGE REDIRECT
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.stopLoading();
                    }
                });
            } else if (url.contains("uploadmultiplefiles.htm")) {
                // Stops the page load, keeps the URL, asks for any missing permissions and opens
                // the upload screen right away. The screen opens even while a permission request
                // is still showing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.stopLoading();
                    }
                });
                uploadMultipleDocUrl = url;
                checkAndRequestPermissions();
                uploadMultipleDocs(url);
            } else if ((url.contains(getString(R.string.PDFGenerator_url))
                    || url.contains(getString(R.string.generateSlipServlet))
                    || url.contains(getString(R.string.showMWPAPdfAnnexure))
                    || url.contains(getString(R.string.generatePPCPDFServlet))
                    || url.contains(getString(R.string.generateUnitStatementPDFServlet)))
                    && isEbi == false) {
                try {

                    // Opens a fresh HTTP connection carrying the WebView's cookie. The slip
                    // servlet is fetched with POST and the rest with GET. getHeaderFields makes
                    // sure the response headers are read before Content-Disposition is looked up.
                    URL pageUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) pageUrl.openConnection();
                    connection.setRequestProperty("Cookie", cookie);
                    if (url.contains(getString(R.string.generateSlipServlet)))
                        connection.setRequestMethod("POST");
                    else
                        connection.setRequestMethod("GET");
                    connection.setUseCaches(true);
                    connection.connect();
                    connection.getHeaderFields();

                    File pdfdatalocation;

                    // Slip and MWPA responses pick a folder by testing the Content-Disposition
                    // text in order: "form", then "Proposal_Confirmation", then "Mwpa_Annexure",
                    // else the other-docs folder. A missing header also goes to the other-docs
                    // folder. mkdirs creates any missing parent folders.
                    if (url.contains(getString(R.string.generateSlipServlet)) || url.contains(getString(R.string.showMWPAPdfAnnexure))) {
                        // get file name from Content-disposition
                        String contentdisposition = connection.getHeaderField(getString(R.string.Content_Disposition));
                        File appFormDir;
                        if (contentdisposition != null) {
                            if (contentdisposition.contains("form")) {
                                appFormDir = new File(sdCardPath + "/iNeo+/NORTHWIND APP FORM PDF/");
                                if (!appFormDir.exists()) {
                                    appFormDir.mkdirs();
                                }
                            } else if (contentdisposition.contains("Proposal_Confirmation")) {
                                appFormDir = new File(sdCardPath + "/iNeo+/NORTHWIND APP FORM RECEIPT/");
                                if (!appFormDir.exists()) {
                                    appFormDir.mkdirs();
                                }
                            } else if (contentdisposition.contains("Mwpa_Annexure")) {
                                appFormDir = new File(sdCardPath + "/iNeo+/NORTHWIND MWPA ANNEXURE PDF/");
                                if (!appFormDir.exists()) {
                                    appFormDir.mkdirs();
                                }
                            } else {
                                appFormDir = new File(sdCardPath + "/iNeo+/NORTHWIND OTHER DOCS/");
                                if (!appFormDir.exists()) {
                                    appFormDir.mkdirs();
                                }
                            }
                        } else {
                            appFormDir = new File(sdCardPath + "/iNeo+/NORTHWIND OTHER DOCS/");
                            if (!appFormDir.exists()) {
                                appFormDir.mkdirs();
                            }
                        }

                        // The name is element 1 of the header split on the equals sign. For
                        // example, "attachment; filename=Slip.pdf" gives "Slip.pdf". A header
                        // without an equals sign leaves fileName as it was. A missing header sets
                        // the default name from the pdf_name resource, creating the array first if
                        // needed.
                        if (contentdisposition != null) {
                            if (!contentdisposition.equalsIgnoreCase(""))
                                if (contentdisposition.contains(getString(R.string.symbol_equalto)))
                                    fileName = contentdisposition.split(getString(R.string.symbol_equalto));
                        } else {
                            if (fileName == null)
                                fileName = new String[2];
                            fileName[1] = getString(R.string.pdf_name);
                        }

                        // File.getName keeps only the last path segment, so a name such as
                        // "x/a.pdf" is saved as "a.pdf" inside the chosen folder.
                        String appFormFileName = new File("" + fileName[1]).getName();
                        pdfdatalocation = new File(appFormDir, appFormFileName);
                        pdfDir = new File(appFormDir, appFormFileName);
                    } else {
                        // Reads the stored counter, adds one and commits it synchronously before
                        // the file name is built. For example, a stored 4 gives file number 5 and
                        // stores 5. A negative stored value is left unchanged.
                        pdfcount = PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).
                                getInt(getString(R.string.pdfCount), 0);
                        if (pdfcount >= 0)
                            pdfcount++;
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putInt(getString(R.string.pdfCount), pdfcount);
                        editor.commit();

                        String contentdispositionOther = connection.getHeaderField(getString(R.string.Content_Disposition));
                        File pdfdatalocationOther;
                        File pdfdirOther;

                        // EBI responses go to their own folder as "EBI-N" plus the pdf extension,
                        // and isEbi is set so further matching requests are skipped until this
                        // download ends.
                        if (contentdispositionOther != null && contentdispositionOther.contains("EBI")) {
                            //create a different folder for EBI pdf
                            pdfdatalocationOther = new File(sdCardPath + "/iNeo+/NORTHWIND EBI PDF/");
                            if (!pdfdatalocationOther.exists())
                                pdfdatalocationOther.mkdirs();
                            pdfdirOther = new File(pdfdatalocationOther, "EBI-" + pdfcount + getString(R.string.pdf_ext));
                            pdfDir = new File(pdfdatalocationOther, "EBI-" + pdfcount + getString(R.string.pdf_ext));
                            isEbi = true;
                        } else {
                            //create a different folder for Other pdf
                            pdfdatalocationOther = new File(sdCardPath + "/iNeo+/NORTHWIND OTHER DOCS/");
                            if (!pdfdatalocationOther.exists())
                                pdfdatalocationOther.mkdirs();

                            // Defaults to "Other-N". When a non-empty header is present, the text
                            // after its first equals sign is used with any directory part dropped,
                            // and the pdf extension is added unless ".pdf" already appears. For
                            // example, "attachment;filename=Stmt" gives "Stmt" plus the extension.
                            // A non-empty header with no equals sign throws at index 1 and ends in
                            // the generic catch, which shows the error toast.
                            String fileNameFromConnection = "Other-" + pdfcount + getString(R.string.pdf_ext);
                            if(contentdispositionOther != null && !contentdispositionOther.isEmpty() ) {
                                String splitArray[] = contentdispositionOther.split("=");
                                if(splitArray != null) {
                                    fileNameFromConnection = new File(splitArray[1]).getName();
                                    if(!fileNameFromConnection.contains(".pdf"))
                                        fileNameFromConnection += getString(R.string.pdf_ext);
                                }
                            }
                            pdfdirOther = new File(pdfdatalocationOther, fileNameFromConnection);
                        }
                        pdfdatalocation = pdfdirOther;
                    }

                    // Copies the response body to the file 1 KB at a time until read returns -1.
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    OutputStream output = new FileOutputStream(pdfdatalocation);

                    byte data[] = new byte[1024];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    //just for open pdf
                    if (pdfdatalocation.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri contentUri = FileProvider.getUriForFile(WebViewActivity.this, "com.valletra.iciciprulife.customer.release.file.provide", pdfdatalocation);
                        intent.setDataAndType(contentUri, "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    connection.disconnect();

                    output.flush();
                    output.close();
                    input.close();
                    // Stops the page load and clears isEbi on the UI thread, which lets the next
                    // matching download through.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.stopLoading();
                            isEbi = false;
                        }
                    });
                } catch (FileNotFoundException fne) {
                    IpruLogger.Log(TAG, fne.getMessage());
                } catch (Exception e) {
                    IpruLogger.Log(TAG, e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getBaseContext(), getString(R.string.fdf_error_message)
                                    , Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            return null;
        }

        /**
         * The WebView calls this on the UI thread for navigations. It returns false at the end, so
         * the WebView still opens the URL itself unless the home or role branch below has already
         * reloaded it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            newLeadurl = url;
            IpruLogger.Log("WebPageActivityYYYYYY", "shouldOverrideUrlLoading:" + url);

            removeEmptyView(view, url, "shouldOverrideUrlLoading");

            // Home and role pages are reloaded with the app flag. For example, "cmmn-home.htm"
            // becomes "cmmn-home.htm?deviceFlag=App". The new URL no longer ends with the page
            // name, so this branch does not fire again for it.
            if (url.endsWith(COMMON_HOME_URL) || url.endsWith(COMMON_ROLE_URL)) {

                String appUrl = url + DEVICE_APP_FLAG;
                InstrumentationCallbacks.loadUrlCalled(view);
                view.loadUrl(appUrl);
                return true;
            }

            // for uplodafiles.htm page redirection
            if (url.contains("uploadfiles.htm?execution")) {
                String splitArray[] = url.split("\\?");
                docUploadURL = splitArray[0];
            }

            // File handling runs only while the device is online.
            if (OldUtils.isInternetOn(WebViewActivity.this)) {
                try {
                    // The lastIndexOf test holds only when the match starts four characters before
                    // the end, that is, when a four-character extension ends the URL. For example,
                    // "a.pdf" has length 5 and ".pdf" at index 1, and 5 minus 4 is 1.
                    if (url.contains(getString(R.string.pdf_ext)) && (url.length()) - 4 == url.lastIndexOf(getString(R.string.pdf_ext))) {
                        // EBI pages that carry the PDF identifier pass on only the text after the
                        // last equals sign, taken by getPDFUrl. An empty result opens nothing.
                        if (url.contains(getString(R.string.pdf_identifier)) && url.contains(getString(R.string.ebi_html))) {
                            String pdfIdentifier = getPDFUrl(url);
                            if (!pdfIdentifier.equalsIgnoreCase(""))
                                PDFTools.showPDFUrl(WebViewActivity.this, pdfIdentifier, getString(R.string.pdf_type));
                        } else if (!url.contains(getString(R.string.generatePPCPDFServletPdf))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.pdf_type));
                        }
                    } else if (url.contains(getString(R.string.img_ext))
                            || url.contains(getString(R.string.img_ext1))) {
                        if ((url.length()) - 4 == url.lastIndexOf(getString(R.string.img_ext))
                                || (url.length() - 4) == url.lastIndexOf(getString(R.string.img_ext1))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.img_type));
                        }
                    } else if (url.contains(getString(R.string.doc_ext))
                            || url.contains(getString(R.string.doc_ext1))) {
                        if ((url.length()) - 4 == url.lastIndexOf(getString(R.string.doc_ext))
                                || (url.length() - 4) == url.lastIndexOf(getString(R.string.doc_ext1))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.doc_type));
                        }
                    } else if (url.contains(getString(R.string.exl_ext))
                            || url.contains(getString(R.string.exl_ext1))) {
                        if ((url.length()) - 4 == url.lastIndexOf(getString(R.string.exl_ext))
                                || (url.length() - 4) == url.lastIndexOf(getString(R.string.exl_ext1))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.exl_type));
                        }
                    } else if (url.contains(getString(R.string.ppt_ext))
                            || url.contains(getString(R.string.ppt_ext1))) {
                        if ((url.length()) - 4 == url.lastIndexOf(getString(R.string.ppt_ext))
                                || (url.length() - 4) == url.lastIndexOf(getString(R.string.ppt_ext1))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.ppt_type));
                        }
                    } else if (url.contains(getString(R.string.vid_ext))) {
                        if ((url.length()) - 4 == url.lastIndexOf(getString(R.string.vid_ext))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.vid_type));
                        }
                    } else if (url.contains(getString(R.string.ring_ext1))) {
                        if ((url.length()) - 4 == url.lastIndexOf(getString(R.string.ring_ext1))) {
                            PDFTools.showPDFUrl(WebViewActivity.this, url, getString(R.string.ring_type));
                        }

                    } else if (url.contains("PDFGenerator.pdf?pathFlag=appForm") ||
                            url.contains("PSPDFGenerator.pdf?randomKey") || url.contains("GenerateEbiPdf.pdf")) {
                        // For App Form PDF
                        if (!isEbi) {


                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        URL pageUrl = new URL(url);
                                        String sdCardPath = Environment
                                                .getExternalStorageDirectory().toString();
                                        HttpURLConnection connection = (HttpURLConnection) pageUrl.openConnection();
                                        connection.setRequestProperty("Cookie", cookie);
                                        if (url.contains(getString(R.string.generateSlipServlet)))
                                            connection.setRequestMethod("POST");
                                        else
                                            connection.setRequestMethod("GET");
                                        connection.setUseCaches(true);
                                        connection.connect();
                                        connection.getHeaderFields();

                                        // The same shared counter as the interception path is
                                        // incremented and committed, so both paths draw file
                                        // numbers from one sequence.
                                        pdfcount = PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getInt(getString(R.string.pdfCount), 0);
                                        if (pdfcount >= 0) {
                                            pdfcount++;
                                        }
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                                        editor.putInt(getString(R.string.pdfCount), pdfcount);
                                        editor.commit();

                                        String contentdispositionOther = connection.getHeaderField(getString(R.string.Content_Disposition));
                                        File pdfdatalocationOther;
                                        File pdfdirOther;
                                        // EBI responses go to the EBI folder and all others to the
                                        // general PDF folder. In both cases the file is named
                                        // "EBI-N" plus the pdf extension.
                                        if (contentdispositionOther != null && contentdispositionOther.contains("EBI")) {
                                            //create a different folder for EBI pdf
                                            pdfdatalocationOther = new File(sdCardPath + "/iNeo+/NORTHWIND EBI PDF/");
                                            if (!pdfdatalocationOther.exists())
                                                pdfdatalocationOther.mkdirs();
                                        } else {
                                            //create a different folder for Other pdf
                                            pdfdatalocationOther = new File(sdCardPath + "/iNeo+/NORTHWIND PDF/");
                                            if (!pdfdatalocationOther.exists())
                                                pdfdatalocationOther.mkdirs();
                                        }
                                        pdfdirOther = new File(pdfdatalocationOther, "EBI-" + pdfcount + getString(R.string.pdf_ext));
                                        pdfDir = new File(pdfdatalocationOther, "EBI-" + pdfcount + getString(R.string.pdf_ext));

                                        // Set before the copy starts, so a navigation that arrives
                                        // during the download does not start another one.
                                        isEbi = true;

                                        InputStream input = new BufferedInputStream(connection.getInputStream());

                                        OutputStream output = new FileOutputStream(pdfdirOther);

                                        byte data[] = new byte[1024];
                                        int count;
                                        while ((count = input.read(data)) != -1) {
                                            output.write(data, 0, count);
                                        }

                                        //just for open pdf
                                        if (pdfdirOther.exists()) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            Uri uriForFile = FileProvider.getUriForFile(WebViewActivity.this, "com.valletra.iciciprulife.customer.release.file.provide", pdfdirOther);
                                            intent.setDataAndType(uriForFile, "application/pdf");
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            startActivity(intent);
                                        }
                                        // The connection and streams are closed after the viewer
                                        // is launched. isEbi is then cleared on the UI thread, the
                                        // same as in the interception path.
                                        connection.disconnect();

                                        output.flush();
                                        output.close();
                                        input.close();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                webView.stopLoading();
                                                isEbi = false;
                                            }
                                        });
                                    } catch (FileNotFoundException fne) {
                                        IpruLogger.Log(TAG, fne.getMessage());
                                    } catch (Exception e) {
                                        IpruLogger.Log(TAG, e.getMessage());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getBaseContext(), getString(R.string.fdf_error_message)
                                                        , Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                }
                            };
                            thread.start();


                        }
                    } else if (url.contains("PSexcel")) {
                        ExcelDownloadTask eDT = new ExcelDownloadTask(url, WebViewActivity.this);
                        eDT.execute();
                    }
                } catch (Exception e) {
                    IpruLogger.Log(TAG, e.getMessage());
                }
            } else {
                if (OldUtils.isInternetOn(WebViewActivity.this)) {
                    if (!url.contains(getString(R.string.blank))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InstrumentationCallbacks.loadUrlCalled(view);
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            }
            return false;
        }

        /**
         * Parses the query into a map, dropping pairs without a value. For example, "a=1&b&c="
         * gives only a=1, because "c=" splits into one part. An application number is cut at its
         * first underscore, so "AB12_3" gives "AB12". Keys are matched to resource names ignoring
         * case, and unknown keys are logged. A URL without a question mark throws at index 1 and
         * is logged.
         */
        private void uploadMultipleDocs(String multipleDocUrl) {

            Log.e("uploadMultipleDocs", multipleDocUrl);
            try {

                String[] keyValuePairs = multipleDocUrl.split("\\?")[1].split("&");
                HashMap<String, String> valueMap = new HashMap<>();
                for (int i = 0; i < keyValuePairs.length; i++) {
                    String[] keyAndValue = keyValuePairs[i].split("=");
                    if (keyAndValue.length > 1) {
                        valueMap.put(keyAndValue[0], keyAndValue[1]);
                    }
                }

                String docCount = "";
                String appNo = "";
                String docType = "";
                String docName = "";
                String docExpiryDate = "";
                String docIdproof = "";
                Iterator<Map.Entry<String, String>> myVeryOwnIterator = valueMap.entrySet().iterator();
                while (myVeryOwnIterator.hasNext()) {
                    Map.Entry<String, String> next = myVeryOwnIterator.next();

                    String key = next.getKey();
                    String value = next.getValue();

                    if (key.equalsIgnoreCase(getString(R.string.multiple_doc_doc_count))) {
                        docCount = value;
                    } else if (key.equalsIgnoreCase(getString(R.string.multiple_doc_application_number))) {
                        if(value.contains("_")){
                            String[] splitAppNo = value.split("_");
                            appNo = splitAppNo[0];
                        } else {
                            appNo = value;
                        }
                    } else if (key.equalsIgnoreCase(getString(R.string.multiple_doc_doc_type))) {
                        docType = value;
                    } else if (key.equalsIgnoreCase(getString(R.string.multiple_doc_doc_name))) {
                        docName = value;
                    } else if (key.equalsIgnoreCase(getString(R.string.multiple_doc_doc_id))) {
                        // The document id goes into the field, not a local, because
                        // onActivityResult needs it after the upload screen returns.
                        documentId = value;
                    } else if (key.equalsIgnoreCase(getString(R.string.multiple_doc_doc_expiry_date))) {
                        docExpiryDate = value;
                    }else if (key.equalsIgnoreCase(getString(R.string.multiple_doc_doc_id_proof))) {
                        docIdproof = value;
                    }else {
                        IpruLogger.e(TAG, "Check doc Upload URL. Key not found.");
                    }
                }

                Intent imageUploadIntent = new Intent(WebViewActivity.this, MultipleImageDocUploadActivity.class);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_count), docCount);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_app_no), appNo);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_type), docType);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_name), docName);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_id), documentId);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_expiry_date), docExpiryDate);
                imageUploadIntent.putExtra(getString(R.string.intent_multiple_doc_upload_doc_id_proof), docIdproof);
                // The upload screen's result arrives in onActivityResult under
                // REQUEST_CODE_UPLOAD_MULTIPLE_FILES.
                startActivityForResult(imageUploadIntent, REQUEST_CODE_UPLOAD_MULTIPLE_FILES);

            } catch (Exception e) {
                IpruLogger.e(TAG, "uploadMultipleDocs:- " + e.getMessage());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            IpruLogger.Log(TAG, "onPageFinish");
            // Captures the cookies for the finished page's URL so that later native downloads send
            // the same session. A URL with no cookies leaves the field null.
            CookieManager cm = CookieManager.getInstance();
            cookie = cm.getCookie(url);
            try {
                // Both branches call setIOSFlag('true'); the call for CheckSuccessOrFailure.htm
                // differs only by a trailing semicolon. So every finished page gets the flag, and
                // the home page also has isAndroid() called.
                if (url.contains(API.URL.SOLBOL_URL + "/CheckSuccessOrFailure.htm")) {
                    InstrumentationCallbacks.loadUrlCalled(view);
                    view.loadUrl("javascript:setIOSFlag('true');");
                } else {
                    InstrumentationCallbacks.loadUrlCalled(view);
                    view.loadUrl("javascript:setIOSFlag('true')");
                }

                if (url.contains(COMMON_HOME_URL)) {
                    InstrumentationCallbacks.loadUrlCalled(view);
                    view.loadUrl("javascript:isAndroid()");
                }
            } catch (Exception e) {
                IpruLogger.Log(TAG, e.getMessage());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears the WebView cache on the UI thread each time a page starts loading, so
            // resources are fetched fresh.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.clearCache(true);
                    IpruLogger.Log(TAG, "onPageStarted:- " + url);
                    url.contains("aadharBiomTab.htm");
                }
            });
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Same header-hiding snippet as in SSO, run for every loaded resource, but without
            // touching the progress dialog.
            postUrl = "javascript:$('.navbar-header').hide();javascript:$('.content').css('padding-top','0px');$('.top-head').hide();$('.cash-head').hide();";
            InstrumentationCallbacks.loadUrlCalled(view);
            view.loadUrl(postUrl);

        }

        /**
         * The body is empty, so no native code reacts to page load errors.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        /**
         * Downloads a spreadsheet with the session cookie, parses it as a binary .xls workbook
         * with Apache POI, writes it to the Excel folder and opens it with the ms-excel MIME type.
         * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
         * thread.
         */
        public class ExcelDownloadTask extends AsyncTask<String, Void, Void> {

            final Context mcontext;
            final String downloadURL;
            ProgressDialog pd;

            public ExcelDownloadTask(String url, Context c) {
                downloadURL = url;
                mcontext = c;
            }

            @Override
            protected void onPreExecute() {
                pd = ProgressDialog
                        .show(mcontext, getString(R.string.alert_download),
                                getString(R.string.progressbar_message));

                // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses
                // it.
                pd.setCancelable(false);

            }

            @Override
            protected Void doInBackground(String... args) {
                try {

                    String sdCardPath = Environment
                            .getExternalStorageDirectory().toString();

                    URL pageUrl = new URL(downloadURL);
                    HttpURLConnection connection = (HttpURLConnection) pageUrl
                            .openConnection();

                    connection.setRequestProperty("Cookie", cookie);
                    connection.setRequestMethod("GET");
                    connection.setUseCaches(true);
                    connection.connect();


                    String excelFileName;
                    File header = new File(sdCardPath
                            + "/iNeo+/NORTHWIND EXCEL FILES/");
                    if (!header.exists()) {
                        header.mkdirs();
                    }

                    String contentdisposition = connection
                            .getHeaderField(getString(R.string.Content_Disposition));

                    // The file name is taken from element 1 of the header split on the equals
                    // sign. A missing or empty header reuses the previous fileName. If fileName
                    // has never been set, the next line throws and the generic catch shows the
                    // Excel error toast.
                    if (contentdisposition != null
                            && !contentdisposition.equalsIgnoreCase("")) {

                        if (contentdisposition.contains(getString(R.string.symbol_equalto))) {
                            fileName = contentdisposition.split(getString(R.string.symbol_equalto));
                        }
                    }

                    // strip surrounding quotes from the file name
                    String unquotedFileName = new File(fileName[1].replaceAll("^\"|\"$", "")).getName();

                    final File pdfdatalocation;
                    // The saved name always ends in ".xls" to match the HSSF format written below.
                    // For example, "Data.xlsx" loses its last character and becomes "Data.xls",
                    // "Data.xls" is kept, and "Data" becomes "Data.xls".
                    if (unquotedFileName.endsWith(".xlsx")) {
                        excelFileName = unquotedFileName.substring(0,
                                unquotedFileName.length() - 1);
                        pdfdatalocation = new File(header, "" + excelFileName);
                    } else if (unquotedFileName.endsWith(".xls")) {
                        pdfdatalocation = new File(header, "" + unquotedFileName);
                    } else {
                        pdfdatalocation = new File(header, unquotedFileName + ".xls");
                    }

                    // creating an InputStream from the above url
                    InputStream stream = new BufferedInputStream(
                            connection.getInputStream());

                    // getting poi file system object
                    POIFSFileSystem fs = new POIFSFileSystem(stream);

                    // getting Workbook for the above file system
                    HSSFWorkbook hwb = new HSSFWorkbook(fs);

                    // copying content of the workbook into the file
                    FileOutputStream out = new FileOutputStream(pdfdatalocation);
                    hwb.write(out);

                    //just for open .xls file
                    if (pdfdatalocation.exists()) {
                        Intent excelIntent = new Intent(Intent.ACTION_VIEW);
                        Uri uriForFile = FileProvider.getUriForFile(WebViewActivity.this, "com.valletra.iciciprulife.customer.release.file.provide", pdfdatalocation);
                        excelIntent.setDataAndType(uriForFile,
                                "application/vnd.ms-excel");
                        excelIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(excelIntent);
                    }

                    connection.disconnect();

                    out.flush();
                    out.close();
                    stream.close();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stops the page load on the UI thread once the workbook has been
                            // saved and handed to a viewer.
                            webView.stopLoading();
                        }
                    });
                } catch (FileNotFoundException fne) {
                    IpruLogger.Log(TAG, fne.getMessage());
                } catch (Exception e) {
                    IpruLogger.Log(TAG, e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getBaseContext(),
                                    getString(R.string.exl_error_message),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Dismiss the progress dialog
                try {
                    // Guarded so that a dialog that is already dismissed, or a window that is
                    // gone, only leads to a logged exception.
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                } catch (Exception e) {
                    IpruLogger.Log(TAG, e.getMessage());
                }
            }

        }
    }

    /**
     * Returns the text after the last equals sign. For example, "ebi.htm?id=abc.pdf" gives
     * "abc.pdf". A URL with no equals sign makes lastIndexOf return -1, so the whole URL comes
     * back.
     */
    private String getPDFUrl(String url) {
        String pdfurl = "";
        try {
            pdfurl = url.substring(url.lastIndexOf("=") + 1, url.length());
            return pdfurl;
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }
        return pdfurl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and stops the WebView before destroy, which must be the last call because the
        // WebView cannot be used afterwards.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearView();
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Routes file inputs to the app's chooser and leaves JavaScript dialogs to the default
     * behaviour. Console messages are discarded.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        /**
         * These three openFileChooser overloads are not part of the public WebChromeClient API, so
         * only a WebView that looks them up by name calls them. Each one ends here: the callback
         * is stored and the chooser opened.
         */
        public void openFileChooser(ValueCallback<android.net.Uri> uploadMsg, String acceptType) {
            if (mFilePathCallback != null) {
                mFilePathCallback = null;
            }
            mFilePathCallback = uploadMsg;
            openIntentFileChooser();
        }

        public void openFileChooser(ValueCallback<android.net.Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<android.net.Uri> uploadMsg,
                                    String acceptType,
                                    String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        /**
         * Any callback still pending is answered with an empty array first, because the WebView
         * waits on each callback until onReceiveValue is called. Returning true tells the WebView
         * that the app is showing the chooser and will answer the new callback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            IpruLogger.Log(TAG, "onShowFileChooser");
            if (WebViewActivity.this.filePathCallback != null) {
                WebViewActivity.this.filePathCallback.onReceiveValue(new Uri[0]);
                WebViewActivity.this.filePathCallback = null;
            }
            WebViewActivity.this.filePathCallback = filePathCallback;
            openIntentFileChooser();
            return true;
        }

        /**
         * WebViewActivity.this is never null inside an inner class, so each of these dialog
         * handlers always takes the super branch. The prompt is shown with the literal text
         * "message" instead of the page's message.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (WebViewActivity.this != null) {
                return super.onJsPrompt(view, url, "message", defaultValue, result);
            } else {
                return true;
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (WebViewActivity.this != null) {
                return super.onJsAlert(view, url, message, result);
            } else {
                return true;
            }
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (WebViewActivity.this != null) {
                return super.onJsBeforeUnload(view, url, message, result);
            } else {
                return true;
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (WebViewActivity.this != null) {
                return super.onJsConfirm(view, url, message, result);
            } else {
                return true;
            }
        }

        /**
         * Returning true marks console messages as handled, so they are not logged.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            return true;
        }
    }


    /**
     * Builds a time-stamped JPEG path, for example "IMG_<millis>.jpg", in the cache folder on
     * external storage, or under the app's external cache directory when storage is not mounted.
     * The camera is told to write there through a FileProvider URI. That URI is also stored on the
     * application object. The chooser offers the content picker with the camera as an extra
     * option, and its result returns under FILECHOOSER_RESULTCODE.
     */
    private void openIntentFileChooser() {
        try {
            File filesDir = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                filesDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.cache_foldername));
            } else {
                filesDir = new File(getExternalCacheDir(), getString(R.string.cache_foldername));
            }

            if (!filesDir.exists())
                filesDir.mkdirs();

            File tempFile = new File(filesDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            mCapturedImageURI = FileProvider.getUriForFile(this, "com.valletra.iciciprulife.customer.release.file.provide", tempFile);
            IpruLogger.Log(TAG, "CaptureImageURI:- " + mCapturedImageURI);
            ((IpruApplication) getApplication()).setUri(mCapturedImageURI);

            Intent capturePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capturePhoto.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*|application/pdf|file/*");

            Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "File Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{capturePhoto});
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        } catch (Exception e) {
            IpruLogger.e(TAG, "openIntentFileChooser:- " + e.getMessage());
        }
    }


    /**
     * Cancelled or failed results pass null, which tells the page that nothing was chosen. An OK
     * result without data means the camera wrote to mCapturedImageURI, so that URI is passed.
     * Otherwise the picked URI is passed. The callback is then cleared so a later chooser can set
     * a new one.
     */
    private void handleUploadFile(int requestCode, int resultCode, Intent data) {
        try {
            Uri result;
            if (resultCode != RESULT_OK) {
                result = null;
            } else {
                if (data == null) {
                    result = mCapturedImageURI;
                } else {
                    result = data.getData();
                }
            }
            IpruLogger.Log(TAG, "File Result:- " + result);
            mFilePathCallback.onReceiveValue(result);
            mFilePathCallback = null;
        } catch (Exception e) {
            IpruLogger.e(TAG, "handleUploadFile:- " + e.getMessage());
        }
    }

    /**
     * A non-OK result passes null. On RESULT_OK, the array handed to the page holds a single URI:
     * the returned data string when there is one, otherwise the camera URI. The callback is then
     * cleared so a later chooser can set a new one.
     */
    private void handleUploadFiles(int requestCode, int resultCode, Intent data) {

        try {
            Uri[] results = null;
            if (resultCode != RESULT_OK) {
                results = null;
            } else {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        results = new Uri[]{mCapturedImageURI};
                    }
                } else {
                    results = new Uri[]{mCapturedImageURI};
                }
            }
            IpruLogger.Log(TAG, "File Result:- " + results);
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } catch (Exception e) {
            IpruLogger.e(TAG, "handleUploadFiles:- " + e.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A chooser result with no pending callback is dropped. The single-Uri callback takes
            // priority over the array one.
            if (mFilePathCallback == null && filePathCallback == null) {
                return;
            }
            if (mFilePathCallback != null) {
                handleUploadFile(requestCode, resultCode, data);
            } else if (filePathCallback != null) {
                handleUploadFiles(requestCode, resultCode, data);
            }
        } else if (resultCode == RESULT_OK && requestCode == SIGNATURE_REQUEST) {

            // The signature screen returns file paths, which are turned into PNG data URIs. RESULT
            // decides whether the page's saveEsignTabOnServer gets the signature alone or the
            // signature with the camera image. A RESULT value matching neither case sends nothing.
            final String result = data.getStringExtra("RESULT");
            final String signData = data.getStringExtra("SIGN_DATA");
            final String imageData = data.getStringExtra("CAMERA_DATA");

            String signDataString = getImageInStringFormat(signData);
            final String signDataBase64 = signDataString;

            String imageDataString = getImageInStringFormat(imageData);
            final String imageDataBase64 = imageDataString;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (result.equalsIgnoreCase("SIGN_AND_CAM_IMAGE")) {

                        String script = "javascript:saveEsignTabOnServer('" + signDataBase64 +
                                "','" + imageDataBase64 + "');";
                        InstrumentationCallbacks.loadUrlCalled(webView);
                        webView.loadUrl(script);

                    } else if (result.equalsIgnoreCase("SIGN_IMAGE_ONLY")) {

                        String script = "javascript:saveEsignTabOnServer('" + signDataBase64 +
                                "');";
                        InstrumentationCallbacks.loadUrlCalled(webView);
                        webView.loadUrl(script);

                    }

                    // The temporary signature and camera PNGs in the external storage root are
                    // deleted once their data has been queued to the page.
                    File signFile = new File(Environment.getExternalStorageDirectory().toString() +
                            File.separator + getResources().getString(R.string.signature_image_name)
                            + ".png");
                    if (signFile.exists()) {
                        signFile.delete();
                    }

                    File cameraFile = new File(Environment.getExternalStorageDirectory().toString() +
                            File.separator + getResources().getString(R.string.camera_image_name)
                            + ".png");
                    if (cameraFile.exists()) {
                        cameraFile.delete();
                    }
                }
            });

        } else if (resultCode == 0 && requestCode == SIGNATURE_REQUEST) {

            runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    InstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("javascript:closeESignTabWindow();");
                }
            });

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_UPLOAD_MULTIPLE_FILES) {
            String lastUploadedDocName = data.getStringExtra(getString(R.string.multiple_doc_last_uploaded_doc_name));
            data.putExtra(getString(R.string.multiple_doc_last_uploaded_doc_name), lastUploadedDocName);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Sends the document id kept by uploadMultipleDocs and the last uploaded name
                    // from the upload screen to the page's uploadTabletDocument function.
                    String script = "javascript:uploadTabletDocument('" + documentId + "','" + lastUploadedDocName + "');";
                    InstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(script);
                }
            });

        } else if (requestCode == LOGINASSIS_REQUESTCODE && resultCode == 0) {

        } else if (requestCode == LOGINASSIS_REQUESTCODE && resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    /**
     * Decodes the image file, re-encodes it as PNG, and Base64-encodes it behind a
     * "data:image/png;base64," prefix. Line breaks are removed because Base64.DEFAULT breaks its
     * output into lines, and a line break would end the single-line javascript: string. A file
     * that cannot be decoded gives a null bitmap, which throws and makes the method return "".
     */
    private String getImageInStringFormat(String imagePath) {
        String plainImageData = "";
        String base64ImageData = "";

        try {
            Bitmap signatureBitmap = BitmapFactory.decodeFile(imagePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();

            plainImageData = "data:image/png;base64,"
                    + Base64.encodeToString(imageBytes, Base64.DEFAULT);
            plainImageData = plainImageData.replaceAll(" ", "%20")
                    .replace("\n", "").replace("\r", "").trim();

            base64ImageData = plainImageData;
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }

        return base64ImageData;
    }

    /**
     * Collects only the permissions not yet granted and requests just those, returning false. It
     * returns true only when all three are already granted. For example, with the camera granted
     * and storage not, it requests the two storage permissions and returns false.
     */
    private boolean checkAndRequestPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String string : appTrackerPermissions) {
            int permissionGrantResult = ContextCompat.checkSelfPermission(this, string);
            if (permissionGrantResult != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(string);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSIONS_APP_TRACKER_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_APP_TRACKER_CODE:

                HashMap<String, Integer> permissionResults = new HashMap<>();
                int deniedCount = 0;

                // An interrupted request can arrive with empty arrays. Then deniedCount stays 0
                // and the page loads as if every permission were granted.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permissionResults.put(permissions[i], grantResults[i]);
                        deniedCount++;
                    }
                }

                // With nothing denied, the clients are installed and postUrl is loaded.
                if (deniedCount == 0) {
                    initWebViewSettingsAndTrigger();
                } else {
                    //at least one permission is denied
                    for (Map.Entry<String, Integer> entry : permissionResults.entrySet()) {
                        String permName = entry.getKey();
                        int permResult = entry.getValue();
                        // permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {

                            askUser(null, "Without Camera and Storage permission cannot upload file.Grant Permissions",
                                    getString(R.string.btn_Yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //ask again
                                            checkAndRequestPermissions();
                                        }
                                    },
                                    getString(R.string.btn_No), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }

                                    });

                        } else {
                            //permission is denied (with never ask again)
                            //Show alert dialog
                            askUser(null, "You have denied some Permissions.Allow all Permissions at Settings",
                                    getString(R.string.btn_Yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", getPackageName(), null));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    },
                                    getString(R.string.btn_No), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Toast.makeText(WebViewActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }
                            );
                        }
                        // only the first denied permission is handled
                        break;
                    }

                }

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Title matching is exact and case-sensitive. For example, "topUp" gives 1 and "TopUp" gives 0
     * through the default case. A return of 0 means no quick-link record. The initial value 1 is
     * overwritten on every path.
     */
    private int getQuickLinkId(String title) {
        int quickLinkId = 1;
        switch (title) {
            case "Buy Now":
                quickLinkId = 0;
                break;
            case "cips":
                quickLinkId = 11;
                break;
            case "surrender":
                quickLinkId = 13;
                break;
            case "switch":
                quickLinkId = 14;
                break;
            case "topUp":
                quickLinkId = 1;
                break;
            case "premRed":
                quickLinkId = 7;
                break;
            case "App Tracker":
                quickLinkId = 24;
                break;
            default:
                quickLinkId = 0;
                break;

        }
        return quickLinkId;
    }

}
