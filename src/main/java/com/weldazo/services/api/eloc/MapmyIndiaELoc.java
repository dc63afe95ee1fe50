package com.weldazo.services.api.eloc;

import com.mapbox.core.utils.TextUtils;
import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.PlaceResponse;
import com.weldazo.services.api.ServicesException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Java client used for calling the MapmyIndia ELoc service. Access is provided
 * through a builder pattern. It's recommended to create a new request for
 * each call.
 * <p>
 * The ELoc API returns JSON results.
 */
public class MapmyIndiaELoc extends MapmyIndiaService<PlaceResponse> {

    /**
     * Kept by reference: getCall reads the eLoc and key only on first use, so builder changes made
     * before then reach the request.
     */
    protected Builder builder = null;
    private ELocService service = null;
    private Call<PlaceResponse> call = null;

    /**
     * Protected constructor for the client.
     *
     * @param builder The builder with the current configuration.
     */
    protected MapmyIndiaELoc(Builder builder) {
        this.builder = builder;
    }

    /**
     * Get the ELoc service
     *
     * @return the service
     */
    private ELocService getService() {
        // Created once per instance and reused by every later call.
        if (service != null) {
            return service;
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(builder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());

        // A call factory, when one is set, takes precedence over the OkHttp client.
        if (getCallFactory() != null) {
            retrofitBuilder.callFactory(getCallFactory());
        } else {
            retrofitBuilder.client(getOkHttpClient());
        }

        Retrofit retrofit = retrofitBuilder.build();
        service = retrofit.create(ELocService.class);

        return service;
    }

    /**
     * Get the call
     * <p>
     *
     * @return the call to be executed
     */
    private Call<PlaceResponse> getCall() {
        // The call is built once and cached. A Retrofit call runs only once, so use cloneCall to
        // repeat it.
        if (call != null) {
            return call;
        }

        ELocService service = getService();
        call = service.getCall(builder.getRestApiKey(),
                builder.getELoc());
        return call;
    }

    // @formatter:off

    /**
     * Execute this call synchronously. Get the {@link Response} from this call.
     * The response will contain {@code null} for the {@link Response#body()} if
     * the server returned an error with {@code statusCode == 204}. Returns a
     * {@link Response} with a {@link PlaceResponse} for {@link Response#body()}
     * and information about the HTTP response, otherwise.
     *
     * @return a response containing either the response body or an error body
     * that can be parsed
     * @throws IOException signals that an I/O exception of some sort has occurred
     */
    // @formatter:on
    @Override
    public Response<PlaceResponse> executeCall() {
        try {
            return getCall().execute();
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException reach the caller unchecked and unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns true if the call has been executed.
     *
     * @return the boolean indicating executed status
     */
    public boolean isExecuted() {
        // This builds the cached call first if it does not exist yet.
        return getCall().isExecuted();
    }

    /**
     * Asynchronously send the ELoc call. Use this method to
     * make a network call from your main thread (avoiding {@link
     * android.os.NetworkOnMainThreadException}) or to make a call with an
     * {@link retrofit2.Callback} attached.
     *
     * @param callback a callback with the http response and/or error
     */
    @Override
    public void enqueueCall(Callback<PlaceResponse> callback) {
        getCall().enqueue(callback);
    }

    /**
     * Cancel the call, if it hasn't been executed yet.
     */
    @Override
    public void cancelCall() {
        getCall().cancel();
    }

    /**
     * Returns a cloned version of this call to be executed.
     *
     * @return the call object that can be cloned / executed
     */
    @Override
    public Call<PlaceResponse> cloneCall() {
        // Returns a fresh copy of the cached call that can be executed even after the original has
        // run.
        return getCall().clone();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }

    /**
     * Builder for the ELoc request.
     */
    public static class Builder<T extends Builder> extends MapmyIndiaBuilder {

        private String eLoc;

        /**
         * Use this name builder to pass in a valid string representing your application name.
         *
         * @param clientAppName a string value representing your client application calling the api.
         * @return this builder for chaining options together
         */
        @Override
        public T setClientAppName(String clientAppName) {
            this.clientAppName = clientAppName;
            return (T) this;
        }

        /**
         * Use this builder to pass in a base URL.
         *
         * @param baseUrl a string value representing the base URL.
         * @return this builder for chaining options together
         */
        @Override
        public T setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return (T) this;
        }

        /**
         * Use this builder to pass in a valid eLoc. This
         * is a required parameter.
         *
         * @param eLoc a string value representing the eLoc
         * @return this builder for chaining options together
         */
        public T setELoc(String eLoc) {
            this.eLoc = eLoc;
            return (T) this;
        }

        /**
         * Get the eLoc string
         *
         * @return the eLoc
         */
        public String getELoc() {
            return eLoc;
        }

        @Override
        public MapmyIndiaELoc build() {
            // The key check runs before the eLoc check.
            validateAccessToken(getRestApiKey());

            // Rejects both a null eLoc and an empty one.
            if (TextUtils.isEmpty(eLoc)) {
                throw new ServicesException("Please pass valid eLoc");
            }

            return new MapmyIndiaELoc(this);
        }
    }
}
