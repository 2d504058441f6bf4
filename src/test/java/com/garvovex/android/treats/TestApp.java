package com.garvovex.android.treats;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.DaggerAppComponent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests run it: signed in as the back-end stand-in's user 1001, at a known place.
 */
public final class TestApp {

    private TestApp() {
    }

    public static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("_user_id", 1001).putString("_user_password", "5f0c2d9a7e3b4c18a6d1f4e2b9c7a053").commit();
    }

    public static void placeDeviceAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * The treat cache the screens share (the component's own).
     */
    @SuppressWarnings("unchecked")
    public static TreatRepository treatRepository() throws Exception {
        Field field = DaggerAppComponent.class.getDeclaredField("treatRepositoryProvider");
        field.setAccessible(true);
        return ((Provider<TreatRepository>) field.get(((TreatsApp) RuntimeEnvironment.getApplication()).getAppComponent())).get();
    }

    /**
     * Runs the main looper until the condition holds (the app's calls answer on other threads).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }
}
