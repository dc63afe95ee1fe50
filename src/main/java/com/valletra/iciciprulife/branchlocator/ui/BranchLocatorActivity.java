/*
 * Runs a map-and-list branch screen through a presenter, which answers through the View callbacks
 * here. onCreate builds the map with a user-location overlay fed by a GPS provider and restores
 * the last saved position. Online, it then starts a sync; offline, it queries the stored branches
 * directly. Each later trigger (a new fix, a returned search or a finished sync) calls
 * getBranchListForMap with the current searchKeyword. The results get distances from geoPoint, are
 * sorted, and replace the branch markers and the list. geoPoint, searchKeyword and shownBranches
 * are the state those paths share.
 */
package com.valletra.iciciprulife.branchlocator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.branchlocator.adapter.BranchLocatorRvAdapter;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.weldazo.MapView;
import com.weldazo.MapmyIndiaMapView;
import com.weldazo.layers.Overlay;
import com.weldazo.layers.UserLocationOverlay;
import com.weldazo.layers.location.GpsLocationProvider;
import com.weldazo.layers.location.IMyLocationConsumer;
import com.weldazo.layers.location.IMyLocationProvider;
import com.weldazo.util.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The branch map: follows the device's location, brings the stored branches up to date with the
 * server (all of them the first time, the changes since the last sync after that) and shows the
 * branches nearest first, on the map and in a list. A search opens BranchLocatorListActivity, whose
 * searchKeyword comes back here to filter the map; a row's directions open the maps app.
 */
public class BranchLocatorActivity extends BaseActivity implements BranchLocatorContract.View,
        BranchLocatorRvAdapter.ListItemClickListener, IMyLocationConsumer {

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult match on to tell the
     * search screen's reply from the permission prompt's.
     */
    private static final int REQUEST_SEARCH = 100;
    private static final int REQUEST_LOCATION = 102;

    /**
     * Filled only through setPresenter; the presenter calls at the end of onCreate need it set by
     * then.
     */
    private BranchLocatorContract.Presenter presenter;
    private EditText actBranchLocator_edtSearch;
    private RecyclerView actBranchLocator_rv;
    private MapView mMapView;
    private GpsLocationProvider locationProvider;
    private UserLocationOverlay mLocationOverlay;
    /**
     * Last known device position, null until one is restored or a fix arrives; it drives the
     * distance sort and whether the list is shown at all.
     */
    private GeoPoint geoPoint;
    /**
     * City part of the last returned search; empty means no filter and no recentring on a branch.
     */
    private String searchKeyword = "";
    /**
     * The branches now on the map and in the list, in display order, so a row position indexes it
     * directly.
     */
    private ArrayList<BranchLocatorResponse> shownBranches = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_locator);
        // The new presenter is not kept from this expression; the field is filled by setPresenter,
        // which has to have run before the presenter calls below.
        new BranchLocatorPresenter(this, this);
        actBranchLocator_edtSearch = findViewById(R.id.actBranchLocator_edtSearch);
        actBranchLocator_rv = findViewById(R.id.actBranchLocator_rv);
        MapmyIndiaMapView mapmyIndiaMapView = findViewById(R.id.actBranchLocator_map);
        mapmyIndiaMapView.showZoomButtons(true);
        mapmyIndiaMapView.showCurrentLocationButton(true);
        mMapView = mapmyIndiaMapView.getMapView();

        locationProvider = new GpsLocationProvider(this);
        // Registered as secondary consumer so fixes from the provider also reach onLocationChanged
        // here.
        locationProvider.setSecondaryConsumer(this);
        mLocationOverlay = new UserLocationOverlay(locationProvider, mMapView);
        mMapView.getOverlays().add(mLocationOverlay);
        // Restores the position saved at the last fix so branches can be sorted before a new fix;
        // when nothing usable is stored geoPoint stays null.
        geoPoint = new Gson().fromJson(SharedPrefs.getGeoPint(this), GeoPoint.class);

        setOnEnterClickListener(actBranchLocator_edtSearch, new OnEnterClickListener() {
            @Override
            public void onEnterClicked() {
                Intent intent = new Intent(BranchLocatorActivity.this, BranchLocatorListActivity.class);
                intent.putExtra("searchKeyword", actBranchLocator_edtSearch.getText().toString().trim());
                startActivityForResult(intent, REQUEST_SEARCH);
            }
        });

        // Location starts now only if fine location is already granted; otherwise it waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
        // Online, the presenter syncs first and the query runs from setBranchListDataToView;
        // offline, the stored branches are queried straight away.
        if (isInternetOn()) {
            presenter.getBranchListFromDatabase();
        } else {
            presenter.getBranchListForMap(searchKeyword);
        }
    }

    private void startLocation() {
        mLocationOverlay.enableMyLocation();
        // Pushes the last known fix into the provider as if it were new, so the map can centre
        // without waiting for a fresh update; with none, nothing happens until one arrives.
        Location last = locationProvider.getLastBestLocation(0);
        if (last != null) {
            locationProvider.onLocationChanged(last);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are asked for, but only the first result, fine location, is checked; an
        // empty result array, as from a cancelled prompt, leaves location off.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /** A fix inside the service area; null when the device is outside it. */
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        if (location != null) {
            // Each fix is saved for the next start, recentres the map and re-runs the query, so
            // distances and order follow the new position.
            geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
            SharedPrefs.setGeopoint(this, new Gson().toJson(geoPoint));
            mMapView.setCenter(geoPoint);
            presenter.getBranchListForMap(searchKeyword);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 with data is taken; a back press or any other code leaves the
        // search unchanged.
        if (requestCode == REQUEST_SEARCH && resultCode == 101 && data != null) {
            String keyword = data.getStringExtra("searchKeyword");
            actBranchLocator_edtSearch.setText(keyword);
            // "City, State" is searched by the city, as the list screen does.
            searchKeyword = keyword == null ? "" : keyword.split(",")[0].trim();
            presenter.getBranchListForMap(searchKeyword);
        }
    }

    /** The sync is done: show the stored branches for the current search. */
    @Override
    public void setBranchListDataToView(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
        presenter.getBranchListForMap(searchKeyword);
    }

    /**
     * Branches matching the search, given their distance from the device and sorted nearest first;
     * with no known position they are shown in stored order.
     */
    @Override
    public void setBranchListSearchForNearby(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
        if (branchLocatorResponseArrayList == null) {
            return;
        }
        if (geoPoint != null) {
            for (BranchLocatorResponse response : branchLocatorResponseArrayList) {
                // The distance is rounded to a whole number, so 1.4 and 1.6 become 1 and 2, while
                // 2.4 and 1.6 both become 2 and tie.
                response.setDistance((int) Math.round(AppUtils.distance(geoPoint.getLatitude(), geoPoint.getLongitude(),
                        response.getLatitude(), response.getLongitude(), "K")));
            }
            // Sorts the passed list in place; Collections.sort is stable, so branches with equal
            // rounded distances keep their stored order.
            Collections.sort(branchLocatorResponseArrayList, new Comparator<BranchLocatorResponse>() {
                @Override
                public int compare(BranchLocatorResponse a, BranchLocatorResponse b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        setBranchListOnMap(branchLocatorResponseArrayList);
    }

    @Override
    public void setBranchListOnMap(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
        shownBranches = branchLocatorResponseArrayList;
        // Walks backwards so a removal does not shift indices still to be checked; only branch
        // markers go, so the user-location overlay stays.
        for (int i = mMapView.getOverlays().size() - 1; i >= 0; i--) {
            if (mMapView.getOverlays().get(i) instanceof BranchMarker) {
                mMapView.getOverlays().remove(i);
            }
        }
        for (BranchLocatorResponse response : shownBranches) {
            mMapView.getOverlays().add(new BranchMarker(new GeoPoint(response.getLatitude(), response.getLongitude()),
                    response.getLocBranchAdd()));
        }
        // With a search in force the map moves to the first match, which is the nearest when
        // geoPoint is known; with no search it stays on the device position.
        if (!shownBranches.isEmpty() && !searchKeyword.isEmpty()) {
            mMapView.setCenter(new GeoPoint(shownBranches.get(0).getLatitude(), shownBranches.get(0).getLongitude()));
        }
        // The list rows show each branch's distance, so the list waits for a known position.
        actBranchLocator_rv.setAdapter(geoPoint == null ? null : new BranchLocatorRvAdapter(this, shownBranches, geoPoint, "ListScreen", this));
    }

    @Override
    public void setDataToAdapter(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList) {
        // Goes through the same distance sort, so both presenter callbacks show branches the same
        // way.
        setBranchListSearchForNearby(branchLocatorResponseArrayList);
    }

    @Override
    public void onItemClick(int position) {
    }

    /** Driving directions to the branch in the maps app. */
    @Override
    public void onDirectionClick(int position) {
        // The position comes from the adapter built on shownBranches, so it indexes the same list.
        BranchLocatorResponse branch = shownBranches.get(position);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + branch.getLatitude() + "," + branch.getLongitude() + "&mode=d"));
        // setPackage sends the navigation URI only to the maps app instead of offering a chooser.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    @Override
    public void setPresenter(BranchLocatorContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(messageId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    /** A branch's place on the map. */
    static class BranchMarker extends Overlay {
        /**
         * Filled from each branch's coordinates and address in setBranchListOnMap, which also
         * clears these by type.
         */
        final GeoPoint point;
        final String title;

        BranchMarker(GeoPoint point, String title) {
            this.point = point;
            this.title = title;
        }
    }
}
