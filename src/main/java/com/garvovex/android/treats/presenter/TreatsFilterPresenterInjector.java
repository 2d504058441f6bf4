/*
 * Dagger members injector for TreatsFilterPresenter. It runs the base injector for the inherited
 * tracker fields, then sets the treat repository and the string repository from their providers.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ToolbarView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatsFilterPresenterInjector implements
    MembersInjector<TreatsFilterPresenter> {
    /**
     * Sets locationTracker and analyticsTracker before the subclass fields are filled.
     */
    private final MembersInjector<BasePresenter<ToolbarView>> baseInjector;
    private final Provider<TreatRepository> repositoryProvider;
    private final Provider<TreatsRepository> stringsProvider;

    public TreatsFilterPresenterInjector(
        MembersInjector<BasePresenter<ToolbarView>> presenterMembersInjector,
        Provider<TreatRepository> repositoryProvider,
        Provider<TreatsRepository> stringsProvider) {
        // These asserts take effect only with assertions enabled; otherwise a null provider fails
        // at the first injection.
        assert (presenterMembersInjector != null);
        this.baseInjector = presenterMembersInjector;
        assert (repositoryProvider != null);
        this.repositoryProvider = repositoryProvider;
        assert (stringsProvider != null);
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<TreatsFilterPresenter> create(
        MembersInjector<BasePresenter<ToolbarView>> presenterMembersInjector,
        Provider<TreatRepository> repositoryProvider,
        Provider<TreatsRepository> stringsProvider) {
        return new TreatsFilterPresenterInjector(presenterMembersInjector, repositoryProvider, stringsProvider);
    }

    @Override
    public void injectMembers(TreatsFilterPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields come first, matching the order in the other presenter injectors.
        baseInjector.injectMembers(instance);
        // Both fields get a fresh get() call on every injection.
        instance.treatsRepository = repositoryProvider.get();
        instance.stringProvider = stringsProvider.get();
    }
}
