/*
 * Sends a form-encoded POST to a path under the beacon server on a new thread and reports back on
 * the main thread through a Result. The answer to a 200 is read as DeviceInfo JSON and stored with
 * DevicePreference before onSuccess runs, so a listener that reads the preference there sees the
 * new record. Any other status, or any exception, reaches onFailure as a message instead.
 */
package com.weldazo.beacon.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.weldazo.beacon.model.DeviceInfo;
import com.weldazo.beacon.utils.DevicePreference;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts a form to the beacon server off the main thread. On 200 the DeviceInfo in the answer is
 * saved in DevicePreference and handed back on the main thread; otherwise the error is.
 */
class BeaconRequest {

    /**
     * Callbacks for post; exactly one of them runs per call, always on the main looper.
     */
    interface Result {
        void onSuccess(DeviceInfo deviceInfo);

        void onFailure(String message);
    }

    /**
     * The server root comes from the ipru.server.url system property, with a local default, and
     * every path is appended after /beacon/.
     */
    static String baseUrl() {
        return System.getProperty("ipru.server.url", "http://localhost:8089") + "/beacon/";
    }

    static void post(final Context context, final String path, final Result result, final String... nameValues) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error;
                try {
                    StringBuilder form = new StringBuilder();
                    // nameValues is read in name, value pairs. A pair whose value is null is left
                    // out, and a trailing name without a value is dropped, so (deviceId, abc,
                    // token, null, color, 5) gives deviceId=abc&color=5.
                    for (int i = 0; i + 1 < nameValues.length; i += 2) {
                        if (nameValues[i + 1] == null) continue;
                        if (form.length() > 0) form.append('&');
                        form.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    // A non-200 answer has its body on the error stream, which can be null; the
                    // message then ends with an empty body.
                    InputStream in = code == 200 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[1024];
                        for (int r; (r = in.read(buffer)) != -1; ) body.write(buffer, 0, r);
                        in.close();
                    }
                    if (code == 200) {
                        // A body that is not valid JSON throws here and is reported through
                        // onFailure, and nothing is saved.
                        final DeviceInfo deviceInfo = new Gson().fromJson(body.toString("UTF-8"), DeviceInfo.class);
                        DevicePreference.saveDeviceInfo(context, deviceInfo);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                result.onSuccess(deviceInfo);
                            }
                        });
                        return;
                    }
                    // For example, a 404 with the body "not found" gives the message "Error 404:
                    // not found".
                    error = "Error " + code + ": " + body.toString("UTF-8");
                } catch (Exception e) {
                    error = e.toString();
                }
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.onFailure(message);
                    }
                });
            }
        }).start();
    }
}
