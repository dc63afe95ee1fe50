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
    private static UserServices userServices;
    private static String baseUrl;

    public static synchronized UserServices getUserService(Context context) {
        String url = System.getProperty("ipru.server.url", "http://localhost:8089") + "/vkyc/";
        if (userServices == null || !url.equals(baseUrl)) {
            // The whole compressed video goes up in one request, so the timeouts are long.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            Handler mainThread = new Handler(Looper.getMainLooper());
            userServices = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    // Callbacks touch views and dialogs, so they run on the main thread.
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(UserServices.class);
            baseUrl = url;
        }
        return userServices;
    }
}
