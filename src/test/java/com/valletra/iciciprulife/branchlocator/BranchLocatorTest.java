/*
 * Drives the branch locator screens under Robolectric against a local server, with the device's
 * position simulated. Before each test the fine-location permission is granted, a GPS fix is
 * injected and the branch table is emptied, so the map screen's first sync starts from nothing.
 * Tests that need stored rows insert them first through the same asynchronous database helper.
 * Every database call reports through a callback, and the tests poll with waitUntil until that
 * callback has stored a non-null value. Rows are read from the laid-out RecyclerView, so a screen
 * is made visible before its rows are read.
 */
package com.valletra.iciciprulife.branchlocator;

import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.branchlocator.db.BranchLocatorDBHelper;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.branchlocator.ui.BranchLocatorActivity;
import com.valletra.iciciprulife.branchlocator.ui.BranchLocatorListActivity;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.weldazo.MapView;
import com.weldazo.MapmyIndiaMapView;
import com.weldazo.util.GeoPoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The branch locator from a device in Pune (Deccan): the map screen with its sync, the search list and the
 * directions.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchLocatorTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before this class's tests, so the server the screens sync against is up before
        // any activity is built.
        server.StubServer.ensureStarted();
    }

    @Before
    public void inPune() {
        // Granted before any screen is built so the map screen finds it already granted; the
        // no-location test denies it again, which works because this method runs first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix carries the current time as its timestamp, as set just below.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5160);
        here.setLongitude(73.8420);
        here.setTime(System.currentTimeMillis());
        // Both the location switch and the GPS provider are turned on before the fix is simulated,
        // so a screen asking that provider has a position to get.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        // The wait below ends only when the helper's callback passes a non-null value, so the
        // table is known to be empty before a test builds any screen.
        AtomicReference<Object> done = new AtomicReference<>();
        new BranchLocatorDBHelper(RuntimeEnvironment.getApplication()).deleteAllBranchData(done::set);
        waitUntil(() -> done.get() != null);
    }

    @Test
    public void mapShowsTheNearestBranchesAndSearchesThroughTheList() {
        // visible() attaches and lays out the window, which row() needs:
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        BranchLocatorActivity map = Robolectric.buildActivity(BranchLocatorActivity.class).setup().visible().get();
        RecyclerView nearby = map.findViewById(R.id.actBranchLocator_rv);
        // With the table emptied in the setup, the sync downloads every branch and the list shows
        // all 18.
        waitUntil(() -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() == 18);
        assertEquals(18, stored().size()); // the full download
        // The first row is the nearest branch. At 18.5158, 73.841 it is about 0.02 km away
        // north-south and 0.1 km east-west from the fix at 18.5160, 73.8420, roughly 0.1 km in
        // all, which the row shows as 0 KM.
        assertEquals("Office 3, River Bank House, Deccan", row(nearby, 0, R.id.itemBranchAddress_txtLabel));
        assertEquals("0 KM", row(nearby, 0, R.id.itemBranchDistance_txtLabel));

        // Directions open the maps app's navigation.
        nearby.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDirections).performClick();
        // getNextStartedActivity takes the oldest unread started intent, so each started screen
        // must be read before the next one is expected.
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // The destination is the tapped branch's coordinates, not the device's position.
        assertEquals("google.navigation:q=18.5158,73.841&mode=d", directions.getDataString());

        EditText search = map.findViewById(R.id.actBranchLocator_edtSearch);
        search.setText("Mumbai");
        // IME_ACTION_SEARCH stands for the keyboard's search key; the typed text goes to the list
        // screen as its searchKeyword extra.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toList = shadowOf(map).getNextStartedActivity();
        assertEquals(BranchLocatorListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("Mumbai", toList.getStringExtra("searchKeyword"));

        // The list searches its own box; back brings the search to the map.
        BranchLocatorListActivity list = Robolectric.buildActivity(BranchLocatorListActivity.class, toList).setup().visible().get();
        ((EditText) list.findViewById(R.id.actBranchList_edtBranchList)).setText("Pune");
        list.onBackPressed();
        // The list returns code 101 with the text of its own box. The map then searches for
        // "Pune", not the "Mumbai" it sent.
        assertEquals(101, shadowOf(list).getResultCode());
        shadowOf(map).receiveResult(toList, 101, shadowOf(list).getResultIntent());
        // The Pune search leaves three branches, still sorted nearest first.
        waitUntil(() -> nearby.getAdapter().getItemCount() == 3);
        assertEquals("Office 3, River Bank House, Deccan", row(nearby, 0, R.id.itemBranchAddress_txtLabel));
    }

    @Test
    public void listSearchesDistrictOrStateNearestFirst() {
        AtomicReference<Object> done = new AtomicReference<>();
        // Three branches, two of them in Maharashtra; branch() copies the district into the
        // address, so the address label shows the district name.
        new BranchLocatorDBHelper(RuntimeEnvironment.getApplication()).insertBranchDataDetails(done::set, new ArrayList<>(List.of(
                branch("T1", "Thane", "Maharashtra", 19.19, 72.97, "2024-01-01"),
                branch("N1", "Nagpur", "Maharashtra", 21.15, 79.09, "2024-01-01"),
                branch("D1", "New Delhi", "Delhi", 28.63, 77.22, "2024-01-01"))));
        waitUntil(() -> done.get() != null);
        // Where the map screen last saw the device.
        SharedPrefs.setGeopoint(RuntimeEnvironment.getApplication(), new Gson().toJson(new GeoPoint(18.5204, 73.8567)));

        // The list measures distance from the saved geopoint, not from a live fix. From 18.5204,
        // 73.8567, Thane at 19.19, 72.97 is about 120 km away and Nagpur at 21.15, 79.09 about 620
        // km, so Thane comes first.
        BranchLocatorListActivity list = Robolectric.buildActivity(BranchLocatorListActivity.class,
                new Intent().putExtra("searchKeyword", "Maha")).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.actBranchLocator_rv);
        // Waits for at least two rows, then reads every one. Only the first two positions are
        // pinned, while the New Delhi check covers the whole list.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        List<String> districts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            districts.add(row(rows, i, R.id.itemBranchAddress_txtLabel));
        }
        // By state, nearest to Pune first; Delhi is not in Maharashtra.
        assertEquals(List.of("Thane", "Nagpur"), districts.subList(0, 2));
        // "Maha" matches the state, and Delhi's state does not start with it.
        assertTrue(!districts.contains("New Delhi"));

        ((EditText) list.findViewById(R.id.actBranchList_edtBranchList)).setText("New D");
        // Typing in the list's own box filters again without a new screen; "New D" matches only
        // the Delhi district.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("New Delhi", row(rows, 0, R.id.itemBranchAddress_txtLabel));

        // An empty search where no place is known for the saved location starts no search.
        BranchLocatorListActivity nowhere = Robolectric.buildActivity(BranchLocatorListActivity.class,
                new Intent().putExtra("searchKeyword", "")).setup().visible().get();
        // A null adapter means no result was ever put on the list.
        assertNull(((RecyclerView) nowhere.findViewById(R.id.actBranchLocator_rv)).getAdapter());
    }

    @Test
    public void withoutALocationTheMapStillShowsTheBranches() {
        // Denied after the setup's grant, so the map starts without access to a position.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BranchLocatorActivity map = Robolectric.buildActivity(BranchLocatorActivity.class).setup().visible().get();
        MapView mapView = ((MapmyIndiaMapView) map.findViewById(R.id.actBranchLocator_map)).getMapView();
        // Markers come from the synced branches and need no position, so all 18 appear.
        waitUntil(() -> markers(mapView) == 18);
        // the list gives each branch's distance, so it waits for a position
        assertNull(((RecyclerView) map.findViewById(R.id.actBranchLocator_rv)).getAdapter());
    }

    /**
     * Counts only overlays whose class has the simple name BranchMarker. Other overlays on the map
     * are left out, and renaming that class would make the count 0.
     */
    private static long markers(MapView mapView) {
        return mapView.getOverlays().stream().filter(o -> o.getClass().getSimpleName().equals("BranchMarker")).count();
    }

    @Test
    public void syncBringsOnlyTheChangesSinceTheLastOne() {
        // Stored: a stale copy of MUM003, last changed on 2024-04-01 as far as this device knows.
        AtomicReference<Object> done = new AtomicReference<>();
        // One stored row gives the sync a last-modified date to work from, so it asks only for
        // changes and does not fetch the whole list.
        new BranchLocatorDBHelper(RuntimeEnvironment.getApplication()).insertBranchDataDetails(done::set, new ArrayList<>(List.of(
                branch("MUM003", "Old Fort Address", "Maharashtra", 18.93, 72.83, "2024-04-01"))));
        waitUntil(() -> done.get() != null);

        Robolectric.buildActivity(BranchLocatorActivity.class).setup();
        // The server's branches changed on or after 2024-04-01: BLR002, PUN003, HYD001, LKO001.
        waitUntil(() -> stored().size() == 5);
        List<String> codes = new ArrayList<>();
        for (BranchLocatorResponse b : stored()) {
            codes.add(b.getBranchCode());
        }
        // Sorted because the table's row order is not part of what is checked.
        Collections.sort(codes);
        assertEquals(List.of("BLR002", "HYD001", "LKO001", "MUM003", "PUN003"), codes);
    }

    /**
     * Fills only the fields the tests read. The address is set to the district so list rows can be
     * matched by place name.
     */
    private static BranchLocatorResponse branch(String code, String district, String state, double lat, double lng, String modified) {
        BranchLocatorResponse b = new BranchLocatorResponse();
        b.setBranchCode(code);
        b.setLocDistrict(district);
        b.setLocState(state);
        b.setLocBranchAdd(district);
        b.setLatitude(lat);
        b.setLongitude(lng);
        b.setModifiedDate(modified);
        return b;
    }

    @SuppressWarnings("unchecked")
    private static List<BranchLocatorResponse> stored() {
        AtomicReference<Object> all = new AtomicReference<>();
        new BranchLocatorDBHelper(RuntimeEnvironment.getApplication()).getAllBranches(all::set);
        waitUntil(() -> all.get() != null);
        return (List<BranchLocatorResponse>) all.get();
    }

    /**
     * The position must be laid out on screen; otherwise findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
