/*
 * Dagger members injector for InitLoadingPresenter. It first runs the base injector for the
 * inherited tracker fields, then sets the session and the two repository fields from their
 * providers. The providers map one to one onto fields in constructor-argument order.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.contract.DetailView;
import com.garvovex.android.treats.data.TreatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitLoadingPresenterInjector implements
    MembersInjector<InitLoadingPresenter> {
    /**
     * Handles the BasePresenter fields, so this class only needs providers for the subclass's own
     * fields.
     */
    private final MembersInjector<BasePresenter<DetailView>> baseInjector;
    private final Provider<ContextStore> userSessionProvider;
    private final Provider<TreatRepository> nearbyRepositoryProvider;
    private final Provider<TreatRepository> repositoryProvider;

    public InitLoadingPresenterInjector(
        MembersInjector<BasePresenter<DetailView>> presenterMembersInjector,
        Provider<ContextStore> userSessionProvider,
        Provider<TreatRepository> nearbyRepositoryProvider,
        Provider<TreatRepository> repositoryProvider) {
        // These checks only take effect with assertions enabled; a null provider otherwise fails
        // at the first injection.
        assert (presenterMembersInjector != null);
        this.baseInjector = presenterMembersInjector;
        assert (userSessionProvider != null);
        this.userSessionProvider = userSessionProvider;
        assert (nearbyRepositoryProvider != null);
        this.nearbyRepositoryProvider = nearbyRepositoryProvider;
        assert (repositoryProvider != null);
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<InitLoadingPresenter> create(
        MembersInjector<BasePresenter<DetailView>> presenterMembersInjector,
        Provider<ContextStore> userSessionProvider,
        Provider<TreatRepository> nearbyRepositoryProvider,
        Provider<TreatRepository> repositoryProvider) {
        // The argument order must match the constructor; both repository providers share a type,
        // so swapping them at a call site would silently swap which field gets which repository.
        return new InitLoadingPresenterInjector(presenterMembersInjector, userSessionProvider, nearbyRepositoryProvider,
            repositoryProvider);
    }

    @Override
    public void injectMembers(InitLoadingPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fields are set first, before the subclass fields below.
        baseInjector.injectMembers(instance);
        instance.userSession = userSessionProvider.get();
        // nearbyRepository and treatsRepository each call get() on their own provider.
        instance.nearbyRepository = nearbyRepositoryProvider.get();
        instance.treatsRepository = repositoryProvider.get();
    }
}
