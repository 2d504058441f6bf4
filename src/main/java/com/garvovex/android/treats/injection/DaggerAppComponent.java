package com.garvovex.android.treats.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Interceptor;
import com.garvovex.android.treats.activity.BaseActivity;
import com.garvovex.android.treats.activity.HelpActivity;
import com.garvovex.android.treats.activity.HelpActivityInjector;
import com.garvovex.android.treats.contract.AvatarView;
import com.garvovex.android.treats.contract.DetailView;
import com.garvovex.android.treats.contract.DialogActionView;
import com.garvovex.android.treats.contract.MediaView;
import com.garvovex.android.treats.contract.MessageView;
import com.garvovex.android.treats.contract.PhotoView;
import com.garvovex.android.treats.contract.ShareView;
import com.garvovex.android.treats.contract.ToolbarView;
import com.garvovex.android.treats.contract.TreatView;
import com.garvovex.android.treats.contract.TreatSelectView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.ImageStore;
import com.garvovex.android.treats.data.LocationService;
import com.garvovex.android.treats.data.ScreenSizeProvider;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.data.analytics.TreatRedeemer;
import com.garvovex.android.treats.data.sharing.Navigator;
import com.garvovex.android.treats.helper.PushRecognizer;
import com.garvovex.android.treats.presenter.BasePresenterInjector;
import com.garvovex.android.treats.presenter.InitLoadingPresenter;
import com.garvovex.android.treats.presenter.InitLoadingPresenterInjector;
import com.garvovex.android.treats.presenter.NoTreatsPresenter;
import com.garvovex.android.treats.presenter.NoTreatsPresenterInjector;
import com.garvovex.android.treats.presenter.OtherStoreLocationsPresenter;
import com.garvovex.android.treats.presenter.QrScannerMembersInjector;
import com.garvovex.android.treats.presenter.QrScannerPresenter;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.garvovex.android.treats.presenter.QuestionPresenterInjector;
import com.garvovex.android.treats.presenter.StoreDetailsPresenter;
import com.garvovex.android.treats.presenter.StoreLocationsPresenter;
import com.garvovex.android.treats.presenter.StoreLocationsPresenterInjector;
import com.garvovex.android.treats.presenter.StoreLocationsPresenterInjectorFactory;
import com.garvovex.android.treats.presenter.TreatDetailsPresenter;
import com.garvovex.android.treats.presenter.TreatDetailsPresenterInjectorFactory;
import com.garvovex.android.treats.presenter.TreatNavigationPresenter;
import com.garvovex.android.treats.presenter.TreatsFilterPresenter;
import com.garvovex.android.treats.presenter.TreatsFilterPresenterInjector;
import com.garvovex.android.treats.receiver.ReferrerReceiver;
import com.garvovex.android.treats.receiver.ReferrerReceiverMembersInjector;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.network.NetworkClient;
import com.garvovex.treats.network.NetworkConfig;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

/**
 * The AppComponent as Dagger builds it: one provider per binding of TreatsModule (the singletons
 * kept by ScopedProvider) and one members injector per injected class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<PreferenceStore> preferenceStoreProvider;
  private Provider<ContextStore> contextStoreProvider;
  private Provider<LocationService> locationServiceProvider;
  private Provider<List<Interceptor>> interceptorListProvider;
  private Provider<NetworkConfig> networkConfigProvider;
  private Provider<NetworkClient> networkClientProvider;
  private Provider<TreatsRepository> treatsRepositoryProvider;
  private Provider<FeatureFlags> featureFlagsProvider;
  private Provider<TreatRepository> treatRepositoryProvider;
  private Provider<ErrorMapper> errorMapperProvider;
  private Provider<ImageStore> imageStoreProvider;
  private Provider<ScreenSizeProvider> screenSizeProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<TreatRedeemer> treatRedeemerProvider;
  private Provider<PushRecognizer> pushRecognizerProvider;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<ReferrerReceiver> referrerReceiverMembersInjector;
  private MembersInjector<InitLoadingPresenter> initLoadingPresenterMembersInjector;
  private MembersInjector<NoTreatsPresenter> noTreatsPresenterMembersInjector;
  private MembersInjector<TreatsFilterPresenter> treatsFilterPresenterMembersInjector;
  private MembersInjector<TreatDetailsPresenter> treatDetailsPresenterMembersInjector;
  private MembersInjector<StoreLocationsPresenter> storeLocationsPresenterMembersInjector;
  private MembersInjector<OtherStoreLocationsPresenter> otherStoreLocationsPresenterMembersInjector;
  private MembersInjector<StoreDetailsPresenter> storeDetailsPresenterMembersInjector;
  private MembersInjector<TreatNavigationPresenter> treatNavigationPresenterMembersInjector;
  private MembersInjector<QrScannerPresenter> qrScannerPresenterMembersInjector;
  private MembersInjector<QuestionPresenter> questionPresenterMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    TreatsModule module = builder.treatsModule;
    this.contextProvider = ScopedProvider.create(ContextFactory.create(module));
    this.sharedPreferencesProvider = ScopedProvider.create(SharedPreferencesFactory.create(module, contextProvider));
    this.preferenceStoreProvider = ScopedProvider.create(PreferenceStoreFactory.create(module, sharedPreferencesProvider));
    this.contextStoreProvider = ScopedProvider.create(ContextStoreFactory.create(module, preferenceStoreProvider));
    this.locationServiceProvider = ScopedProvider.create(LocationServiceFactory.create(module, contextProvider));
    this.interceptorListProvider = ScopedProvider.create(InterceptorListFactory.create(module, contextProvider, contextStoreProvider, locationServiceProvider));
    this.networkConfigProvider = ScopedProvider.create(NetworkConfigFactory.create(module, contextProvider));
    this.networkClientProvider = ScopedProvider.create(NetworkClientFactory.create(module, networkConfigProvider, interceptorListProvider));
    this.treatsRepositoryProvider = ScopedProvider.create(TreatsRepositoryFactory.create(module, preferenceStoreProvider, networkClientProvider));
    this.featureFlagsProvider = ScopedProvider.create(FeatureFlagsFactory.create(module));
    this.treatRepositoryProvider = ScopedProvider.create(TreatRepositoryFactory.create(module, networkClientProvider, treatsRepositoryProvider, featureFlagsProvider));
    this.errorMapperProvider = ScopedProvider.create(ErrorMapperFactory.create(module, contextProvider, treatsRepositoryProvider));
    this.imageStoreProvider = ScopedProvider.create(ImageStoreFactory.create(module, contextProvider));
    this.screenSizeProvider = ScopedProvider.create(ScreenSizeProviderFactory.create(module, contextProvider));
    this.navigatorProvider = ScopedProvider.create(NavigatorFactory.create(module, networkClientProvider));
    this.analyticsTrackerProvider = ScopedProvider.create(AnalyticsTrackerFactory.create(module));
    this.treatRedeemerProvider = ScopedProvider.create(TreatRedeemerFactory.create(module, analyticsTrackerProvider));
    this.pushRecognizerProvider = ScopedProvider.create(PushRecognizerFactory.create(module));
    this.helpActivityMembersInjector = HelpActivityInjector.create(
        MembersInjectors.<BaseActivity>noOp(), analyticsTrackerProvider);
    this.referrerReceiverMembersInjector = ReferrerReceiverMembersInjector.create(
        MembersInjectors.<BroadcastReceiver>noOp(), contextStoreProvider);
    this.initLoadingPresenterMembersInjector = InitLoadingPresenterInjector.create(
        BasePresenterInjector.<DetailView>create(locationServiceProvider, analyticsTrackerProvider),
        contextStoreProvider, treatRepositoryProvider, treatRepositoryProvider);
    this.noTreatsPresenterMembersInjector = NoTreatsPresenterInjector.create(
        BasePresenterInjector.<MessageView>create(locationServiceProvider, analyticsTrackerProvider),
        contextStoreProvider, analyticsTrackerProvider, treatsRepositoryProvider);
    this.treatsFilterPresenterMembersInjector = TreatsFilterPresenterInjector.create(
        BasePresenterInjector.<ToolbarView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatsRepositoryProvider);
    this.treatDetailsPresenterMembersInjector = TreatDetailsPresenterInjectorFactory.create(
        BasePresenterInjector.<MediaView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatsRepositoryProvider, screenSizeProvider, errorMapperProvider,
        featureFlagsProvider, imageStoreProvider, navigatorProvider);
    this.storeLocationsPresenterMembersInjector = StoreLocationsPresenterInjectorFactory.create(
        BasePresenterInjector.<ShareView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider);
    this.otherStoreLocationsPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<AvatarView>create(locationServiceProvider, analyticsTrackerProvider));
    this.storeDetailsPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<PhotoView>create(locationServiceProvider, analyticsTrackerProvider));
    this.treatNavigationPresenterMembersInjector = StoreLocationsPresenterInjector.create(
        BasePresenterInjector.<TreatSelectView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, networkClientProvider, errorMapperProvider);
    this.qrScannerPresenterMembersInjector = QrScannerMembersInjector.create(
        BasePresenterInjector.<DialogActionView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatRedeemerProvider, errorMapperProvider);
    this.questionPresenterMembersInjector = QuestionPresenterInjector.create(
        BasePresenterInjector.<TreatView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatsRepositoryProvider, errorMapperProvider, featureFlagsProvider);
  }

  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReferrerReceiver receiver) {
    referrerReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(InitLoadingPresenter presenter) {
    initLoadingPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(NoTreatsPresenter presenter) {
    noTreatsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TreatsFilterPresenter presenter) {
    treatsFilterPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TreatDetailsPresenter presenter) {
    treatDetailsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(StoreLocationsPresenter presenter) {
    storeLocationsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(OtherStoreLocationsPresenter presenter) {
    otherStoreLocationsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(StoreDetailsPresenter presenter) {
    storeDetailsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TreatNavigationPresenter presenter) {
    treatNavigationPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(QrScannerPresenter presenter) {
    qrScannerPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(QuestionPresenter presenter) {
    questionPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public PushRecognizer getPushRecognizer() {
    return pushRecognizerProvider.get();
  }

  @Override
  public ContextStore getContextStore() {
    return contextStoreProvider.get();
  }

  public static final class Builder {
    private TreatsModule treatsModule;

    private Builder() {
    }

    public AppComponent build() {
      if (treatsModule == null) {
        throw new IllegalStateException("treatsModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder treatsModule(TreatsModule treatsModule) {
      if (treatsModule == null) {
        throw new NullPointerException("treatsModule");
      }
      this.treatsModule = treatsModule;
      return this;
    }
  }
}
