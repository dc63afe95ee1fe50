package com.weldazo.services.api.distance.legacy;

/**
 * Route and vehicle types for use in legacy Distance requests.
 */
public class DistanceLegacyCriteria {

    /**
     * Calculates the quickest route between coordinates.
     *
     * @see MapmyIndiaDistanceLegacy.Builder#setRouteType(int)
     */
    public static final int ROUTE_TYPE_QUICKEST = 0;

    /**
     * Calculates the shortest route between coordinates.
     *
     * @see MapmyIndiaDistanceLegacy.Builder#setRouteType(int)
     */
    public static final int ROUTE_TYPE_SHORTEST = 1;

    /**
     * Calculates route suitable for passenger vehicles.
     *
     * @see MapmyIndiaDistanceLegacy.Builder#setVehicleType(int)
     */
    public static final int VEHICLE_TYPE_PASSENGER = 0;

    /**
     * Calculates route suitable for taxi or other for hire vehicles.
     *
     * @see MapmyIndiaDistanceLegacy.Builder#setVehicleType(int)
     */
    public static final int VEHICLE_TYPE_TAXI = 1;
}
