/*
 * Issues blocking HTTP requests through Apache HttpClient. Each call builds its own
 * DefaultHttpClient with the same 15-second timeouts. The GET and POST helpers return the response
 * body stream only for status 200, logging a warning and returning null for any other status.
 * getStatusCode2 returns the status code itself. getStream, postWithHeader and postFormWithOption
 * all return null on failure, so callers must null-check before reading, and postForm is a
 * shortcut into postFormWithOption.
 */
package com.weldazo.apis.utils;

import com.weldazo.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Provides a set of useful HTTP utilities.
 *
 */

public class HttpUtils
{
    private static final String TAG = HttpUtils.class.getSimpleName();

    /**
     * Used for three limits: waiting for a pooled connection, connecting, and waiting between
     * socket reads.
     */
    private static final int TIMEOUT_MS = 15000;


    /**
     * Sends a GET with the two fixed headers. A 200 yields the open entity stream for the caller
     * to read and close, while a 404 or 500 yields null after a warning. An IOException aborts the
     * request and also yields null.
     */
    private static InputStream getStream(final String url) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet getRequest = new HttpGet(url);
        getRequest.addHeader("Accept-Devices","Android");
        getRequest.addHeader("wm-mmi-sdk","1");

        HttpParams httpParameters = client.getParams();
        ConnManagerParams.setTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_MS);


        try {
            HttpResponse resp = client.execute(getRequest);
            StatusLine status = resp.getStatusLine();
            if (status.getStatusCode() != 200) {
                LogUtils.LOGW(TAG, "Error " + status.getStatusCode() + " for URL " + url);
                return null;
            }

            HttpEntity entity = resp.getEntity();
            return entity.getContent();

        } catch (IOException e) {
            // Aborting releases the connection held by the failed request before the method falls
            // through to null.
            getRequest.abort();
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Returns the HTTP status of a GET to url, or -1 when the request throws an IOException. A 404
     * also comes back as -1, so callers cannot tell a missing resource from a network failure; a
     * 301 or 500 is returned as is.
     */
    public static int getStatusCode2(final String url) {
        int responseCode = -1;

        DefaultHttpClient client = new DefaultHttpClient();

        HttpGet getRequest = new HttpGet(url);
        getRequest.addHeader("Accept-Devices","Android");
        getRequest.addHeader("wm-mmi-sdk","1");

        HttpParams httpParameters = client.getParams();
        ConnManagerParams.setTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_MS);


        try {
            HttpResponse response = client.execute(getRequest);
            responseCode = response.getStatusLine().getStatusCode();
            if(responseCode==404)
            {
                HttpEntity entity = response.getEntity();
                return -1;
            }
            return responseCode;

        } catch (IOException e) {
            getRequest.abort();
            e.printStackTrace();

        }
        return  responseCode;
    }

    /**
     * POSTs with no body, sending the caller-supplied header pair key: token. Returns the body
     * stream on 200. Any other status, protocol error, IllegalStateException or I/O error gives
     * null, and the three exceptions are swallowed without logging.
     */
    private static InputStream postWithHeader(final String url,final String key,final String token) {


        DefaultHttpClient client = new DefaultHttpClient();

        HttpParams httpParameters = client.getParams();
        ConnManagerParams.setTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_MS);

        HttpPost post = new HttpPost(url);

        try {

            post.addHeader("Accept-Devices", "Android");
            post.addHeader(key, token);
            // setHeader replaces any earlier Content-Type, while addHeader above appends.
            post.setHeader("Content-Type","application/x-www-form-urlencoded");
            HttpResponse resp = client.execute(post);
            StatusLine status = resp.getStatusLine();
            if (status.getStatusCode() != 200)
            {
                LogUtils.LOGW(TAG, "Error " + status.getStatusCode() + " for URL " + url);
                return null;
            }
            HttpEntity entity = resp.getEntity();
            return entity.getContent();

        } catch (ClientProtocolException e) {
        } catch (IllegalStateException e) {
        } catch (IOException e) {
        }
        return null;
    }

    private static InputStream postForm(final String url, List<NameValuePair> params) {

        return  postFormWithOption(url,params,null);
    }

    /**
     * POSTs params as an application/x-www-form-urlencoded body, so [a=1, b=x y] becomes
     * a=1&b=x+y. The UrlEncodedFormEntity constructor can throw UnsupportedEncodingException,
     * which is an IOException and is caught below with the rest. All failures and non-200 statuses
     * return null.
     */
    private static InputStream postFormWithOption(final String url, List<NameValuePair> params,String option) {
        DefaultHttpClient client = new DefaultHttpClient();

        HttpParams httpParameters = client.getParams();
        ConnManagerParams.setTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_MS);


        HttpPost post = new HttpPost(url);

        try {
            post.setHeader("Content-Type","application/x-www-form-urlencoded");


            post.addHeader ("Accept-Devices","Android");
            post.setEntity((new UrlEncodedFormEntity(params)));

            HttpResponse resp = client.execute(post);
            StatusLine status = resp.getStatusLine();
            if (status.getStatusCode() != 200)
            {
                LogUtils.LOGW(TAG, "Error " + status.getStatusCode() + " for URL " + url);
                return null;
            }
            HttpEntity entity = resp.getEntity();

            return entity.getContent();

        } catch (ClientProtocolException e) {
        } catch (IllegalStateException e) {

        } catch (IOException e) {
        }
        return null;
    }


}
