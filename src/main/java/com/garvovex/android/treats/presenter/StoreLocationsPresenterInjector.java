/*
 * Fills the injectable fields of a TreatNavigationPresenter: the base presenter's injector runs
 * first, then the repository, network client and error mapper are taken from their providers and
 * written into the instance. The constructor and create only store the four dependencies; all work
 * happens on each injectMembers call.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.contract.TreatSelectView;
import com.garvovex.treats.network.NetworkClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreLocationsPresenterInjector implements MembersInjector<TreatNavigationPresenter> {
    private final MembersInjector<BasePresenter<TreatSelectView>> membersInjector;
    private final Provider<TreatRepository> treatRepositoryProvider;
    private final Provider<NetworkClient> treatServiceProvider;
    private final Provider<ErrorMapper> errorMapperProvider;

    public StoreLocationsPresenterInjector(MembersInjector<BasePresenter<TreatSelectView>> membersInjector, Provider<TreatRepository> treatRepositoryProvider, Provider<NetworkClient> treatServiceProvider, Provider<ErrorMapper> errorMapperProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and surfaces later, as a NullPointerException inside injectFields.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert treatRepositoryProvider != null;
        this.treatRepositoryProvider = treatRepositoryProvider;
        assert treatServiceProvider != null;
        this.treatServiceProvider = treatServiceProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static MembersInjector<TreatNavigationPresenter> create(MembersInjector<BasePresenter<TreatSelectView>> membersInjector, Provider<TreatRepository> treatRepositoryProvider, Provider<NetworkClient> treatServiceProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new StoreLocationsPresenterInjector(membersInjector, treatRepositoryProvider, treatServiceProvider, errorMapperProvider);
    }

    @Override
    public void injectMembers(TreatNavigationPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(TreatNavigationPresenter instance) {
        // A null target fails fast here, before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields go first so the subclass assignments below run on top of them; each
        // provider's get is called once per injection.
        membersInjector.injectMembers(instance);
        instance.treatRepository = treatRepositoryProvider.get();
        instance.treatService = treatServiceProvider.get();
        instance.errorMapper = errorMapperProvider.get();
    }
}
