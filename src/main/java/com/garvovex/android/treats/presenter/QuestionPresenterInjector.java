/*
 * Dagger members injector for QuestionPresenter: it holds one provider per injectable field plus
 * the base presenter's injector. Each injectMembers call fetches fresh values from the providers.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.TreatView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for QuestionPresenter; it sets the base fields first, then the treat store, the
 * server's texts, the error texts and the feature flags.
 */
public final class QuestionPresenterInjector implements
    MembersInjector<QuestionPresenter> {
    /**
     * Injector for the BasePresenter<TreatView> part of the presenter; it is run before this class
     * sets its own fields.
     */
    private final MembersInjector<BasePresenter<TreatView>> baseInjector;
    private final Provider<TreatRepository> repositoryProvider;
    private final Provider<TreatsRepository> stringsProvider;
    private final Provider<ErrorMapper> errorMapperProvider;
    private final Provider<FeatureFlags> featureFlagsProvider;

    public QuestionPresenterInjector(
        MembersInjector<BasePresenter<TreatView>> presenterMembersInjector,
        Provider<TreatRepository> repositoryProvider,
        Provider<TreatsRepository> stringsProvider,
        Provider<ErrorMapper> errorMapperProvider,
        Provider<FeatureFlags> featureFlagsProvider) {
        // Java assertions, checked only when assertions are enabled; otherwise a null argument
        // fails later, in injectMembers.
        assert (presenterMembersInjector != null);
        this.baseInjector = presenterMembersInjector;
        assert (repositoryProvider != null);
        this.repositoryProvider = repositoryProvider;
        assert (stringsProvider != null);
        this.stringsProvider = stringsProvider;
        assert (errorMapperProvider != null);
        this.errorMapperProvider = errorMapperProvider;
        assert (featureFlagsProvider != null);
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static MembersInjector<QuestionPresenter> create(
        MembersInjector<BasePresenter<TreatView>> presenterMembersInjector,
        Provider<TreatRepository> repositoryProvider,
        Provider<TreatsRepository> stringsProvider,
        Provider<ErrorMapper> errorMapperProvider,
        Provider<FeatureFlags> featureFlagsProvider) {
        return new QuestionPresenterInjector(presenterMembersInjector, repositoryProvider, stringsProvider,
            errorMapperProvider, featureFlagsProvider);
    }

    @Override
    public void injectMembers(QuestionPresenter instance) {
        // A null instance fails here, at once and with a clear message, before any provider is
        // asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // The field names differ from the provider names. The treatsRepository field receives the
        // TreatRepository, and the stringProvider field receives the TreatsRepository. Changing
        // either type must keep this pairing.
        instance.treatsRepository = repositoryProvider.get();
        instance.stringProvider = stringsProvider.get();
        instance.errorMapper = errorMapperProvider.get();
        // Feature flags are set last. With the module's singleton, every presenter shares one
        // FeatureFlags.
        instance.featureFlags = featureFlagsProvider.get();
    }
}
