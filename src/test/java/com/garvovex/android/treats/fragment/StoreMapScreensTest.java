/*
 * Robolectric tests of the store map screen for a treat, with the signed-in user's device placed
 * in Melbourne. setUp starts the server, enables GPS and plants the last known fix. open and
 * openKnown build StoreMapActivity with a treat id and a flag for opening on the store list, then
 * wait for the first marker. Helper methods advance the main looper and read the GoogleMap camera,
 * the info window adapter (through reflection), marker views, list rows and detail texts. Each
 * test opens the map, clicks or presses back, then asserts what is visible and which intents were
 * started.
 */
package com.garvovex.android.treats.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.StoreMapActivity;
import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.android.treats.util.IntentHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.TreatsServer;

import static com.garvovex.android.treats.activity.ScreenTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store map of a treat from the back-end stand-in, for its registered user standing in
 * Melbourne: the map, the list of the treat's stores and a store's details.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreMapScreensTest {
    /**
     * Device coordinates; the my-location test expects the camera to land on them within 1e-4
     * degrees.
     */
    static final double LATITUDE = -37.8136;
    static final double LONGITUDE = 144.9631;

    StoreMapActivity activity;
    StoreMapFragment map;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(TreatsServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location melbourne = new Location(LocationManager.GPS_PROVIDER);
        melbourne.setLatitude(LATITUDE);
        melbourne.setLongitude(LONGITUDE);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // The provider is enabled as well as given a last fix, so the map sees GPS both as
        // available and as already located.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, melbourne);
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /**
     * Opens the store map of a treat that the app knows, as the treat's details would, once the
     * server has sent the treat's stores.
     */
    void open(int treatId, boolean openList) throws Exception {
        // RxJava's single() fails unless exactly one item is emitted, so a fetch that yields
        // nothing or several items breaks the test here.
        KnownTreats.repository().fetchTreat(treatId).toBlocking().single();
        openKnown(treatId, openList);
    }

    void openKnown(int treatId, boolean openList) throws Exception {
        activity = Robolectric.buildActivity(StoreMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreMapActivity.class)
                        .putExtra("_treat_id", treatId).putExtra("_open_store_list", openList))
                .setup().get();
        map = (StoreMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_container);
        // Waits only for the first marker; tests that need every marker wait again for the full
        // count.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return map.markers.size() > 0;
            }
        });
    }

    /** As ScreenTests.waitFor, letting the screen's frames (layout) run too. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Five-second deadline. Each round advances the main looper by 20 ms of scheduler time, so
        // posted frames and layout run. It then checks the condition and sleeps 10 ms of real time
        // so background threads can progress.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        // One last check after the deadline, so a condition that turned true at the very end still
        // passes; otherwise the assertion fails with the message.
        assertTrue("condition not met in time", condition.call());
    }

    GoogleMap googleMap() {
        // A one-element array lets the anonymous callback hand the map back to this method.
        final GoogleMap[] result = new GoogleMap[1];
        map.mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override public void onMapReady(GoogleMap googleMap) {
                result[0] = googleMap;
            }
        });
        // Idling runs the posted onMapReady; if it was not delivered, result[0] stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    void assertCameraAt(double latitude, double longitude) {
        LatLng target = googleMap().getCameraPosition().target;
        assertEquals(latitude, target.latitude, 1e-4);
        assertEquals(longitude, target.longitude, 1e-4);
    }

    /** The name and address in the marker's info window. */
    String infoWindow(int venueId) throws Exception {
        // Reads the adapter stored on the map in the field named infoWindowAdapter, then asks it
        // for the content view of the venue's marker.
        Field adapterField = GoogleMap.class.getDeclaredField("infoWindowAdapter");
        adapterField.setAccessible(true);
        View window = ((GoogleMap.InfoWindowAdapter) adapterField.get(googleMap())).getInfoContents(map.markers.get(venueId));
        // Joins title and snippet as "title / snippet", the form the marker test compares against.
        return ((TextView) window.findViewById(R.id.title)).getText() + " / " + ((TextView) window.findViewById(R.id.snippet)).getText();
    }

    View markerView(int venueId) {
        ViewGroup mapView = (ViewGroup) map.mapFragment.getView();
        // indexOfKey turns the venue id into the marker's position in markers, which is used as
        // the child index in the map's view.
        return mapView.getChildAt(map.markers.indexOfKey(venueId));
    }

    void click(View view) {
        view.performClick();
        // Idling after the click lets any work the click posted run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the info window that the map shows last. */
    void clickInfoWindow() {
        ViewGroup mapView = (ViewGroup) map.mapFragment.getView();
        // The last child of the map view is taken as the info window the map opened most recently.
        click(mapView.getChildAt(mapView.getChildCount() - 1));
    }

    RecyclerView storeList() {
        return (RecyclerView) activity.findViewById(R.id.store_list);
    }

    List<String> listedStores() {
        List<String> rows = new ArrayList<>();
        // Reads only rows attached as children right now, each as "name distance".
        for (int i = 0; i < storeList().getChildCount(); i++) {
            View row = storeList().getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.store_name)).getText() + " " + ((TextView) row.findViewById(R.id.store_distance)).getText());
        }
        return rows;
    }

    void waitForList() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // Exactly three rows, treat 1's store count, so the list is known to be fully
                // bound.
                return activity.findViewById(R.id.list_container).getVisibility() == View.VISIBLE && storeList().getChildCount() == 3;
            }
        });
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String text(int id) {
        // Looks up inside details_container, so views with the same id elsewhere on the screen are
        // not matched.
        return ((TextView) activity.findViewById(R.id.details_container).findViewById(id)).getText().toString();
    }

    @Test
    public void marksTheTreatsStoresWithNameAndAddress() throws Exception {
        open(1, false);
        // openKnown returns after the first marker, so the test waits here for all three.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return map.markers.size() == 3;
            }
        });
        assertCameraAt(-37.8162, 144.964);
        assertEquals("Bean Counter Coffee Flinders Lane / 12 Flinders Lane, Melbourne", infoWindow(101));
        assertEquals("Bean Counter Coffee Richmond / 240 Swan Street, Richmond", infoWindow(103));
        // Opened with openList false, the list stays hidden.
        assertFalse(shown(R.id.list_container));
    }

    @Test
    public void myLocationMovesTheMapToTheDevice() throws Exception {
        open(1, false);
        click(activity.findViewById(R.id.map_location_btn));
        assertCameraAt(LATITUDE, LONGITUDE);
        assertTrue(googleMap().isMyLocationEnabled());
        assertTrue(activity.findViewById(R.id.map_location_btn).isSelected());
    }

    @Test
    public void listsTheTreatsStoresWithTheirDistance() throws Exception {
        open(1, true);
        waitForList();
        // The expected rows run nearest first, as distances from the planted device fix.
        assertEquals("[Bean Counter Coffee Flinders Lane 299 m, Bean Counter Coffee Carlton 1.5 km, Bean Counter Coffee Richmond 3.2 km]",
                listedStores().toString());
    }

    @Test
    public void pickedStoreShowsOnTheMapThenItsDetailsCallAndDirections() throws Exception {
        open(1, true);
        waitForList();
        // Child 1 is the second row, the Carlton store.
        click(storeList().getChildAt(1));
        assertFalse(shown(R.id.list_container));
        // Picking a row hides the list and moves the camera to that store.
        assertCameraAt(-37.8, 144.9668);

        clickInfoWindow();
        // Details load asynchronously, so the wait needs a non-empty title as well as visibility.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return shown(R.id.details_container) && text(R.id.title_tv).length() > 0;
            }
        });
        assertEquals("Bean Counter Coffee Carlton", text(R.id.title_tv));
        assertEquals("88 Lygon Street, Carlton", text(R.id.address_tv));
        assertEquals("1.5 km", text(R.id.distance_tv));
        assertEquals("03 9000 1102", text(R.id.phone_tv));
        ViewGroup monday = (ViewGroup) activity.findViewById(R.id.store_hours_mon);
        assertEquals("06:30-15:00", ((TextView) monday.getChildAt(1)).getText().toString());

        click(activity.findViewById(R.id.phone_btn));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Spaces in the number are percent-encoded in the tel: URI.
        assertEquals("tel:03%209000%201102", dial.getDataString());

        // directions start only when an app on the device takes them
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "Maps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                IntentHelper.createDirectionsIntent("88 Lygon Street, Carlton"), maps);
        click(activity.findViewById(R.id.direction_btn));
        Intent directions = shadowOf(activity).getNextStartedActivity();
        // The address appears in the daddr parameter, percent-encoded, including the comma as %2C.
        assertEquals("http://maps.google.com/maps?daddr=88%20Lygon%20Street%2C%20Carlton", directions.getDataString());
    }

    @Test
    public void backStepsBackAsThePresentersStackSays() throws Exception {
        open(1, false);
        // map -> list -> map
        click(activity.findViewById(R.id.map_other_location_btn));
        waitForList();
        // Back from the list returns to the map and does not leave the activity.
        back();
        assertFalse(shown(R.id.list_container));

        // map -> store's details -> map -> out
        click(markerView(102));
        clickInfoWindow();
        assertTrue(shown(R.id.details_container));
        back();
        assertFalse(shown(R.id.details_container));
        // The first back only closes the details; only the second back finishes the activity.
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneStoreOnlyHidesTheOtherStoresButton() throws Exception {
        // Treat 2 has one store, so the wait is for the other-stores button to hide.
        open(2, false);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return !shown(R.id.map_other_location_btn);
            }
        });
        assertEquals(1, map.markers.size());
        assertFalse(shown(R.id.map_other_location_btn));
    }

    @Test
    public void failedLocationsCallKeepsTheMapInsteadOfTheList() throws Exception {
        // The treat is fetched while the server is up and the server is then stopped, so the
        // screen opens knowing the treat while its store request fails.
        KnownTreats.repository().fetchTreat(1).toBlocking().single();
        TreatsServer.stop();
        openKnown(1, true);
        // past the list's delay
        Thread.sleep(1500);
        // Runs whatever the delay posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(R.id.list_container));
        assertEquals(1, map.markers.size());
        assertTrue(shown(R.id.map_other_location_btn));
        // The failed request leaves no fragment tagged error_dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("error_dialog"));
    }
}
