/*
 * Supplies StoreLocationsPresenter's fields: the base presenter injector runs first, then a
 * TreatRepository from its provider is written into treatRepository. The presenter reads that
 * field in its constructor right after component.inject, so the repository has to be in place by
 * then. Creation only stores the two collaborators.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.contract.ShareView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreLocationsPresenterInjectorFactory implements MembersInjector<StoreLocationsPresenter> {
    private final MembersInjector<BasePresenter<ShareView>> membersInjector;
    private final Provider<TreatRepository> treatRepositoryProvider;

    public StoreLocationsPresenterInjectorFactory(MembersInjector<BasePresenter<ShareView>> membersInjector, Provider<TreatRepository> treatRepositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert treatRepositoryProvider != null;
        this.treatRepositoryProvider = treatRepositoryProvider;
    }

    public static MembersInjector<StoreLocationsPresenter> create(MembersInjector<BasePresenter<ShareView>> membersInjector, Provider<TreatRepository> treatRepositoryProvider) {
        return new StoreLocationsPresenterInjectorFactory(membersInjector, treatRepositoryProvider);
    }

    @Override
    public void injectMembers(StoreLocationsPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(StoreLocationsPresenter instance) {
        // A null instance throws before either injector step runs, so nothing is left half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // One get per injection; whether each call yields a new repository depends on the
        // provider's binding.
        instance.treatRepository = treatRepositoryProvider.get();
    }
}
