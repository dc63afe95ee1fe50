/*
 * Sends events to Firebase Analytics through one shared wrapper, with a Builder that fills a
 * Bundle of string parameters. The Builder's trackEvent fills in a default event and a random item
 * ID, then gets the shared instance and logs the event through it. The instance is created lazily
 * by getInstance and keeps the first Context it was given; later contexts are ignored.
 */
package com.valletra.iciciprulife.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valletra.iciciprulife.logger.IpruLogger;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppFirebaseAnalytics {
    /**
     * Created only on the first getInstance call and reused from then on.
     */
    private static AppFirebaseAnalytics appFirebaseAnalytics;
    private FirebaseAnalytics firebaseAnalytics;
    private Context mContext;

    private AppFirebaseAnalytics(Context context) {
        mContext = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Collection is switched on only when the shared instance is first built.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public static AppFirebaseAnalytics getInstance(Context context) {
        if (appFirebaseAnalytics == null) {
            appFirebaseAnalytics = new AppFirebaseAnalytics(context);
        }
        return appFirebaseAnalytics;
    }

    public AppFirebaseAnalytics trackEvent(String event, Bundle bundle) {
        firebaseAnalytics.logEvent(event, bundle);
        // Returns the shared instance so calls can be chained.
        return appFirebaseAnalytics;
    }

    public static class Builder {
        private static String TAG = Builder.class.getSimpleName();
        private String event;
        private Bundle bundle = new Bundle();
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEvent(String event) {
            this.event = event;
            return this;
        }

        /**
         * Like setItem and setItemCategory, this puts a string under the given key; a later call
         * with the same key replaces the earlier value.
         */
        public Builder setAction(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setItem(String item_category, String value) {
            bundle.putString(item_category, value);
            return this;
        }

        public Builder setContentType(String type) {
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            return this;
        }

        public Builder setItemCategory(String constant, String value) {
            bundle.putString(constant, value);
            return this;
        }

        /**
         * The pattern uses a 12-hour hour (hh) with no AM/PM marker, so 1:30 PM and 1:30 AM both
         * give "01:30" in the time part. If formatting throws, an empty string is stored instead,
         * and the value goes under Firebase's start_date parameter.
         */
        public Builder setDateTime() {
            Date date = new Date();
            String s = "";
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "dd-MM-yy hh:mm");
                s = formatter.format(date);
            } catch (Exception e) {
                IpruLogger.e(TAG, "getDateTime:- " + e.getMessage());
            }
            bundle.putString(FirebaseAnalytics.Param.START_DATE, s);
            return this;
        }

        public AppFirebaseAnalytics trackEvent() {
            // A missing event becomes select_content. For app_open, the item category is forced to
            // "AppLaunch", replacing any ITEM_CATEGORY set earlier.
            if (event == null) {
                event = FirebaseAnalytics.Event.SELECT_CONTENT;
            } else if (FirebaseAnalytics.Event.APP_OPEN.equals(event)) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "AppLaunch");
            }
            // The item ID is overwritten on every call, so a value put under that key through
            // setAction is lost. The bundle persists between calls, so tracking twice resends the
            // same parameters with a new ID.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, generateId());
            // The Builder's context is used only if the shared instance does not exist yet.
            return AppFirebaseAnalytics.getInstance(context).trackEvent(event, bundle);
        }

        private String generateId() {
            String id;
            try {
                // nextInt(8999) returns 0 to 8998, so IDs run from "ID 1000" to "ID 9998". They
                // are random and can repeat.
                id = "ID " + (1000 + new SecureRandom().nextInt(8999));
            } catch (Exception e) {
                IpruLogger.e(TAG, "generateId:- " + e.getMessage());
                id = "ID 0";
            }
            return id;
        }
    }
}
