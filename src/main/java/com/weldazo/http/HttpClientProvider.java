/*
 * Returns HttpClients from a static factory that defaults to DefaultHttpClientFactory and can be
 * replaced through setFactory.
 */
package com.weldazo.http;

import org.apache.http.client.HttpClient;

public final class HttpClientProvider
{
    private static HttpClientFactory factory = new DefaultHttpClientFactory();

    private static void setFactory(HttpClientFactory newFactory)
    {
        factory = newFactory;
    }

    public static HttpClient getHttpClient()
    {
        return factory.getHttpClient();
    }

}
