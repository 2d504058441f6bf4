/*
 * Fills a RegisterPresenter's injected fields from one parent injector and three providers fixed
 * at construction; create only wraps the constructor, and each injectMembers call asks every
 * provider once and writes the result straight into the presenter's package-private fields.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ShareLinkView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.session.ContextStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for RegisterPresenter; it sets the base fields, then the treats repository,
 * the session and the error mapper.
 */
public final class RegisterPresenterInjector implements MembersInjector<RegisterPresenter> {
    private final MembersInjector<BasePresenter<ShareLinkView>> baseInjector;
    private final Provider<TreatRepository> treatRepositoryProvider;
    private final Provider<ContextStore> userSessionProvider;
    private final Provider<ErrorMapper> errorMapperProvider;

    public RegisterPresenterInjector(
        MembersInjector<BasePresenter<ShareLinkView>> baseInjector,
        Provider<TreatRepository> treatRepositoryProvider,
        Provider<ContextStore> userSessionProvider,
        Provider<ErrorMapper> errorMapperProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null is stored
        // and surfaces as a NullPointerException once injectMembers uses it.
        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (treatRepositoryProvider != null);
        this.treatRepositoryProvider = treatRepositoryProvider;
        assert (userSessionProvider != null);
        this.userSessionProvider = userSessionProvider;
        assert (errorMapperProvider != null);
        this.errorMapperProvider = errorMapperProvider;
    }

    public static MembersInjector<RegisterPresenter> create(
        MembersInjector<BasePresenter<ShareLinkView>> baseInjector,
        Provider<TreatRepository> treatRepositoryProvider,
        Provider<ContextStore> userSessionProvider,
        Provider<ErrorMapper> errorMapperProvider) {
        return new RegisterPresenterInjector(baseInjector, treatRepositoryProvider, userSessionProvider,
            errorMapperProvider);
    }

    @Override
    public void injectMembers(RegisterPresenter instance) {
        // A null presenter is refused before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The BasePresenter part is filled first, before the three RegisterPresenter fields are
        // written.
        baseInjector.injectMembers(instance);
        // get is called on every injection, so whether two presenters share one repository depends
        // on the provider's scope.
        instance.treatRepository = treatRepositoryProvider.get();
        instance.userSession = userSessionProvider.get();
        instance.errorMapper = errorMapperProvider.get();
    }
}
