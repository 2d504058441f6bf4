/*
 * Fills a TreatListPresenter's fields from a TreatsPresenter injector and two providers;
 * injectMembers lets the parent injector set the inherited fields, then asks each provider once
 * and stores the results.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.OfferView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.session.ContextStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for TreatListPresenter; it sets the TreatsPresenter fields first, then the
 * session and the error texts.
 */
public final class TreatListPresenterInjector implements MembersInjector<TreatListPresenter> {
    private final MembersInjector<TreatsPresenter<OfferView>> parentInjector;
    private final Provider<ContextStore> userSessionProvider;
    private final Provider<ErrorMapper> errorMapperProvider;

    public TreatListPresenterInjector(
        MembersInjector<TreatsPresenter<OfferView>> parentInjector,
        Provider<ContextStore> userSessionProvider,
        Provider<ErrorMapper> errorMapperProvider) {
        // Checked only when assertions are enabled at run time.
        assert (parentInjector != null);
        this.parentInjector = parentInjector;
        assert (userSessionProvider != null);
        this.userSessionProvider = userSessionProvider;
        assert (errorMapperProvider != null);
        this.errorMapperProvider = errorMapperProvider;
    }

    public static MembersInjector<TreatListPresenter> create(
        MembersInjector<TreatsPresenter<OfferView>> parentInjector,
        Provider<ContextStore> userSessionProvider,
        Provider<ErrorMapper> errorMapperProvider) {
        return new TreatListPresenterInjector(parentInjector, userSessionProvider, errorMapperProvider);
    }

    @Override
    public void injectMembers(TreatListPresenter instance) {
        // Rejected before the parent injector or any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields come first, then the list presenter's own two.
        parentInjector.injectMembers(instance);
        // This session backs shouldShowCoachMarks and onCoachMarksDismissed.
        instance.userSession = userSessionProvider.get();
        instance.errorMapper = errorMapperProvider.get();
    }
}
