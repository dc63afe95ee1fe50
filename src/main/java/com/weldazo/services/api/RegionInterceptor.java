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
        if(MapmyIndiaAccountManager.getInstance().getRegion() != null) {
            String url = request.url().toString();
            String reg = MapmyIndiaAccountManager.getInstance().getRegion();
            // Appends with "&" regardless of whether the URL already has a query string, so it
            // assumes one is present. Example: region "btn" adds "&region=btn".
            url += "&region=" + reg;
            Request.Builder builder = request.newBuilder().url(url);
            OkHttp3.Request.Builder.build.Enter(builder);
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
