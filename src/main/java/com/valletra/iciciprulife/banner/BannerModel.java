/*
 * Gson target for a placement's Remote Config JSON. Its banner_info array becomes the BannerInfo
 * list, which stays null when that key is absent.
 */
package com.valletra.iciciprulife.banner;

import com.google.gson.annotations.SerializedName;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;

import java.util.List;

public class BannerModel {
    @SerializedName("banner_info")
    private List<BannerInfo> mBannerInfo;

    public List<BannerInfo> getBannerInfo() {
        return mBannerInfo;
    }

    public void setBannerInfo(List<BannerInfo> bannerInfo) {
        mBannerInfo = bannerInfo;
    }

}
