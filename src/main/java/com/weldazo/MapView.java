package com.weldazo;

import android.content.Context;
import android.view.View;

import com.weldazo.layers.Overlay;
import com.weldazo.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the map renderer: a plain View that keeps the map's zoom level and overlays and
 * draws nothing of its own.
 */
public class MapView extends View {

    public static final int MIN_ZOOM = 4;
    public static final int MAX_ZOOM = 18;

    private final List<Overlay> overlays = new ArrayList<>();
    private int zoom = MIN_ZOOM;

    public MapView(Context context) {
        super(context);
    }

    public void setZoom(int zoom) {
        // Clamped to MIN_ZOOM..MAX_ZOOM, e.g. 25 becomes 18 and 0 becomes 4.
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        invalidate();
    }

    public boolean canZoomIn() {
        return zoom < MAX_ZOOM;
    }

    public boolean canZoomOut() {
        return zoom > MIN_ZOOM;
    }

    public boolean zoomIn() {
        // Returns false, with no redraw, when already at MAX_ZOOM.
        if (!canZoomIn()) return false;
        setZoom(zoom + 1);
        return true;
    }

    public boolean zoomOut() {
        if (!canZoomOut()) return false;
        setZoom(zoom - 1);
        return true;
    }

    public void setCenter(GeoPoint center) {
        invalidate();
    }

    /**
     * The live list, not a copy. Overlays added to it are detached and cleared by onDetach.
     */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** Lets each overlay release what it holds (e.g. location updates), then drops them. */
    public void onDetach() {
        for (Overlay overlay : overlays) {
            // Detached before the clear, so each overlay still gets this map.
            overlay.onDetach(this);
        }
        overlays.clear();
    }
}
