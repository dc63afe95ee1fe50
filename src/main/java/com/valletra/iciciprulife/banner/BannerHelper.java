/*
 * Reads banner definitions from Firebase Remote Config for a BannerName and returns them through a
 * BannerCallback. getBannerList fetches and activates the config. Then, whether or not the fetch
 * succeeded, it checks the placement's enable flag, parses the placement's JSON with Gson into a
 * BannerModel and keeps only active entries. The two key methods map each BannerName to its flag
 * key and its list key. The Context must be an Activity and the Application an IpruApplication,
 * because both are cast.
 */
package com.valletra.iciciprulife.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;
import com.valletra.iciciprulife.utils.IpruApplication;

import java.util.ArrayList;

public class BannerHelper {
    private Context context;
    private Application application;
    public BannerHelper(Context context, Application application) {
        this.context = context;
        this.application = application;
    }

    public void getBannerList(BannerName bannerName, BannerCallback bannerCallback){
        FirebaseRemoteConfig mFirebaseRemoteConfig = ((IpruApplication)application).getRemoteConfig();
        // Without a Remote Config instance, nothing is fetched and the callback is never called.
        if(mFirebaseRemoteConfig!=null) {
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(((Activity) context), new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            ArrayList<BannerInfo> bannerInfoArrayList = new ArrayList<>();
                            boolean isEnable = mFirebaseRemoteConfig.getBoolean(getBannerEnableKey(bannerName));
                            if(isEnable){
                                String json = mFirebaseRemoteConfig.getString(getBannerListKey(bannerName));
                                // A missing or empty key makes Gson return null or a model with a
                                // null list, and then no banners are added.
                                BannerModel bannerModel = null;
                                try {
                                    bannerModel = new Gson().fromJson(json,
                                            BannerModel.class);
                                } catch (JsonParseException e) {
                                }
                                if (bannerModel != null && bannerModel.getBannerInfo() != null)
                                for (BannerInfo info :
                                        bannerModel.getBannerInfo()) {
                                    // Inactive entries are dropped, and the remaining entries keep
                                    // their order.
                                    if(info.getIsActive()){
                                        bannerInfoArrayList.add(info);
                                    }
                                }
                            }
                            // A disabled flag, unparsable JSON or no active entry all end in
                            // onFailure with a null message.
                            if(bannerInfoArrayList.size()>0){
                                bannerCallback.onSuccess(bannerInfoArrayList);
                            }else{
                                bannerCallback.onFailure(null);
                            }
                        }
                    });
        }
    }

    /**
     * For each named placement, the list key below is this flag key without the _enabled suffix.
     */
    public String getBannerEnableKey(BannerName bannerName){
        switch (bannerName){
            case DASHBOARD:
                return "cust_dash_banner_enabled";
            case PAYMENT:
                return "cust_payment_banner_enabled";
            case STATEMENT:
                return "cust_statement_banner_enabled";
            case LOGOUT:
                return "cust_logout_banner_enabled";
            default:
                return "";
        }
    }

    public String getBannerListKey(BannerName bannerName){
        switch (bannerName){
            case DASHBOARD:
                return "cust_dash_banner";
            case PAYMENT:
                return "cust_payment_banner";
            case STATEMENT:
                return "cust_statement_banner";
            case LOGOUT:
                return "cust_logout_banner";
            default:
                return "";
        }
    }
}
