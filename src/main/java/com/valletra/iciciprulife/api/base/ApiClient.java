package com.valletra.iciciprulife.api.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the REST helpers: plain strings or Gson JSON, logged headers.
 */
public class ApiClient {

    private static OkHttpClient client;

    /**
     * synchronized so concurrent first calls build just one client, which every service then
     * shares.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // HEADERS logs request and response lines and headers, but not bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            // No write timeout is set, so OkHttp's default applies to uploads.
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
        }
        return client;
    }

    /**
     * Retrofit tries converters in the order added. Scalars takes String and primitive bodies, and
     * everything else falls through to Gson.
     */
    public static <S> S create(String baseUrl, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                // answers on the main thread, as Retrofit does by itself only on a Dalvik VM
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
