/*
 * Generic Dagger members injector for TreatsPresenter with any view type. It runs the base
 * injector for the tracker fields and then sets the presenter's source repository.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.data.TreatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The same class serves every view type V, so one instance per view type is created through
 * create.
 */
public final class ViewFieldInjector<V extends ContextView> implements MembersInjector<TreatsPresenter<V>> {

    private final MembersInjector<BasePresenter<V>> baseInjector;
    private final Provider<TreatRepository> sourceProvider;

    public ViewFieldInjector(MembersInjector<BasePresenter<V>> presenterMembersInjector,
        Provider<TreatRepository> sourceProvider) {
        assert (presenterMembersInjector != null);
        this.baseInjector = presenterMembersInjector;
        assert (sourceProvider != null);
        this.sourceProvider = sourceProvider;
    }

    public static <V extends ContextView> MembersInjector<TreatsPresenter<V>> create(
        MembersInjector<BasePresenter<V>> presenterMembersInjector,
        Provider<TreatRepository> sourceProvider) {

        return new ViewFieldInjector<V>(presenterMembersInjector, sourceProvider);
    }

    @Override
    public void injectMembers(TreatsPresenter<V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fills the inherited BasePresenter fields before source is set.
        baseInjector.injectMembers(instance);
        // Assigns source directly, so the field must be visible to this package.
        instance.source = sourceProvider.get();
    }
}
