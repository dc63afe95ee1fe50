/*
 * Gson model for a dashboard banner. Each field is filled from the JSON key named in its
 * @SerializedName, so Java names can differ from the names on the wire; for example,
 * totalSumAssured is read from "product1SumAssured". Getters and setters expose the values, but
 * buttonOption has only a getter.
 */
package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerInfo {

    @SerializedName("action_url")
    private String mActionUrl;
    @SerializedName("banner_title")
    private String mBannerTitle;
    @SerializedName("banner_url")
    private String mBannerUrl;
    /**
     * Boxed types stay null when the key is absent from the JSON, whereas primitive long or
     * boolean fields would default to 0 or false.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("is_active")
    private Boolean mIsActive;

    /**
     * Sum assured and premium are kept as the strings received; no numeric parsing happens here.
     */
    @SerializedName("product1SumAssured")
    private String totalSumAssured;

    @SerializedName("premiumAmount")
    private String premiumAmount;

    /**
     * Filled from the "button_option" array as a list of ButtonOption objects, and null if that
     * key is missing.
     */
    @SerializedName("button_option")
    private List<ButtonOption> buttonOption;

    public List<ButtonOption> getButtonOption() {
        return buttonOption;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public String getTotalSumAssured() {
        return totalSumAssured;
    }

    public void setTotalSumAssured(String totalSumAssured) {
        this.totalSumAssured = totalSumAssured;
    }

    public String getActionUrl() {
        return mActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        mActionUrl = actionUrl;
    }

    public String getBannerTitle() {
        return mBannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        mBannerTitle = bannerTitle;
    }

    public String getBannerUrl() {
        return mBannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        mBannerUrl = bannerUrl;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it directly gets a NullPointerException
     * when is_active was absent.
     */
    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean isActive) {
        mIsActive = isActive;
    }
}
