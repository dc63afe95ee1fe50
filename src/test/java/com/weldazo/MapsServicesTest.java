/*
 * Calls the maps SDK's text search, reverse geocode, distance and beacon services against the
 * local server. The text search starts without an access token, so it must obtain one with the
 * client credentials set on the account manager singleton before it can succeed. The distance test
 * checks exact metre and second values, and the beacon test checks that a start with no token is
 * refused and leaves nothing running.
 */
package com.weldazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.mapbox.geojson.Point;
import com.weldazo.beacon.MapmyIndiaBeacon;
import com.weldazo.beacon.MapmyIndiaBeaconException;
import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.PlaceResponse;
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.weldazo.services.api.distance.legacy.MapmyIndiaDistanceLegacy;
import com.weldazo.services.api.distance.legacy.model.LegacyDistanceResponse;
import com.weldazo.services.api.nearby.model.NearbyAtlasResult;
import com.weldazo.services.api.reversegeocode.MapmyIndiaReverseGeoCode;
import com.weldazo.services.api.textsearch.MapmyIndiaTextSearch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/** The maps SDK's services against the maps stand-in, with the keys IpruApplication sets. */
@RunWith(RobolectricTestRunner.class)
public class MapsServicesTest {

    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    /** The README's example: the search is refused 401, fetches a token, repeats; then a reverse geocode. */
    @Test
    public void textSearchGetsTokenAndReverseGeocodeFindsNearestPlace() {
        MapmyIndiaAccountManager account = MapmyIndiaAccountManager.getInstance();
        // Clearing the singleton's token forces the token fetch, whatever an earlier test left
        // behind.
        account.setAccessToken(null);
        account.setAtlasClientId("ipru-maps-client");
        account.setAtlasClientSecret("ipru-maps-secret-7341");
        account.setAtlasGrantType("client_credentials");

        Response<AutoSuggestAtlasResponse> found = new MapmyIndiaTextSearch.Builder<>()
                .setQuery("insurance branch mumbai").setLocation(19.07, 72.87).build().executeCall();
        assertEquals(200, found.code());
        // A token was stored during the retry.
        assertNotNull(account.getAccessToken());
        List<NearbyAtlasResult> places = found.body().getResults();
        assertEquals(2, places.size());
        assertEquals("IPRU01", places.get(0).getELoc());
        // The results come nearest first, 612 before 7814.
        assertEquals(612, places.get(0).getDistance());
        assertEquals("IPRU02", places.get(1).getELoc());
        assertEquals(7814, places.get(1).getDistance());

        Response<PlaceResponse> here = new MapmyIndiaReverseGeoCode.Builder<>()
                .setLocation(18.52, 73.85).build().executeCall();
        assertEquals("Fergusson College Road, Shivajinagar, Pune, Maharashtra 411005",
                here.body().getResults().get(0).getPlaceAddress());
    }

    /** Mumbai (BKC) to Pune (Shivajinagar): metres and seconds at 40 km/h. */
    @Test
    public void distanceBetweenTwoPoints() {
        // Point.fromLngLat takes longitude first, so 72.8660 and 73.8478 are the east coordinates.
        Response<LegacyDistanceResponse> r = new MapmyIndiaDistanceLegacy.Builder<>()
                .setCenter(Point.fromLngLat(72.8660, 19.0660))
                .setCoordinates(Collections.singletonList(Point.fromLngLat(73.8478, 18.5236)))
                .build().executeCall();
        LegacyDistanceResponse.Result result = r.body().getResults().get(0);
        assertEquals(1, result.getRank());
        // At 40 km/h, 11.11 m/s, 119661 m takes 119661 / 11.11 ≈ 10769.5 s, which appears as
        // 10769.
        assertEquals(119661, result.getDistance(), 0);
        assertEquals(10769, result.getDuration(), 0);
    }

    @Test
    public void beaconRefusedWithoutToken() {
        Application app = RuntimeEnvironment.getApplication();
        // No beacon token has been set, so startBeacon must throw the beacon exception.
        MapmyIndiaBeacon beacon = MapmyIndiaBeacon.getInstance(app);
        try {
            beacon.startBeacon(MapmyIndiaBeacon.TrackingProfile.PEOPLE);
            fail("started without a beacon token");
        } catch (MapmyIndiaBeaconException expected) {
        }
        // The refused start leaves the beacon stopped and starts no service.
        assertFalse(beacon.isStarted());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
