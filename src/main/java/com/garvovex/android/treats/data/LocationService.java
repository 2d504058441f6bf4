/*
 * Turns Android's location manager into one stream of app positions, with a count of the screens
 * that track. startTracking and stopTracking come in pairs: the first start registers the single
 * listener with every enabled active provider, and the last stop removes it. If no position has
 * been published yet, observeLocation first publishes a last known fix. It fails when no provider
 * is enabled or reading is denied. Otherwise the subject replays the latest position to each
 * subscriber.
 */
package com.garvovex.android.treats.data;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.garvovex.treats.model.Location;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The device's position from Android's location manager. Tracking runs while at least one screen
 * has started it; observers get the last known position and every later one.
 */
public class LocationService {
    /**
     * These are passed to requestLocationUpdates as the minimum time and distance between updates.
     */
    static final long MIN_TIME_MILLIS = 30000;
    static final float MIN_DISTANCE_METRES = 50;

    final LocationManager locationManager;
    final BehaviorSubject<Location> locations = BehaviorSubject.create();
    final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {
            publish(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Timber.d("Location provider %s status %s", provider, status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Timber.d("Location provider %s enabled", provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Timber.d("Location provider %s disabled", provider);
        }
    };
    /**
     * Only read or written under the instance lock. It counts the startTracking calls not yet
     * matched by a stop.
     */
    int trackingCount;

    public LocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    void publish(android.location.Location location) {
        locations.onNext(new Location(location.getLatitude(), location.getLongitude()));
    }

    /**
     * The enabled providers that find the position themselves (not the passive one).
     */
    List<String> enabledProviders() {
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    public synchronized void startTracking() {
        // Only the step from 0 to 1 registers the listener, and the providers are read at that
        // moment.
        if (trackingCount++ == 0) {
            for (String provider : enabledProviders()) {
                try {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MILLIS, MIN_DISTANCE_METRES, listener);
                } catch (SecurityException e) {
                    Timber.w(e, "No permission to track location with %s", provider);
                }
            }
        }
    }

    public synchronized void stopTracking() {
        // A stop with the count already at zero is ignored, so the count never goes below zero.
        if (trackingCount > 0 && --trackingCount == 0) {
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * Publishes the last known position when there is one; false when no position can be had.
     */
    boolean seedLastKnownLocation() {
        List<String> providers = enabledProviders();
        try {
            for (String provider : providers) {
                android.location.Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    publish(last);
                    return true;
                }
            }
        } catch (SecurityException e) {
            Timber.w(e, "No permission to read the location");
            return false;
        }
        // When no provider has a fix, this is true if any provider is enabled, because tracking
        // may still publish one. For example, with only gps enabled and no fix, it is true; with
        // no provider enabled, it is false.
        return !providers.isEmpty();
    }

    /**
     * Fails with LocationUnavailableException when no position is known and none can be had.
     */
    public Observable<Location> observeLocation() {
        // The seeding is skipped once any position has been published. A failure comes back as an
        // error observable rather than being thrown.
        if (!locations.hasValue() && !seedLastKnownLocation()) {
            return Observable.error(new LocationUnavailableException());
        }
        return locations.asObservable();
    }
}
