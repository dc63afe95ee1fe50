package com.weldazo.services.utils;

import com.mapbox.core.utils.TextUtils;

/**
 * This class contains static utility methods used within the MapmyIndia SDK.
 */
public final class MapmyIndiaUtils {

  public static final String BASE_API_URL = System.getProperty("ipru.server.url", "http://localhost:8089") + "/advancedmaps/v1/";

  private MapmyIndiaUtils() {
    // Class shouldn't be constructed.
  }

  /**
   * Validate if access token exists.
   *
   * @param accessToken Access token
   * @return true, if access token is valid, or otherwise
   */
  public static boolean isAccessTokenValid(String accessToken) {
    return !TextUtils.isEmpty(accessToken);
  }
}
