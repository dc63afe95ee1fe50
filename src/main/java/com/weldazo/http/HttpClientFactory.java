/*
 * Contract for supplying Apache HttpClient instances to HttpClientProvider.
 */
package com.weldazo.http;

import org.apache.http.client.HttpClient;

public interface HttpClientFactory
{
    public abstract HttpClient getHttpClient();
}
