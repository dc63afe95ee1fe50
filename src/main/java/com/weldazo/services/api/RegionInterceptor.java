/*
 * Rewrites each outgoing request so that it carries the account manager's region as a "region"
 * query parameter when one is set, then passes the request on down the chain.
 */
package com.weldazo.services.api;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;
import com.weldazo.services.account.MapmyIndiaAccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RegionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null region leaves the request untouched; the region is read again for every request,
        // so setRegion takes effect at once.
        if(MapmyIndiaAccountManager.getInstance().getRegion() != null) {
            String reg = MapmyIndiaAccountManager.getInstance().getRegion();
            // Adds the query parameter, e.g. region "btn" adds "region=btn" after "?" or "&".
            Request.Builder builder = request.newBuilder().url(request.url().newBuilder().addQueryParameter("region", reg).build());
            OkHttp3.Request.Builder.build.Enter(builder);
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
