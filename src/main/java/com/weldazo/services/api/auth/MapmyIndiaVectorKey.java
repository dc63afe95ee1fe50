/*
 * Fetches a public key token by putting the map SDK key from the shared account manager singleton
 * in a header of a GET sent through VectorKeyService. It follows the same lazy pattern as the
 * authentication client: the first call method builds the Retrofit service, then one cached Call
 * that the other methods share. A Retrofit Call runs only once. When no call factory is set, it
 * falls back to the inherited Atlas OkHttp client.
 */
package com.weldazo.services.api.auth;

import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.auth.model.PublicKeyToken;

import lombok.SneakyThrows;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapmyIndiaVectorKey extends MapmyIndiaService<PublicKeyToken> {


    /**
     * Supplies the base URL when the service is first built.
     */
    protected Builder builder = null;
    private VectorKeyService service = null;
    /**
     * Shared by every call method; it is created once and never replaced.
     */
    private Call<PublicKeyToken> call = null;

    protected MapmyIndiaVectorKey(Builder builder) {
        this.builder = builder;
    }


    /**
     * Built once from the builder's base URL with Gson. An inherited call factory takes priority
     * over the client.
     */
    private VectorKeyService getService() {
        if (service != null) {
            return service;
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(builder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());
        if (getCallFactory() != null) {
            retrofitBuilder.callFactory(getCallFactory());
        } else {
            retrofitBuilder.client(getAtlasOkHttpClient());
        }

        Retrofit retrofit = retrofitBuilder.build();
        service = retrofit.create(VectorKeyService.class);
        return service;
    }

    /**
     * The SDK key is read only when the call is first created, so a key set later is not picked up
     * by this instance.
     */
    private Call<PublicKeyToken> getCall() {
        if (call != null) {
            return call;
        }
        call = getService().getCall(MapmyIndiaAccountManager.getInstance().getMapSDKKey());
        return call;
    }


    /**
     * Runs synchronously; SneakyThrows rethrows IOException without declaring it.
     */
    @Override
    @SneakyThrows
    public Response<PublicKeyToken> executeCall() {
        return getCall().execute();
    }

    public boolean isExecuted() {
        return getCall().isExecuted();
    }

    @Override
    public void enqueueCall(Callback<PublicKeyToken> callback) {
        getCall().enqueue(callback);
    }

    @Override
    public void cancelCall() {
        getCall().cancel();
    }

    /**
     * Gives an independent, uncached copy for retrying after the cached call has run.
     */
    @Override
    public Call<PublicKeyToken> cloneCall() {
        return getCall().clone();
    }


    /**
     * To be used to build the MapmyIndiaVectorKey instance
     */
    public static class Builder<T extends Builder> extends MapmyIndiaBuilder {
        /**
         * The method's own type parameter hides the class's T, so the caller's assignment target
         * decides the return type.
         */
        @Override
        public <T extends MapmyIndiaBuilder> T setBaseUrl(String baseURL) {
            this.baseUrl = baseURL;
            return (T) this;
        }

        @Override
        public <T extends MapmyIndiaBuilder> T setClientAppName(final String clientAppName) {
            this.clientAppName = clientAppName;
            return (T) this;
        }



        /**
         * Build a new {@link com.weldazo.services.api.auth.MapmyIndiaVectorKey} object.
         *
         * @return a VectorKey client.
         */
        @Override
        public MapmyIndiaVectorKey build() {
            // No validation is done; the builder is passed as is.
            return new MapmyIndiaVectorKey(this);
        }
    }

}
