package com.weldazo.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The factory HttpClientProvider starts with: a new DefaultHttpClient for each caller.
 */
public class DefaultHttpClientFactory implements HttpClientFactory {

    @Override
    public HttpClient getHttpClient() {
        // A new client for each call, so callers share no connections or cookies.
        return new DefaultHttpClient();
    }
}
