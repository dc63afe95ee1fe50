package com.minonix.vkyc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the module's service client. The server address comes from the system property
 * ipru.server.url; the video-KYC service lives under /vkyc/ there.
 */
public class ApiUtils {
    // The whole compressed video goes up in one request, so the timeouts are long.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    /**
     * Each call builds a new service and Handler but reuses the one OkHttpClient, so every service
     * shares its connection pool and timeouts.
     */
    public static UserServices getUserService(Context context) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ipru.server.url", "http://localhost:8089") + "/vkyc/")
                .client(client)
                // Callbacks touch views and dialogs, so they run on the main thread.
                .callbackExecutor(mainThread::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(UserServices.class);
    }
}
