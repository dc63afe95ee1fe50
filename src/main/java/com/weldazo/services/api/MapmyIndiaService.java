package com.weldazo.services.api;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;
import com.mapbox.core.constants.Constants;
import com.mapbox.core.utils.TextUtils;
import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.auth.MapmyIndiaAuthentication;
import com.weldazo.services.api.auth.model.AtlasAuthToken;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Response;

public abstract class MapmyIndiaService<T> {

    private boolean enableDebug = true;
    private OkHttpClient okHttpClient = null;
    private OkHttpClient atlasOkHttpClient = null;
    private Call.Factory callFactory = null;

    public abstract void cancelCall();

    /**
     * Use this class to clone a call from a service.
     *
     * @return A cloned @link {Call} which you can execute()
     */
    public abstract retrofit2.Call<T> cloneCall();

    /**
     * Use this class to enqueue a call from a service.
     *
     * @param callback receives the result of the call
     */
    public abstract void enqueueCall(Callback<T> callback);

    /**
     * Use this class to execute a call from a service.
     *
     * @return the response of the executed call
     */
    public abstract Response<T> executeCall();

    /**
     * Falls back to the library default user agent if any os property is empty or reading them
     * throws. Example: "sdk/1 " followed by default agent, "Linux 4.4/aarch64 (arm64)" style text.
     */
    public static String getHeaderUserAgent(String sdkIdentifier) {
        String userAgent = Constants.HEADER_USER_AGENT;
        try {
            String osName = System.getProperty("os.name");
            String osVersion = System.getProperty("os.version");
            String osArch = System.getProperty("os.arch");
            if(!TextUtils.isEmpty(osName) && !TextUtils.isEmpty(osVersion) && !TextUtils.isEmpty(osArch)) {
                String osUserAgent = String.format(Locale.US, "%s %s/%s (%s)", Constants.HEADER_USER_AGENT, osName, osVersion, osArch);
                if (!TextUtils.isEmpty(sdkIdentifier)) {
                    userAgent = String.format(Locale.US, "%s %s", sdkIdentifier, osUserAgent);
                } else {
                    userAgent = osUserAgent;
                }
            }
        } catch (Exception e) {
            // fall back to the default user agent
        }
        return userAgent;
    }

    /**
     * Used to check if the current instance of {@link MapmyIndiaService} is showing console logging.
     *
     * @return true if debug enabled or false otherwise
     */
    public boolean isEnableDebug() {
        return enableDebug;
    }

    /**
     * Set whether debug logging is shown on the console or not.
     *
     * @param enableDebug true for showing debug logging and false for not showing
     */
    public void setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
    }


    /**
     * @return callFactory
     */
    public Call.Factory getCallFactory() {
        return callFactory;
    }

    /**
     * Sets the call factory.
     *
     * @param callFactory - set callFactory as a CallFactory
     */
    public void setCallFactory(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    /**
     * Returns the OK HTTP Client, constructing it with the region interceptor on first use.
     *
     * @return the client.
     */
    public OkHttpClient getOkHttpClient() {
        return getOkHttpClient(true);
    }

    /**
     * Cached after the first call: addRegion and the debug flag are read only when the client is
     * first built, so later calls with a different addRegion or debug setting return the same
     * client.
     */
    public OkHttpClient getOkHttpClient(boolean addRegion) {
        if (okHttpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            if (isEnableDebug()) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                clientBuilder.addInterceptor(interceptor);
            }
            if(addRegion)
                clientBuilder.addInterceptor(new RegionInterceptor());

            okHttpClient = clientBuilder.build();
        }
        return okHttpClient;
    }

    public OkHttpClient getAtlasOkHttpClient() {
        // Also built once; interceptor order matters: the OAuth interceptor runs before the region
        // interceptor, so the region is appended to the retried request as well.
        if (atlasOkHttpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            if (isEnableDebug()) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                clientBuilder.addInterceptor(interceptor);
            }

            clientBuilder.addInterceptor(new OAuthInterceptor());
            clientBuilder.addInterceptor(new RegionInterceptor());
            atlasOkHttpClient = clientBuilder.build();
        }
        return atlasOkHttpClient;
    }

    /**
     * Adds the bearer access token to each request and, on a 401 response,
     * fetches a new token and retries once.
     */
    class OAuthInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            Request.Builder builder = chain.request().newBuilder();
            builder.header("Accept", "application/json");

            // With no token stored, the request goes out without an Authorization header and a 401
            // then triggers the refresh below.
            setAuthHeader(builder, MapmyIndiaAccountManager.getInstance().getAccessToken());

            OkHttp3.Request.Builder.build.Enter(builder);
            okhttp3.Response response =  chain.proceed(builder.build());

            // Handle auth for 401 Unauthorized responses
            if (response.code() == 401) {
                // Locks on the atlas client so concurrent 401s refresh the token one at a time;
                // each waiting request still performs its own refresh.
                synchronized (atlasOkHttpClient) {

                        // The refresh runs synchronously on the interceptor thread.
                        retrofit2.Response<AtlasAuthToken> accessTokenResponse = new MapmyIndiaAuthentication.Builder<>().build().executeCall();
                        if(accessTokenResponse!=null && accessTokenResponse.body()!=null)
                            MapmyIndiaAccountManager.getInstance().setAccessToken(accessTokenResponse.body().accessToken);

                        // The retry happens at most once; if the refresh fails or yields no token,
                        // the original 401 response is returned.
                        if(accessTokenResponse.code()==200) {
                            if (MapmyIndiaAccountManager.getInstance().getAccessToken() != null) {
                                setAuthHeader(builder, MapmyIndiaAccountManager.getInstance().getAccessToken());
                                OkHttp3.Request.Builder.build.Enter(builder);
                                // The first 401 response is closed before proceeding again.
                                response.close();
                                return chain.proceed(builder.build());
                            }
                        }
                }
            }
            return response;
        }

        /**
         * Replaces any existing Authorization header; a null token leaves the request unchanged.
         */
        private void setAuthHeader(Request.Builder builder, String accessToken) {
            if (accessToken != null) {
                String auth = String.format("bearer %s", accessToken);
                builder.header("Authorization", auth);
            }
        }
    }

}
