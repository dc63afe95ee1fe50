/*
 * Banner placements, each mapped by BannerHelper to its own Remote Config keys.
 */
package com.valletra.iciciprulife.banner;

public enum BannerName {
    DASHBOARD,
    STATEMENT,
    PAYMENT,
    LOGOUT,
}
