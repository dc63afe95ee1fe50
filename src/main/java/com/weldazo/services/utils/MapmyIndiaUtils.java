package com.weldazo.services.utils;

import com.mapbox.core.utils.TextUtils;

/**
 * This class contains static utility methods used within the MapmyIndia SDK.
 */
public final class MapmyIndiaUtils {

  public static final String BASE_API_URL = "https://apis.mapmyindia.com/advancedmaps/v1/";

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
