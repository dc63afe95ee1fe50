/*
 * Requests an OAuth token by sending the client id, client secret and grant type from the shared
 * account manager singleton as a form POST through AuthenticationService. The Builder holds only
 * the base URL and app name, and build() passes the builder itself to the constructor. On first
 * use, each call method lazily creates the Retrofit service and then one Call, which every later
 * method reuses. A Retrofit Call runs only once, so use cloneCall for another attempt.
 */
package com.weldazo.services.api.auth;

import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.auth.model.AtlasAuthToken;

import lombok.SneakyThrows;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapmyIndiaAuthentication extends MapmyIndiaService<AtlasAuthToken> {

    /**
     * Holds the builder that supplied the settings; getService reads the base URL from it.
     */
    protected Builder builder = null;
    /**
     * Created on first use by getService and then reused.
     */
    private AuthenticationService service = null;
    /**
     * The single cached request; execute, enqueue, cancel and clone all act on this same object.
     */
    private Call<AtlasAuthToken> call = null;

    protected MapmyIndiaAuthentication(Builder builder) {
        this.builder = builder;
    }


    /**
     * Builds Retrofit once with the builder's base URL and a Gson converter. An inherited call
     * factory, if one is set, replaces the inherited OkHttp client.
     */
    private AuthenticationService getService() {
        if (service != null) {
            return service;
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(builder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());
        if (getCallFactory() != null) {
            retrofitBuilder.callFactory(getCallFactory());
        } else {
            retrofitBuilder.client(getOkHttpClient(false));
        }
        Retrofit retrofit = retrofitBuilder.build();
        service = retrofit.create(AuthenticationService.class);
        return service;
    }

    /**
     * Reads the credentials from the account manager only when the call is first created, so later
     * credential changes are not seen by this instance.
     */
    private Call<AtlasAuthToken> getCall() {
        if (call != null) {
            return call;
        }
        call = getService().getCall(MapmyIndiaAccountManager.getInstance().getAtlasClientId(), MapmyIndiaAccountManager.getInstance().getAtlasClientSecret(), MapmyIndiaAccountManager.getInstance().getAtlasGrantType());
        return call;
    }

    /**
     * Blocks the calling thread; SneakyThrows lets the checked IOException escape undeclared.
     */
    @Override
    @SneakyThrows
    public Response<AtlasAuthToken> executeCall() {
        return getCall().execute();
    }

    /**
     * Becomes true once the cached call has been executed or enqueued.
     */
    public boolean isExecuted() {
        return getCall().isExecuted();
    }


    @Override
    public void enqueueCall(Callback<AtlasAuthToken> callback) {
        getCall().enqueue(callback);
    }

    @Override
    public void cancelCall() {
        getCall().cancel();
    }

    /**
     * Returns a fresh, uncached copy of the same request that can be run even after the cached
     * call has run.
     */
    @Override
    public Call<AtlasAuthToken> cloneCall() {
        return getCall().clone();
    }


    /**
     * To be used to build the MapmyIndiaAuthentication instance
     */
    public static class Builder<T extends Builder> extends MapmyIndiaBuilder {

        /**
         * Returns the builder cast to T, so a subclass builder keeps its own type while chaining.
         */
        @Override
        public T setBaseUrl(String baseURL) {
            this.baseUrl = baseURL;
            return (T) this;
        }


        @Override
        public T setClientAppName(final String clientAppName) {
            this.clientAppName = clientAppName;
            return (T) this;
        }


        @Override
        public String getBaseUrl() {
            return super.getBaseUrl();
        }

        @Override
        public String getClientAppName() {
            return super.getClientAppName();
        }


        @Override
        protected void validateAccessToken(String accessToken) {
            super.validateAccessToken(accessToken);
        }

        /**
         * Build a new {@link MapmyIndiaAuthentication} object.
         *
         * @return a MapmyIndiaAuthentication client.
         */
        @Override
        public MapmyIndiaAuthentication build() {
            // Performs no checks of its own before constructing the client.
            return new MapmyIndiaAuthentication(this);
        }


    }
}
