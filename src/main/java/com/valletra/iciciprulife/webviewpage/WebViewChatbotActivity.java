/*
 * Hosts a chatbot web page in a WebView and takes the window title and page address from the
 * launching Intent's "title" and "postUrl" extras. onCreate sets up JavaScript and file and
 * content access, then registers a JavaScriptInterface under the name "AndroidBridge" so page
 * scripts can call isAndroid(). It then installs MyBrowser and loads the address. MyBrowser keeps
 * link navigation inside the WebView and closes the inherited progress dialog when a page
 * finishes. onDestroy hands off to finishWebViewLoading, which stops and destroys the WebView.
 */
package com.valletra.iciciprulife.webviewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;

public class WebViewChatbotActivity extends BaseActivity {

    String title;
    String postUrl = "";
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // getStringExtra returns null when the extra is missing, so the empty-string initial value
        // of postUrl does not survive a missing extra.
        postUrl = intent.getStringExtra("postUrl");

        setTitle(title);
        webView = findViewById(R.id.actWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        JavaScriptInterface jsi = new JavaScriptInterface(WebViewChatbotActivity.this);
        // The bridge and the client are installed before loadUrl so that the first page already
        // sees window.AndroidBridge and its finish event reaches MyBrowser.
        webView.addJavascriptInterface(jsi, "AndroidBridge");
        webView.setWebViewClient(new MyBrowser());
        webView.loadUrl(postUrl);
    }


    public class JavaScriptInterface {
        private final Activity activity;

        /**
         * Instantiate the interface and set the activity
         */
        public JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public String isAndroid() {
            return "true";
        }
    }


    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false tells the WebView to load the requested URL itself rather than hand
            // it to another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the progress dialog through the base activity once the page has finished
            // loading.
            dismissProgressDialog();
        }
    }


    /**
     * Tears the WebView down in this order: stop any load, detach the chrome client, drop child
     * views, then destroy. The catch still dismisses the progress dialog if any step throws.
     */
    private void finishWebViewLoading() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
                webView.setWebViewClient(new MyBrowser());
                dismissProgressDialog();
            }
        } catch (Exception e) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishWebViewLoading();
    }

}
