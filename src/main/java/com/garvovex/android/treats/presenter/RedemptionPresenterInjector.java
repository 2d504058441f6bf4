/*
 * Dagger members injector for RedemptionPresenter: injectMembers runs the base presenter's
 * injector, then sets the repository field. create() only wraps the constructor.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.GalleryView;
import com.garvovex.android.treats.data.TreatRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of RedemptionPresenter; its constructor reads treatRepository right
 * after this call.
 */
public final class RedemptionPresenterInjector implements MembersInjector<RedemptionPresenter> {
    private final MembersInjector<BasePresenter<GalleryView>> parentInjector;
    private final Provider<TreatRepository> treatRepositoryProvider;

    public RedemptionPresenterInjector(MembersInjector<BasePresenter<GalleryView>> parentInjector, Provider<TreatRepository> treatRepositoryProvider) {
        // Java assertions, checked only when assertions are enabled; otherwise a null argument
        // fails later, when injectMembers runs.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert treatRepositoryProvider != null;
        this.treatRepositoryProvider = treatRepositoryProvider;
    }

    public static MembersInjector<RedemptionPresenter> create(MembersInjector<BasePresenter<GalleryView>> parentInjector, Provider<TreatRepository> treatRepositoryProvider) {
        return new RedemptionPresenterInjector(parentInjector, treatRepositoryProvider);
    }

    @Override
    public void injectMembers(RedemptionPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fields go first, so the base presenter is ready too when the constructor goes
        // on.
        parentInjector.injectMembers(instance);
        // This is the only field this class sets; it must not be null, as the constructor calls it
        // to find the treat.
        instance.treatRepository = treatRepositoryProvider.get();
    }
}
