/*
 * Dagger members injector for BasePresenter that fills locationTracker and analyticsTracker from
 * two providers. Each subclass injector receives it as its baseInjector and runs it before setting
 * its own fields.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.data.LocationService;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterInjector<V extends ContextView> implements
    MembersInjector<BasePresenter<V>> {

    private final Provider<LocationService> trackerProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public BasePresenterInjector(
        Provider<LocationService> trackerProvider,
        Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // These asserts only take effect when assertions are enabled; otherwise a null provider is
        // stored and fails later, inside injectMembers.
        assert (trackerProvider != null);
        this.trackerProvider = trackerProvider;
        assert (analyticsTrackerProvider != null);
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static <V extends ContextView> MembersInjector<BasePresenter<V>> create(
        Provider<LocationService> trackerProvider,
        Provider<AnalyticsTracker> analyticsTrackerProvider) {

        // The type parameter only fixes the view type of the returned injector; the same two
        // providers serve any view type.
        return new BasePresenterInjector<V>(trackerProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(BasePresenter<V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each injection calls get() again and overwrites both fields, so injecting a presenter
        // twice replaces whatever was there.
        instance.locationTracker = trackerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }
}
