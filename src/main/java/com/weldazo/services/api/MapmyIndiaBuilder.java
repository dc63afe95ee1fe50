package com.weldazo.services.api;

import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.utils.MapmyIndiaUtils;

/**
 * Base for service builders; the rest API key is read from the shared account manager at call
 * time, not stored in the builder.
 */
public abstract class MapmyIndiaBuilder {

    /**
     * Default base URL; subclasses may replace it through setBaseUrl.
     */
    protected String baseUrl = MapmyIndiaUtils.BASE_API_URL;
    protected String clientAppName;

    /**
     * Returns the rest API key held by {@link MapmyIndiaAccountManager}.
     *
     * @return the rest API key currently set
     */
    public String getRestApiKey() {
        return MapmyIndiaAccountManager.getInstance().getRestAPIKey();
    }

    /**
     * Gets the current base APIs URL.
     *
     * @return your current base URL used with the services
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientAppName(){
        return clientAppName;
    }

    public abstract <T extends MapmyIndiaBuilder> T setBaseUrl(String baseUrl);

    /**
     * Set the App/ClientName Information.
     *
     * @return this builder
     */
    public abstract <T extends MapmyIndiaBuilder> T setClientAppName(String clientAppName);
    /**
     * Build the parent service class.
     *
     * @return the built service
     */
    public abstract Object build();


    /**
     * Throws a {@link ServicesException} if the given rest API key is not valid.
     *
     * @param accessToken for checking
     */
    protected void validateAccessToken(String accessToken) {
        // Throws an unchecked ServicesException, so build can fail at runtime when the key is
        // rejected.
        if (!MapmyIndiaUtils.isAccessTokenValid(accessToken)) {
            throw new ServicesException("Using MapmyIndia Services requires setting a valid rest API key.");
        }
    }
}
