package com.weldazo.layers;

import com.weldazo.MapView;

/**
 * Something shown on top of the map. MapView.onDetach calls onDetach on each overlay.
 */
public abstract class Overlay {

    /**
     * Does nothing by default. Subclasses override it to release what they hold.
     */
    public void onDetach(MapView mapView) {
    }
}
