/*
 * Dagger module that builds the app's shared objects from the Application: the preference stores,
 * location, the network client and its interceptors, the repositories, and the analytics and push
 * helpers. Every provider except the view model and the notification manager is @Singleton, so
 * each of those is built once per component and shared. Network setup flows from Context into
 * NetworkConfig, and from ContextStore plus LocationService into the interceptor list. Both feed
 * NetworkClient, which in turn backs the repositories, Navigator and TreatAnalytics.
 */
package com.garvovex.android.treats.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.squareup.okhttp.Interceptor;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.ImageStore;
import com.garvovex.android.treats.data.LocationService;
import com.garvovex.android.treats.data.ScreenSizeProvider;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.data.analytics.TreatAnalytics;
import com.garvovex.android.treats.data.analytics.TreatRedeemer;
import com.garvovex.android.treats.data.sharing.Navigator;
import com.garvovex.android.treats.helper.PushMessageParser;
import com.garvovex.android.treats.helper.PushRecognizer;
import com.garvovex.android.treats.http.ApiKeyProvider;
import com.garvovex.android.treats.http.AuthorizationInterceptor;
import com.garvovex.android.treats.http.CookieInterceptor;
import com.garvovex.android.treats.http.CookieStore;
import com.garvovex.android.treats.http.LocationInterceptor;
import com.garvovex.android.treats.http.LocationProvider;
import com.garvovex.android.treats.http.StaticAuthProvider;
import com.garvovex.android.treats.http.UserAuthProvider;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.android.treats.viewmodel.TreatsViewModel;
import com.garvovex.treats.network.NetworkClient;
import com.garvovex.treats.network.NetworkConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Everything the app's parts are given: the stores, the data layer and the network client with
 * its interceptors.
 */
@Module
public class TreatsModule {
    /**
     * Kept so that providers can reach the Application directly, for resource strings and the
     * analytics instance, as well as hand it out as the Context.
     */
    final Application application;

    public TreatsModule(Application application) {
        this.application = application;
    }

    /**
     * The Application serves as the Context, so every context-based singleton lives as long as the
     * process rather than as long as an activity.
     */
    @Provides @Singleton public Context provideContext() {
        return application;
    }

    @Provides @Singleton public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides @Singleton public PreferenceStore providePreferenceStore(SharedPreferences preferences) {
        return new PreferenceStore(preferences);
    }

    @Provides @Singleton public ContextStore provideContextStore(PreferenceStore preferenceStore) {
        // The fallback user name comes from the default_user_name string resource and is read
        // once, when the singleton is built.
        return new ContextStore(preferenceStore, application.getString(R.string.default_user_name));
    }

    @Provides @Singleton public LocationService provideLocationService(Context context) {
        return new LocationService(context);
    }

    /**
     * The Treats calls' interceptors: the user's credential, the session cookie and the position.
     */
    @Provides @Singleton public List<Interceptor> provideInterceptors(Context context, ContextStore contextStore, LocationService locationService) {
        // The list keeps the order the interceptors are added: authorization, then cookie, then
        // location.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new AuthorizationInterceptor(new UserAuthProvider(contextStore)));
        // The cookie store gets a PreferenceStore built by calling the provider methods directly,
        // not the injected singleton. Both read the same default SharedPreferences file.
        interceptors.add(new CookieInterceptor(new CookieStore(providePreferenceStore(provideSharedPreferences(context)))));
        interceptors.add(new LocationInterceptor(new LocationProvider(locationService)));
        return interceptors;
    }

    /**
     * The endpoints are settings of the app; traffic is logged in full in a debuggable build.
     */
    @Provides @Singleton public NetworkConfig provideNetworkConfig(Context context) {
        // Masks the debuggable bit out of the application flags. A build whose flags include
        // FLAG_DEBUGGABLE gives a nonzero result and so true; a release build gives zero and so
        // false.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new NetworkConfig(context.getString(R.string.treats_endpoint),
                context.getString(R.string.foghorn_endpoint), debuggable);
    }

    /**
     * The push registry gets the app's fixed credential instead of the Treats interceptors.
     */
    @Provides @Singleton public NetworkClient provideNetworkClient(NetworkConfig networkConfig, List<Interceptor> interceptors) {
        // Runs once, because the provider is a singleton: one API key lookup and one client for
        // the whole app. The singleton list handed to the push registry cannot be changed
        // afterwards.
        return networkConfig.newClientBuilder()
                .apiKey(new ApiKeyProvider().getApiKey())
                .treatsInterceptors(interceptors)
                .foghornInterceptors(Collections.<Interceptor>singletonList(new AuthorizationInterceptor(new StaticAuthProvider())))
                .build();
    }

    @Provides @Singleton public TreatsRepository provideTreatsRepository(PreferenceStore preferenceStore, NetworkClient networkClient) {
        return new TreatsRepository(preferenceStore, networkClient);
    }

    @Provides @Singleton public FeatureFlags provideFeatureFlags() {
        return new FeatureFlags();
    }

    /**
     * Dagger builds TreatsRepository and the network client before this call, so both repositories
     * share the same client.
     */
    @Provides @Singleton public TreatRepository provideTreatRepository(NetworkClient networkClient, TreatsRepository treatsRepository, FeatureFlags featureFlags) {
        return new TreatRepository(networkClient, treatsRepository, featureFlags);
    }

    @Provides @Singleton public ErrorMapper provideErrorMapper(Context context, TreatsRepository treatsRepository) {
        return new ErrorMapper(context, treatsRepository);
    }

    @Provides @Singleton public ImageStore provideImageStore(Context context) {
        return new ImageStore(context);
    }

    @Provides @Singleton public ScreenSizeProvider provideScreenSizeProvider(Context context) {
        return new ScreenSizeProvider(context);
    }

    @Provides @Singleton public Navigator provideNavigator(NetworkClient networkClient) {
        return new Navigator(networkClient);
    }

    @Provides @Singleton public AnalyticsTracker provideAnalyticsTracker() {
        // A single tracker for the analytics property id in resources, made from the
        // GoogleAnalytics instance of the Application.
        return new AnalyticsTracker(GoogleAnalytics.getInstance(application)
                .newTracker(application.getString(R.string.analytics_property_id)));
    }

    @Provides @Singleton public TreatAnalytics provideTreatAnalytics(NetworkClient networkClient) {
        return new TreatAnalytics(networkClient);
    }

    @Provides @Singleton public TreatRedeemer provideTreatRedeemer(AnalyticsTracker analyticsTracker) {
        // Wraps the same AnalyticsTracker singleton, so redemption events go through the app-wide
        // tracker.
        return new TreatRedeemer(analyticsTracker);
    }

    @Provides @Singleton public PushRecognizer providePushRecognizer() {
        return new PushRecognizer();
    }

    @Provides @Singleton public PushMessageParser providePushMessageParser() {
        return new PushMessageParser();
    }

    /**
     * Not scoped, so each injection gets a new view model, while they all share the singleton
     * ContextStore.
     */
    @Provides public TreatsViewModel provideTreatsViewModel(Context context, ContextStore contextStore, NetworkConfig networkConfig) {
        return new TreatsViewModel(contextStore);
    }

    @Provides public NotificationManagerCompat provideNotificationManager(Context context) {
        // Not scoped; NotificationManagerCompat.from is called again for each injection.
        return NotificationManagerCompat.from(context);
    }
}
