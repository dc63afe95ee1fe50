/*
 * Fetches place suggestions for a query near a reference point. The Builder collects the query, a
 * latitude/longitude pair, the bridge and explain flags and a username. build() checks the access
 * token and the query before constructing the client. The first call method lazily creates the
 * Retrofit service and then one cached Call, which the other methods share. HttpInterceptor adds a
 * JSON Accept header and a bearer token taken from the shared account manager. On a 401 it obtains
 * a new token through MapmyIndiaAuthentication, stores it back in the account manager and retries
 * the request once.
 */
package com.weldazo.services.api.autosuggest;

import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.auth.MapmyIndiaAuthentication;
import com.weldazo.services.api.auth.model.AtlasAuthToken;
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import lombok.SneakyThrows;
import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapmyIndiaAutosuggest extends MapmyIndiaService<AutoSuggestAtlasResponse> {

    /**
     * Read when the call is created to supply the query, location, flags and username.
     */
    protected Builder builder = null;
    private AutosuggestService service = null;
    private Call<AutoSuggestAtlasResponse> call = null;


    protected MapmyIndiaAutosuggest(Builder builder) {
        this.builder = builder;
    }


    /**
     * Builds Retrofit once with the builder's base URL and Gson. A call factory, when set,
     * replaces the inherited Atlas OkHttp client.
     */
    private AutosuggestService getService() {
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
        service = retrofit.create(AutosuggestService.class);
        return service;
    }


    private Call<AutoSuggestAtlasResponse> getCall() {
        if (call != null) {
            return call;
        }
        // Joins the two doubles with a comma. For example, 28.6 and 77.2 become "28.6,77.2". If
        // setLocation was never called, "0.0,0.0" is sent. The builder values are captured here
        // once, so setter calls made after the first call method have no effect.
        call = getService().getCall(builder.getQuery(), builder.getLatitude()+","+builder.getLongitude(), builder.isBridge(),builder.isExplain(), builder.getUsername());
        return call;
    }


    /**
     * Blocks until the response arrives; SneakyThrows lets IOException escape unchecked.
     */
    @Override
    @SneakyThrows
    public Response<AutoSuggestAtlasResponse> executeCall() {
        return getCall().execute();
    }

    public boolean isExecuted() {
        return getCall().isExecuted();
    }

    @Override
    public void enqueueCall(Callback<AutoSuggestAtlasResponse> callback) {
        getCall().enqueue(callback);
    }

    @Override
    public void cancelCall() {
        getCall().cancel();
    }

    /**
     * Returns an uncached copy that can be run again after the cached call has been used.
     */
    @Override
    public Call<AutoSuggestAtlasResponse> cloneCall() {
        return getCall().clone();
    }


    /**
     * To be used to build the {@link MapmyIndiaAutosuggest} instance
     */
    public static class Builder<T extends Builder> extends MapmyIndiaBuilder {


        /**
         * Required: build() rejects a null query, but an empty string passes.
         */
        private String query;

        /**
         * Both coordinates stay 0.0 unless setLocation is called.
         */
        private double latitude;
        private double longitude;
        /**
         * Like explain, this is false unless set; both flags are always included in the request.
         */
        private boolean bridge;
        private boolean explain = false;

        /**
         * May stay null, in which case Retrofit leaves it out of the query string.
         */
        private String username;

        /**
         * @param baseURL the base URL
         * @return the builder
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

        /**
         * @param latitude Location bias for proximity based results.
         * @return the builder
         */
        public T setLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return (T) this;
        }

        /**
         * @return the bridge
         */
        public boolean isBridge() {
            return bridge;
        }

        /**
         * @param bridge the bridge flag sent with the request
         */
        public T setBridge(boolean bridge) {
            this.bridge = bridge;
            return (T) this;
        }

        /**
         * @return the explain flag
         */
        public boolean isExplain() {
            return explain;
        }

        /**
         * @param explain the explain flag sent with the request
         */
        public T setExplain(boolean explain) {
            this.explain = explain;
            return (T) this;
        }


        /**
         * @return the query
         */
        public String getQuery() {
            return query;
        }

        /**
         * @param query The query for which suggestions are to be fetched.
         */
        public T setQuery(String query) {
            this.query = query;
            return (T) this;
        }

        /**
         * @return the username
         */
        public String getUsername() {
            return username;
        }

        /**
         * @param username The users username.
         */
        public T setUsername(String username) {
            this.username = username;
            return (T) this;
        }

        /**
         * @return the latitude
         */
        public double getLatitude() {
            return latitude;
        }

        /**
         * @return the longitude
         */
        public double getLongitude() {
            return longitude;
        }

        /**
         * Build a {@link com.weldazo.services.api.autosuggest.MapmyIndiaAutosuggest} object with all the previously set options.
         *
         * @return the built {@link com.weldazo.services.api.autosuggest.MapmyIndiaAutosuggest} variable
         */
        @Override
        public MapmyIndiaAutosuggest build() {
            // The access token is checked first, so a bad token fails before a missing query does.
            validateAccessToken(getRestApiKey());
            if (query == null) {
                throw new ServicesException("You should provide query");
            }
            return new MapmyIndiaAutosuggest(this);
        }

    }

    /**
     * An inner, non-static class, so creating it needs an enclosing MapmyIndiaAutosuggest
     * instance.
     */
    public class HttpInterceptor implements Interceptor {

        /**
         * Adds the bearer token; on a 401 fetches a new token and retries once.
         */
        @Override
        @SneakyThrows
        public okhttp3.Response intercept(Chain chain) {

            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .header("Accept", "application/json");
            // If the stored token is null, the first attempt goes out without an Authorization
            // header.
            setAuthHeader(requestBuilder, MapmyIndiaAccountManager.getInstance().getAccessToken());

            Request request = requestBuilder.build();
            okhttp3.Response response = chain.proceed(request);
            // Only status 401 triggers a refresh; any other status is returned unchanged.
            if (response.code() == 401) {
                // The token client is built from a bare builder, with no base URL or app name set.
                MapmyIndiaAuthentication mapmyIndiaAuthentication = new MapmyIndiaAuthentication.Builder().build();
                Response<AtlasAuthToken> executeResponse = mapmyIndiaAuthentication.executeCall();
                if (executeResponse != null && executeResponse.body() != null) {
                    // The new token is stored in the shared account manager, so later requests
                    // from any client reuse it.
                    MapmyIndiaAccountManager.getInstance().setAccessToken(executeResponse.body().accessToken);
                }
                // If the token request does not return 200, the original 401 response is handed
                // back.
                if (!(executeResponse.code() == 200)) {
                    return response;
                }
                if (MapmyIndiaAccountManager.getInstance().getAccessToken() != null) {
                    // header() replaces the earlier Authorization value on the same builder, so
                    // the retried request carries only the new token.
                    setAuthHeader(requestBuilder, MapmyIndiaAccountManager.getInstance().getAccessToken());
                    request = requestBuilder.build();
                    // The first response is closed before proceeding again so its resources are
                    // released. Only one retry is made, and a second 401 is returned as is.
                    response.close();
                    response = chain.proceed(request);
                }
            }

            return response;
        }

        /**
         * Writes "bearer " before the token; a token "abc" gives "bearer abc". A null token leaves
         * the builder untouched.
         */
        private void setAuthHeader(Request.Builder builder, String token) {
            if (token != null)
                builder.header("Authorization", String.format("bearer %s", token));
        }
    }
}
