/*
 * Wraps a MapView in a RelativeLayout and lays a logo, a vertical zoom-in/zoom-out column and a
 * current-location button over it, all built in code at construction. Every control sends its
 * clicks to onClick, which either zooms the shared mapView and refreshes which zoom buttons stay
 * enabled, or recenters the map on the user's location. The controls start hidden and are shown
 * through showZoomButtons and showCurrentLocationButton, which find them by fixed ids. Once the
 * view leaves the window, mapView is detached and set to null, so later clicks do nothing. Calls
 * that remove child views are overridden to do nothing.
 */
package com.weldazo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldazo.layers.Overlay;
import com.weldazo.layers.UserLocationOverlay;
import com.weldazo.util.BitmapProvider;
import com.weldazo.util.BoundingBoxE6;

public class MapmyIndiaMapView extends RelativeLayout implements View.OnClickListener {

    private static final String logTag = null;
    /* This allows to identify buttons */
    private static final int ZOOM_IN_ID = 0;
    /**
     * These ids serve as setId values, as switch labels in onClick and as findViewById keys, so
     * each must stay distinct from the others.
     */
    private static final int ZOOM_OUT_ID = 1;
    private static final int CURRENT_LOCATION_ID = 3;
    private static final int ZOOM_CONTROLS_ID = 4;
    private static final int DEFAULT_DURATION = 100;
    /**
     * Logo height in density-independent pixels; init scales it to real pixels.
     */
    private static final int ICON_SIZE_DP = 24;
    /**
     * Stays null in edit mode and becomes null after detach, which is why onClick checks it before
     * every use.
     */
    MapView mapView;

    OnMapReadyCallback mapReadyCallback;

    static {
        MapmyIndiaMapView.class.getSimpleName();
    }

    public OnMapReadyCallback getOnMapReadyCallback() {
        return mapReadyCallback;
    }

    public void setOnMapReadyCallback(OnMapReadyCallback mapReadyCallback) {
        this.mapReadyCallback = mapReadyCallback;
    }

    /**
     * All three constructors pass their arguments to the matching RelativeLayout constructor and
     * then run the same init.
     */
    public MapmyIndiaMapView(Context context) {
        super(context);
        init();
    }

    public MapmyIndiaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapmyIndiaMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared setup called from all the overloaded constructors.
     */
    @SuppressWarnings("deprecation")
    private void init() {

        // Prevent rendering map in the Visual Editor tool
        if (!isInEditMode()) {

            // The map is added first so that the logo and buttons, added after it, are drawn on
            // top of it.
            mapView = new MapView(getContext());

            super.addView(mapView);

            // Starts the map at zoom level 6.
            mapView.setZoom(6);

            // An ImageButton with clicks and focus turned off and a transparent background, so it
            // shows only the logo bitmap.
            ImageView logoImageView = new ImageButton(getContext());
            Bitmap logoBitmap = BitmapProvider.getInstance(getContext()).getLogoBitmap();
            logoImageView.setImageBitmap(logoBitmap);
            logoImageView.setClickable(false);
            logoImageView.setBackgroundResource(android.R.color.transparent);
            logoImageView.setFocusable(false);
            // Converts 24 dp to pixels; at a density of 2.0 this gives h = 48.
            int h = (int) (ICON_SIZE_DP * getResources().getDisplayMetrics().density);
            LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
            lp1.addRule(ALIGN_PARENT_BOTTOM);
            lp1.addRule(ALIGN_PARENT_RIGHT, TRUE);
            // The bottom margin is two thirds of h and the right margin is half of it: with h =
            // 48, (48 << 1) / 3 = 96 / 3 = 32 px and 48 / 2 = 24 px.
            lp1.bottomMargin = (h << 1) / 3;
            lp1.rightMargin = h / 2;
            super.addView(logoImageView, lp1);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // One LinearLayout params object is shared by both buttons inside the vertical column.
            LinearLayout.LayoutParams buttonLayoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Pins the zoom column to the right edge, centred vertically.
            lp.addRule(ALIGN_PARENT_RIGHT, TRUE);
            lp.addRule(CENTER_VERTICAL, TRUE);

            Button zoomInButton = new Button(getContext());
            zoomInButton.setText("zoomIn");
            zoomInButton.setId(ZOOM_IN_ID);
            zoomInButton.setLayoutParams(buttonLayoutParam);

            Button zoomOutButton = new Button(getContext());
            zoomOutButton.setText("zoomOut");
            zoomOutButton.setId(ZOOM_OUT_ID);
            zoomOutButton.setLayoutParams(buttonLayoutParam);

            LinearLayout zoomButtonLayout = new LinearLayout(getContext());
            zoomButtonLayout.setOrientation(LinearLayout.VERTICAL);
            // The column needs an id so that the BELOW rule for the current-location button can
            // refer to it.
            zoomButtonLayout.setId(ZOOM_CONTROLS_ID);
            zoomButtonLayout.addView(zoomInButton);
            zoomButtonLayout.addView(zoomOutButton);

            super.addView(zoomButtonLayout, lp);

            LayoutParams lpCurLoc = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpCurLoc.addRule(ALIGN_PARENT_RIGHT, TRUE);
            // This margin is 40 raw pixels and is not scaled by screen density.
            lpCurLoc.topMargin = 40;
            // Places the current-location button under the zoom column, also aligned to the right
            // edge.
            lpCurLoc.addRule(BELOW, zoomButtonLayout.getId());

            Button currentLocButton = new Button(getContext());
            currentLocButton.setText("CL");
            currentLocButton.setId(CURRENT_LOCATION_ID);
            super.addView(currentLocButton, lpCurLoc);

            /* Register the buttons to listen to click events */
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
            currentLocButton.setOnClickListener(this);

            // Both controls start GONE; these calls must come after the views are added, because
            // they look the views up by id.
            showCurrentLocationButton(false);
            showZoomButtons(false);

            // Registers a MapLayoutListener, given this view, to receive the map's global layout
            // events.
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this));

        }
    }

    /**
     * Builds the same zoom column and current-location button as init, with the same ids, layout
     * rules and click listener.
     */
    private void addControlButtons() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams buttonLayoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT, TRUE);
        lp.addRule(CENTER_VERTICAL, TRUE);

        Button zoomInButton = new Button(getContext());
        zoomInButton.setText("zoomIn");
        zoomInButton.setId(ZOOM_IN_ID);
        zoomInButton.setLayoutParams(buttonLayoutParam);

        Button zoomOutButton = new Button(getContext());
        zoomOutButton.setText("zoomOut");
        zoomOutButton.setId(ZOOM_OUT_ID);
        zoomOutButton.setLayoutParams(buttonLayoutParam);

        LinearLayout zoomButtonLayout = new LinearLayout(getContext());
        zoomButtonLayout.setOrientation(LinearLayout.VERTICAL);
        zoomButtonLayout.setId(ZOOM_CONTROLS_ID);
        zoomButtonLayout.addView(zoomInButton);
        zoomButtonLayout.addView(zoomOutButton);

        super.addView(zoomButtonLayout, lp);

        LayoutParams lpCurLoc = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCurLoc.addRule(ALIGN_PARENT_RIGHT, TRUE);
        lpCurLoc.topMargin = 40;
        lpCurLoc.addRule(BELOW, zoomButtonLayout.getId());

        Button currentLocButton = new Button(getContext());
        currentLocButton.setText("CL");
        currentLocButton.setId(CURRENT_LOCATION_ID);
        super.addView(currentLocButton, lpCurLoc);

        /* Register the buttons to listen to click events */
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        currentLocButton.setOnClickListener(this);
    }

    public void showZoomButtons(boolean enabled){
        // The column is looked up by ZOOM_CONTROLS_ID, so both buttons hide or show together; GONE
        // also takes the column out of layout.
        findViewById(ZOOM_CONTROLS_ID).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void showCurrentLocationButton(boolean enabled){
        findViewById(CURRENT_LOCATION_ID).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null in edit mode and after the view has been detached.
     */
    public MapView getMapView() {
        return this.mapView;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        // Detaches the map and drops the reference; the null checks in onClick depend on this.
        if (this.mapView != null) {
            this.mapView.onDetach();
            this.mapView = null;
        }
        /* NOTE: Remove the reference to possible large objects, like here the map view. */
        Runtime.getRuntime().gc();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ZOOM_IN_ID: {
                if (this.mapView != null) {
                    this.mapView.zoomIn();
                    // After each step every button is enabled only while a further step is
                    // possible. For example, reaching the maximum zoom disables zoom-in and
                    // re-enables zoom-out.
                    v.setEnabled(this.mapView.canZoomIn());
                    findViewById(ZOOM_OUT_ID).setEnabled(this.mapView.canZoomOut());
                }
                break;
            }
            case ZOOM_OUT_ID: {
                if (this.mapView != null) {
                    this.mapView.zoomOut();
                    v.setEnabled(this.mapView.canZoomOut());
                    findViewById(ZOOM_IN_ID).setEnabled(this.mapView.canZoomIn());
                }
                break;
            }
            case CURRENT_LOCATION_ID:
                if (this.mapView != null) {
                    // Scans every overlay and recenters only for a UserLocationOverlay that has
                    // location enabled, a known position, and a position inside SUPPORTED_AREA;
                    // otherwise the map is left as it is. If several overlays qualify, the last
                    // one in the list sets the center.
                    for (Overlay overlay : this.mapView.getOverlays()) {
                        if (overlay instanceof UserLocationOverlay) {
                            final UserLocationOverlay userLocationOverlay = (UserLocationOverlay) overlay;
                            if (userLocationOverlay.isMyLocationEnabled() && userLocationOverlay.getMyLocation() != null) {
                                if (BoundingBoxE6.SUPPORTED_AREA.contains(userLocationOverlay.getMyLocation())) {
                                    mapView.setCenter(userLocationOverlay.getMyLocation());
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    public Button getZoomInButton() {
        // Found by id, so in edit mode, where init creates no buttons, this and the other button
        // getters return null.
        return (Button) findViewById(ZOOM_IN_ID);
    }

    /**
     * Retrieves the {@link Button} used to zoom out.
     *
     * @return the {@link Button} to zoom out
     */
    public Button getZoomOutButton() {
        return (Button) findViewById(ZOOM_OUT_ID);
    }

    public Button getCurrentLocationButton() {
        return (Button) findViewById(CURRENT_LOCATION_ID);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    // Child views of this layout cannot be removed.
    @Override
    public void removeAllViews() {
    }

    @Override
    public void removeView(View view) {
    }

    @Override
    public void removeViewAt(int index) {
    }

    @Override
    public void removeViews(int start, int count) {
    }

    /**
     * Callback with no arguments that callers register through setOnMapReadyCallback.
     */
    public interface OnMapReadyCallback {
        void onMapReady();
    }
}
