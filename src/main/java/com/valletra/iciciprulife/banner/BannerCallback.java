/*
 * Receives a banner lookup result: a list of active banners, or a failure message.
 */
package com.valletra.iciciprulife.banner;

import com.valletra.iciciprulife.dashboard.model.BannerInfo;

import java.util.ArrayList;

public interface BannerCallback {
    void onSuccess(ArrayList<BannerInfo> bannerInfoArrayList);
    void onFailure(String message);
}
