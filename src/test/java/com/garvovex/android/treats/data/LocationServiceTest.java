/*
 * Checks that LocationService reports no position while both the GPS and network providers are
 * off, then yields the last known network position once that provider is on. The fine-location
 * permission is granted first, so the first failure can only come from the disabled providers.
 */
package com.garvovex.android.treats.data;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void thePositionIsUnavailableUntilAProviderIsOnThenTheLastKnownOneComes() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locationManager = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationService locationService = new LocationService(application);

        // materialize turns the error into a notification, so the first item's throwable can be
        // checked without the blocking call throwing.
        assertTrue(locationService.observeLocation().materialize().toBlocking().first().getThrowable()
                instanceof LocationUnavailableException);

        Location last = new Location(LocationManager.NETWORK_PROVIDER);
        last.setLatitude(-37.81);
        last.setLongitude(144.96);
        // The provider is enabled and given a last known location before a fresh observeLocation
        // call is made.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);

        com.garvovex.treats.model.Location position = locationService.observeLocation().toBlocking().first();
        // The coordinates are compared within a 0.0001 tolerance, since they pass through floating
        // point.
        assertEquals(-37.81f, position.getLatitude(), 0.0001f);
        assertEquals(144.96f, position.getLongitude(), 0.0001f);
    }
}
