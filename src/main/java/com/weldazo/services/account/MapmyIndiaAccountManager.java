/*
 * Keeps one process-wide set of account settings: API keys, client credentials, a public key, an
 * expiry time, style and URL flags, an access token and a region. The single instance is reached
 * through getInstance, and plain getters and setters read and write its fields without validation.
 * Network code reads the token and region on each request, so a change applies to requests sent
 * afterwards.
 */
package com.weldazo.services.account;

public class MapmyIndiaAccountManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, and the private
     * constructor keeps it the only instance.
     */
    private static final MapmyIndiaAccountManager ourInstance = new MapmyIndiaAccountManager();

    private String restAPIKey;
    private String mapSDKKey;

    private String atlasClientId;
    private String atlasClientSecret;
    private String atlasGrantType;
    private String atlasAPIVersion;
    private String rawPublicKey;

    private long keyExpirationTime;

    /**
     * Both flags start true until a setter changes them.
     */
    private boolean usingRasterStyle = true;
    private boolean allowOtherUrls = true;

    /**
     * Token and region stay null until set; a null region makes RegionInterceptor send requests
     * unchanged.
     */
    private String accessToken = null;
    private String region = null;

    public static MapmyIndiaAccountManager getInstance() {
        return ourInstance;
    }

    private MapmyIndiaAccountManager() {
    }

    public String getRestAPIKey() {
        return restAPIKey;
    }

    public void setRestAPIKey(String restAPIKey) {
        this.restAPIKey = restAPIKey;
    }

    public String getMapSDKKey() {
        return mapSDKKey;
    }

    public void setMapSDKKey(String mapSDKKey) {
        this.mapSDKKey = mapSDKKey;
    }

    public String getAtlasClientId() {
        return atlasClientId;
    }

    public void setAtlasClientId(String atlasClientId) {
        this.atlasClientId = atlasClientId;
    }

    public String getAtlasClientSecret() {
        return atlasClientSecret;
    }

    public void setAtlasClientSecret(String atlasClientSecret) {
        this.atlasClientSecret = atlasClientSecret;
    }

    public String getAtlasGrantType() {
        return atlasGrantType;
    }

    public void setAtlasGrantType(String atlasGrantType) {
        this.atlasGrantType = atlasGrantType;
    }

    public String getRawPublicKey() {
        return rawPublicKey;
    }

    public void setRawPublicKey(String rawPublicKey) {
        this.rawPublicKey = rawPublicKey;
    }

    public long getKeyExpirationTime() {
        return keyExpirationTime;
    }

    public void setKeyExpirationTime(long keyExpirationTime) {
        this.keyExpirationTime = keyExpirationTime;
    }

    public boolean isUsingRasterStyle() {
        return usingRasterStyle;
    }

    public void setUsingRasterStyle(boolean usingRasterStyle) {
        this.usingRasterStyle = usingRasterStyle;
    }

    public boolean isAllowOtherUrls() {
        return allowOtherUrls;
    }

    public void setAllowOtherUrls(boolean allowOtherUrls) {
        this.allowOtherUrls = allowOtherUrls;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Takes Region codes such as "btn"; passing Region.REGION_DEFAULT, which is null, turns the
     * region parameter off.
     */
    public void setRegion(String region) {
        this.region = region;
    }
}
