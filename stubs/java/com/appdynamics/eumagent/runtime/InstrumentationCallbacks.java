// Stand-in for the AppDynamics EUM agent's InstrumentationCallbacks (an analytics service, not
// served by Maven Central). The agent's build step put these calls where the code set listeners
// and made requests: the listener setters set the listener, getInputStream opens the stream, and
// the notifications before and after a request or a page load do nothing.
package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class InstrumentationCallbacks {

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnItemClickListenerCalled(AdapterView<?> view, AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(listener);
    }

    public static void loadUrlCalled(WebView webView) {
    }

    public static void requestAboutToBeSent(URLConnection connection) {
    }

    public static void requestSent(URLConnection connection) {
    }

    public static void networkError(URLConnection connection, IOException error) {
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
