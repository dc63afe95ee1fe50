/*
 * Calls the map-ready callback after the map view's first global layout, then removes itself so
 * later layouts do not call it again.
 */
package com.weldazo;

import android.view.ViewTreeObserver;

/**
 * Waits for the map's first layout, then tells the MapmyIndiaMapView's OnMapReadyCallback once.
 */
class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final MapmyIndiaMapView mapmyIndiaMapView;

    MapLayoutListener(MapmyIndiaMapView mapmyIndiaMapView) {
        this.mapmyIndiaMapView = mapmyIndiaMapView;
    }

    @Override
    public void onGlobalLayout() {
        MapView mapView = mapmyIndiaMapView.getMapView();
        // With no map view yet, the listener stays registered and runs again on the next layout.
        if (mapView == null) return;
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (mapmyIndiaMapView.getOnMapReadyCallback() != null) {
            mapmyIndiaMapView.getOnMapReadyCallback().onMapReady();
        }
    }
}
