/*
 * Dagger members injector for ActivationPresenter: injectMembers first runs the base presenter's
 * injector, then sets the repository and error-mapper fields from their providers. create() only
 * wraps the constructor. The injection must finish before those fields are read.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.DialogView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of ActivationPresenter; its constructor reads treatRepository right
 * after this call.
 */
public final class ActivationPresenterInjector implements MembersInjector<ActivationPresenter> {
    private final MembersInjector<BasePresenter<DialogView>> parentInjector;
    private final Provider<TreatRepository> treatRepositoryProvider;
    private final Provider<ErrorMapper> errorMapperProvider;

    public ActivationPresenterInjector(MembersInjector<BasePresenter<DialogView>> parentInjector, Provider<TreatRepository> treatRepositoryProvider,
            Provider<ErrorMapper> errorMapperProvider) {
        // These checks are Java assertions, which run only when assertions are enabled. Without
        // them, a null argument shows up later, as a NullPointerException inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert treatRepositoryProvider != null;
        this.treatRepositoryProvider = treatRepositoryProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static MembersInjector<ActivationPresenter> create(MembersInjector<BasePresenter<DialogView>> parentInjector,
            Provider<TreatRepository> treatRepositoryProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new ActivationPresenterInjector(parentInjector, treatRepositoryProvider, errorMapperProvider);
    }

    @Override
    public void injectMembers(ActivationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base presenter's fields are filled first, so the whole presenter is ready once this
        // method returns.
        parentInjector.injectMembers(instance);
        // The providers are asked on every injection. When they are bound to the module's
        // @Singleton providers, every presenter gets the same repository and error mapper.
        instance.treatRepository = treatRepositoryProvider.get();
        instance.errorMapper = errorMapperProvider.get();
    }
}
