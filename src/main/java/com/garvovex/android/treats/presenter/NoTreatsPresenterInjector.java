/*
 * Dagger members injector for NoTreatsPresenter. It runs the base injector and then sets the
 * session, the analytics tracker and the string repository. The analytics field set here is the
 * one declared in NoTreatsPresenter, separate from the base field that baseInjector fills.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.contract.MessageView;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoTreatsPresenterInjector implements
    MembersInjector<NoTreatsPresenter> {
    /**
     * Fills the inherited locationTracker and analyticsTracker fields.
     */
    private final MembersInjector<BasePresenter<MessageView>> baseInjector;
    private final Provider<ContextStore> userSessionProvider;
    private final Provider<AnalyticsTracker> trackerProvider;
    private final Provider<TreatsRepository> stringProvider;

    public NoTreatsPresenterInjector(
        MembersInjector<BasePresenter<MessageView>> presenterMembersInjector,
        Provider<ContextStore> userSessionProvider,
        Provider<AnalyticsTracker> trackerProvider,
        Provider<TreatsRepository> stringProvider) {
        // These asserts apply only when assertions are enabled; otherwise a null provider fails at
        // the first injection.
        assert (presenterMembersInjector != null);
        this.baseInjector = presenterMembersInjector;
        assert (userSessionProvider != null);
        this.userSessionProvider = userSessionProvider;
        assert (trackerProvider != null);
        this.trackerProvider = trackerProvider;
        assert (stringProvider != null);
        this.stringProvider = stringProvider;
    }

    public static MembersInjector<NoTreatsPresenter> create(
        MembersInjector<BasePresenter<MessageView>> presenterMembersInjector,
        Provider<ContextStore> userSessionProvider,
        Provider<AnalyticsTracker> trackerProvider,
        Provider<TreatsRepository> stringProvider) {
        // The two last arguments are trackerProvider then stringProvider, the reverse of the field
        // declaration order in NoTreatsPresenter.
        return new NoTreatsPresenterInjector(presenterMembersInjector, userSessionProvider, trackerProvider, stringProvider);
    }

    @Override
    public void injectMembers(NoTreatsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the subclass fields, so both analyticsTracker fields are set once this
        // method returns.
        baseInjector.injectMembers(instance);
        instance.userSession = userSessionProvider.get();
        // The static type of instance is NoTreatsPresenter, so this assigns the subclass's own
        // analyticsTracker, not the inherited one.
        instance.analyticsTracker = trackerProvider.get();
        instance.stringProvider = stringProvider.get();
    }
}
