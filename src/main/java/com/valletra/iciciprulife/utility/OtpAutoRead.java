/*
 * Starts an SMS user-consent request through Google Play services for an activity, and pulls a
 * six-digit code out of a message text. The two static methods share no state, so
 * getOtpFromMessage works the same whether or not startSmsUserConsent ran first.
 */
package com.valletra.iciciprulife.utility;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpAutoRead {
    public static void startSmsUserConsent(final Activity activity) {
        SmsRetrieverClient client = SmsRetriever.getClient(activity);
        // A sender phone number could be given here; null accepts any sender
        Task<Void> task = client.startSmsUserConsent(null);
        // Both listeners only log. Success means listening has started; the SMS itself is not
        // delivered to this listener.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("Success", "On success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("Failure", "On failure");
            }
        });
    }

    public static String getOtpFromMessage(String message) {
        // This will match any 6 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        // A null message throws here, so callers must pass text.
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }
}
