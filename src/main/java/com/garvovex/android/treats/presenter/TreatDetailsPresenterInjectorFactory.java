/*
 * Fills TreatDetailsPresenter's injectable fields: the base presenter injector runs first, then
 * seven dependencies (repository, strings, screen size provider, error mapper, feature flags,
 * image store, navigator) are pulled from their providers and assigned. Construction only stores
 * the eight collaborators, so no provider's get is called until injectMembers runs.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.ImageStore;
import com.garvovex.android.treats.data.ScreenSizeProvider;
import com.garvovex.android.treats.data.sharing.Navigator;
import com.garvovex.android.treats.contract.MediaView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TreatDetailsPresenterInjectorFactory implements MembersInjector<TreatDetailsPresenter> {
    private final MembersInjector<BasePresenter<MediaView>> membersInjector;
    private final Provider<TreatRepository> treatRepositoryProvider;
    /**
     * Feeds the presenter's strings field, which the presenter queries by key with a resource text
     * as fallback.
     */
    private final Provider<TreatsRepository> stringsProvider;
    private final Provider<ScreenSizeProvider> screenSizeProvider;
    private final Provider<ErrorMapper> errorMapperProvider;
    private final Provider<FeatureFlags> featuresProvider;
    /**
     * Backs the image path lookup in shareTreat and saveImage in the presenter.
     */
    private final Provider<ImageStore> imageStoreProvider;
    private final Provider<Navigator> navigatorProvider;

    public TreatDetailsPresenterInjectorFactory(MembersInjector<BasePresenter<MediaView>> membersInjector, Provider<TreatRepository> treatRepositoryProvider, Provider<TreatsRepository> stringsProvider, Provider<ScreenSizeProvider> screenSizeProvider, Provider<ErrorMapper> errorMapperProvider, Provider<FeatureFlags> featuresProvider, Provider<ImageStore> imageStoreProvider, Provider<Navigator> navigatorProvider) {
        // These asserts only fire with JVM assertions enabled; in a normal run a null argument is
        // stored and fails at injection time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert treatRepositoryProvider != null;
        this.treatRepositoryProvider = treatRepositoryProvider;
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
        assert screenSizeProvider != null;
        this.screenSizeProvider = screenSizeProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
        assert featuresProvider != null;
        this.featuresProvider = featuresProvider;
        assert imageStoreProvider != null;
        this.imageStoreProvider = imageStoreProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static entry point that just forwards to the constructor.
     */
    public static MembersInjector<TreatDetailsPresenter> create(MembersInjector<BasePresenter<MediaView>> membersInjector, Provider<TreatRepository> treatRepositoryProvider, Provider<TreatsRepository> stringsProvider, Provider<ScreenSizeProvider> screenSizeProvider, Provider<ErrorMapper> errorMapperProvider, Provider<FeatureFlags> featuresProvider, Provider<ImageStore> imageStoreProvider, Provider<Navigator> navigatorProvider) {
        return new TreatDetailsPresenterInjectorFactory(membersInjector, treatRepositoryProvider, stringsProvider, screenSizeProvider, errorMapperProvider, featuresProvider, imageStoreProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(TreatDetailsPresenter instance) {
        // Delegates to injectFields, which can also be called directly.
        injectFields(instance);
    }

    public void injectFields(TreatDetailsPresenter instance) {
        // A null target fails before anything is fetched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled first; the seven subclass fields follow in a fixed order, each
        // from one get call per injection.
        membersInjector.injectMembers(instance);
        instance.treatRepository = treatRepositoryProvider.get();
        instance.strings = stringsProvider.get();
        instance.screenSizeProvider = screenSizeProvider.get();
        instance.errorMapper = errorMapperProvider.get();
        instance.features = featuresProvider.get();
        instance.imageStore = imageStoreProvider.get();
        // Nothing checks that a provider returned non-null, so a null value would reach the
        // presenter as is.
        instance.navigator = navigatorProvider.get();
    }
}
