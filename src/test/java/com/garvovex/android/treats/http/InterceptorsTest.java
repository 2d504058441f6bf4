/*
 * Builds the real network client from TreatsModule's providers and runs it against a local
 * TreatsServer on port 8089. The server's answers show what the module's interceptors added to
 * each call. setUp starts the server, grants fine location, and creates one preference store and
 * one location service per test. Each test changes that shared state, such as stored credentials
 * or the shadow location manager, and calls buildClient so the interceptors work over it. tearDown
 * stops the server after every test.
 */
package com.garvovex.android.treats.http;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garvovex.android.treats.data.LocationService;
import com.garvovex.android.treats.injection.TreatsModule;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.network.NetworkClient;
import com.garvovex.treats.network.errors.ErrorResponseException;
import com.garvovex.treats.network.errors.NoTreatsException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The headers the module's interceptors put on the Treats calls, as the back-end stand-in reads
 * them: who the user is, the session cookie and the position.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    Context context;
    TreatsModule module;
    PreferenceStore prefs;
    LocationService locationService;
    ShadowLocationManager locationManager;
    NetworkClient client;

    @Before
    public void setUp() throws IOException {
        TreatsServer.start(8089);
        Application application = RuntimeEnvironment.getApplication();
        context = application;
        // Android guards the GPS provider with this permission, so it is granted before the
        // location service is created and before any position is fed in.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        module = new TreatsModule(application);
        // The test keeps this same store, so the values it writes later are the ones the client's
        // interceptors read.
        prefs = module.providePreferenceStore(module.provideSharedPreferences(context));
        locationService = module.provideLocationService(context);
        // The shadow of the system LocationManager lets tests enable the GPS provider, set a
        // last-known position and push new positions.
        locationManager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /**
     * Each test calls this itself rather than setUp calling it, so the client is built after that
     * test has prepared the provider and preferences.
     */
    void buildClient() {
        ContextStore contextStore = module.provideContextStore(prefs);
        client = module.provideNetworkClient(module.provideNetworkConfig(context),
                module.provideInterceptors(context, contextStore, locationService));
    }

    /**
     * materialize turns the call's first event into a Notification. For an error that holds the
     * Throwable. For a value or completion getThrowable is null, so an instanceof check then fails
     * instead of throwing.
     */
    static Throwable errorOf(Observable<?> call) {
        return call.materialize().toBlocking().first().getThrowable();
    }

    static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current clock so the position carries a real time, as a freshly
        // reported one does.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aUserCallCarriesTheStoredUsersCredential() {
        buildClient();
        // No user is stored yet, so the server refuses the save with an error response.
        assertTrue(errorOf(client.saveOffer(3)) instanceof ErrorResponseException);

        // The credentials are written after the client was built and still reach the server, so
        // the header is taken from the store on each call.
        prefs.set("_user_id", 1001);
        prefs.set("_user_password", "5f7bb7fab2e7c2cce161ccc357e85141");

        assertTrue(client.saveOffer(3).toBlocking().single().isSaved());
    }

    @Test
    public void theCookieTheServerSetsIsKeptAndSentBack() {
        buildClient();
        List<String> sessionKeys = new ArrayList<>();
        // Collects every session key the client reports, in order.
        client.observeSessionKey().subscribe(sessionKeys::add);

        client.getMessages().toBlocking().single();
        // After the first call, a CookieStore over the same preferences holds the server's cookie
        // as "session=<key>". The second call sends it back, and the server's answer reports the
        // same key again.
        String cookie = new CookieStore(prefs).getCookie();
        client.getMessages().toBlocking().single();

        assertEquals("session=" + sessionKeys.get(0), cookie);
        assertEquals(sessionKeys.get(0), sessionKeys.get(1));
    }

    @Test
    public void theOffersAreThoseNearTheTrackedPosition() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last-known position (0, 0) is set before the client is built. The server has no
        // treats there, so the first call fails with NoTreatsException.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(0, 0));
        buildClient();
        assertTrue(errorOf(client.getOffers(StatusFlags.forFilter(FilterType.ALL), 1)) instanceof NoTreatsException);

        locationService.startTracking();
        // Tracking starts, then a Melbourne position is pushed. Idling the main looper delivers it
        // to the listener before the next call reads it.
        locationManager.simulateLocation(location(-37.8136, 144.9631));
        shadowOf(Looper.getMainLooper()).idle();

        // At the tracked position the server returns a first page of 4 treats.
        assertEquals(4, client.getOffers(StatusFlags.forFilter(FilterType.ALL), 1).toBlocking().single().getTreats().size());
    }
}
