/*
 * Receives Firebase Cloud Messaging tokens and messages for the customer app. A new token is only
 * stored in SharedPrefs. Each incoming message becomes both a shown notification and a stored
 * Notification row. Title, body and image come first from the data map and then from the
 * notification payload when there is one, while actionUrl comes only from the data map and chooses
 * which screen the notification opens.
 */
package com.valletra.iciciprulife.notifications;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.notifications.db.Notification;
import com.valletra.iciciprulife.notifications.ui.NotificationViewModel;
import com.valletra.iciciprulife.splash.SplashCustomerActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.util.Map;

public class NotificationServiceCustomer extends FirebaseMessagingService {

    private static final String TAG = "NotifServiceAdvisor";


    @Override
    public void onNewToken(@NonNull String s) {
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String refreshedToken) {

        // Storing token in SharePref for App usage.
        SharedPrefs.setFCMkeyRegistrationKey(this, refreshedToken);

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        String actionUrl = null;
        String title = null;
        String body = null;
        String imageUrl = null;

        if (remoteMessage.getData().size() > 0) {

            Map<String, String> data = remoteMessage.getData();
            actionUrl = data.get("actionUrl");
            imageUrl = data.get("image");
            title = data.get("title");
            body = data.get("message");

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload replaces the data map's title and body, null values included;
            // the image is replaced only when the payload has one.
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            Uri imgUri = remoteMessage.getNotification().getImageUrl();
            if (imgUri != null) {
                imageUrl = imgUri.toString();
            }
        }

        Intent intent;

        // Example: "URL$$abc" gives postUrl "abc" and opens WebViewActivity, while "URL$$" alone
        // leaves postUrl empty and falls back to the splash screen.
        if(actionUrl != null && actionUrl.contains("URL$$")) {
            String postUrl = actionUrl.substring("URL$$".length());
            if (!postUrl.isEmpty()){
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("postUrl", postUrl);
                intent.putExtra("title", getString(R.string.web_view_title));
            } else {
                intent = new Intent(this, SplashCustomerActivity.class);
            }

        } else if (actionUrl != null && actionUrl.contains("DEEPLINK$$")) {
            String postUrl = actionUrl.substring("DEEPLINK$$".length());
            // A DEEPLINK action becomes an ACTION_VIEW intent on the remaining text, so the system
            // chooses which app handles that URI.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(postUrl));
            intent.putExtra("postUrl", postUrl);
        } else {
            // A missing actionUrl, or one with neither marker, opens the splash screen.
            intent = new Intent(this, SplashCustomerActivity.class);
        }

        AppUtils.sendNotification(this, intent, title, body, imageUrl);
        // The stored row keeps the raw actionUrl with its marker, not the stripped postUrl.
        saveNotification(title, body, actionUrl, imageUrl);

    }

    private void saveNotification(String title, String body, String actionUrl, String imageUrl) {
        Notification notification = new Notification(title, body, actionUrl, imageUrl);

        // A new view model is made for each message, bound to the application and not to any
        // screen.
        NotificationViewModel notificationViewModel = new NotificationViewModel(getApplication());
        notificationViewModel.insert(notification);
    }
}
