/*
 * Builds the whole object graph once, when the Builder creates the component. initialize turns
 * each binding of TreatsModule into a provider, most of them wrapped in ScopedProvider so the
 * first instance is kept and shared. It then combines those providers into one members injector
 * per class that needs injection. The inject methods only hand their argument to the matching
 * injector, and the two getters read scoped providers. Providers are assigned in dependency order,
 * since each factory receives the already-built providers it reads. Every component built has its
 * own set of scoped instances.
 */
package com.garvovex.android.treats.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Interceptor;
import com.garvovex.android.treats.activity.BaseActivity;
import com.garvovex.android.treats.activity.HelpActivity;
import com.garvovex.android.treats.activity.HelpActivityInjector;
import com.garvovex.android.treats.activity.NoTreatsInAreaActivity;
import com.garvovex.android.treats.activity.TreatListActivity;
import com.garvovex.android.treats.activity.ScannerActivity;
import com.garvovex.android.treats.activity.ReportTreatActivity;
import com.garvovex.android.treats.activity.WebViewerActivity;
import com.garvovex.android.treats.contract.AgeView;
import com.garvovex.android.treats.activity.StoreMapActivity;
import com.garvovex.android.treats.activity.StartupActivity;
import com.garvovex.android.treats.activity.InitActivity;
import com.garvovex.android.treats.activity.TreatOfTheDayActivity;
import com.garvovex.android.treats.activity.TreatOfTheDayActivityInjector;
import com.garvovex.android.treats.helper.PushMessageParser;
import com.garvovex.android.treats.service.PushHandlerService;
import com.garvovex.android.treats.service.PushHandlerServiceMembersInjector;
import android.app.IntentService;
import android.support.v4.app.NotificationManagerCompat;
import com.garvovex.android.treats.activity.StartupActivityInjector;
import com.garvovex.android.treats.activity.TreatDetailActivity;
import com.garvovex.android.treats.activity.ActivationWarningActivity;
import com.garvovex.android.treats.viewmodel.TreatsViewModel;
import com.garvovex.android.treats.activity.SavedTreatListActivity;
import com.garvovex.android.treats.activity.SavedTreatListActivityInjector;
import com.garvovex.android.treats.contract.AvatarView;
import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.contract.DetailView;
import com.garvovex.android.treats.contract.DialogActionView;
import com.garvovex.android.treats.contract.DialogView;
import com.garvovex.android.treats.contract.GalleryView;
import com.garvovex.android.treats.contract.FeedbackView;
import com.garvovex.android.treats.contract.MediaView;
import com.garvovex.android.treats.contract.MessageView;
import com.garvovex.android.treats.contract.OfferView;
import com.garvovex.android.treats.contract.PhotoView;
import com.garvovex.android.treats.contract.ResetView;
import com.garvovex.android.treats.contract.ReviewView;
import com.garvovex.android.treats.contract.ShareLinkView;
import com.garvovex.android.treats.contract.ProfileView;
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
import com.garvovex.android.treats.data.analytics.TreatAnalytics;
import com.garvovex.android.treats.data.analytics.TreatRedeemer;
import com.garvovex.android.treats.data.sharing.Navigator;
import com.garvovex.android.treats.helper.PushRecognizer;
import com.garvovex.android.treats.presenter.ActivationPresenter;
import com.garvovex.android.treats.presenter.ActivationPresenterInjector;
import com.garvovex.android.treats.presenter.AgePresenter;
import com.garvovex.android.treats.presenter.BasePresenterInjector;
import com.garvovex.android.treats.presenter.BriefPresenter;
import com.garvovex.android.treats.presenter.GenderPresenter;
import com.garvovex.android.treats.presenter.InitLoadingPresenter;
import com.garvovex.android.treats.presenter.InitLoadingPresenterInjector;
import com.garvovex.android.treats.presenter.NoTreatsPresenter;
import com.garvovex.android.treats.presenter.NoTreatsPresenterInjector;
import com.garvovex.android.treats.presenter.OtherStoreLocationsPresenter;
import com.garvovex.android.treats.presenter.QrScannerMembersInjector;
import com.garvovex.android.treats.presenter.QrScannerPresenter;
import com.garvovex.android.treats.presenter.RedemptionPresenter;
import com.garvovex.android.treats.presenter.RedemptionPresenterInjector;
import com.garvovex.android.treats.presenter.ReportTreatPresenter;
import com.garvovex.android.treats.presenter.QuestionsPresenter;
import com.garvovex.android.treats.presenter.RegisterPresenter;
import com.garvovex.android.treats.presenter.RegisterPresenterInjector;
import com.garvovex.android.treats.presenter.SavedListMembersInjector;
import com.garvovex.android.treats.presenter.SavedListPresenter;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.garvovex.android.treats.presenter.QuestionPresenterInjector;
import com.garvovex.android.treats.presenter.StoreDetailsPresenter;
import com.garvovex.android.treats.presenter.StoreLocationsPresenter;
import com.garvovex.android.treats.presenter.StoreLocationsPresenterInjector;
import com.garvovex.android.treats.presenter.StoreLocationsPresenterInjectorFactory;
import com.garvovex.android.treats.presenter.TermsPresenter;
import com.garvovex.android.treats.presenter.TreatDetailsPresenter;
import com.garvovex.android.treats.presenter.TreatDetailsPresenterInjectorFactory;
import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.android.treats.presenter.TreatListPresenterInjector;
import com.garvovex.android.treats.presenter.TreatMembersInjector;
import com.garvovex.android.treats.presenter.TreatNavigationPresenter;
import com.garvovex.android.treats.presenter.TreatsFilterPresenter;
import com.garvovex.android.treats.presenter.TreatsFilterPresenterInjector;
import com.garvovex.android.treats.presenter.ViewFieldInjector;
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
  /**
   * Root of the graph: the shared preferences, location service, interceptor list, network config,
   * error mapper, image store, screen size, view model and notification manager providers are all
   * built from it.
   */
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<PreferenceStore> preferenceStoreProvider;
  /**
   * Built on the PreferenceStore, which reads the SharedPreferences. The referrer receiver, the
   * startup activity and several presenters share it, and getContextStore returns it.
   */
  private Provider<ContextStore> contextStoreProvider;
  private Provider<LocationService> locationServiceProvider;
  /**
   * The list handed to the network client. It is built from the context, the context store and the
   * location service, so those three must exist first.
   */
  private Provider<List<Interceptor>> interceptorListProvider;
  private Provider<NetworkConfig> networkConfigProvider;
  /**
   * Both repositories, the navigator and treat analytics are built on this client, so they share
   * one instance per component.
   */
  private Provider<NetworkClient> networkClientProvider;
  private Provider<TreatsRepository> treatsRepositoryProvider;
  private Provider<FeatureFlags> featureFlagsProvider;
  private Provider<TreatRepository> treatRepositoryProvider;
  private Provider<ErrorMapper> errorMapperProvider;
  private Provider<ImageStore> imageStoreProvider;
  private Provider<ScreenSizeProvider> screenSizeProvider;
  private Provider<Navigator> navigatorProvider;
  /**
   * Passed to every BasePresenterInjector, to the help and startup activity injectors and to the
   * redeemer. All of them therefore share the single tracker this ScopedProvider keeps.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<TreatRedeemer> treatRedeemerProvider;
  private Provider<PushRecognizer> pushRecognizerProvider;
  private Provider<TreatAnalytics> treatAnalyticsProvider;
  /**
   * Members injectors start here; those made with MembersInjectors.noOp() leave their target
   * untouched.
   */
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<ReportTreatActivity> reportTreatActivityMembersInjector;
  private MembersInjector<WebViewerActivity> webViewerActivityMembersInjector;
  private MembersInjector<ReferrerReceiver> referrerReceiverMembersInjector;
  private MembersInjector<StoreMapActivity> storeMapActivityMembersInjector;
  /**
   * Kept next to the injectors because, among the shown code, only the StartupActivity injector
   * reads it.
   */
  private Provider<TreatsViewModel> treatsViewModelProvider;
  private MembersInjector<StartupActivity> startupActivityMembersInjector;
  private MembersInjector<TreatOfTheDayActivity> treatOfTheDayActivityMembersInjector;
  private Provider<PushMessageParser> pushMessageParserProvider;
  /**
   * Unlike most providers above, this one is not wrapped in ScopedProvider, so the component
   * caches nothing and each get() goes to its factory.
   */
  private Provider<NotificationManagerCompat> notificationManagerProvider;
  private MembersInjector<PushHandlerService> pushHandlerServiceMembersInjector;
  private MembersInjector<SavedTreatListActivity> savedTreatListActivityMembersInjector;
  /**
   * Presenter injectors: each starts from a BasePresenterInjector over the location service and
   * analytics tracker. That injector is either wrapped by a class-specific injector or used alone
   * through delegatingTo.
   */
  private MembersInjector<InitLoadingPresenter> initLoadingPresenterMembersInjector;
  private MembersInjector<NoTreatsPresenter> noTreatsPresenterMembersInjector;
  private MembersInjector<TreatsFilterPresenter> treatsFilterPresenterMembersInjector;
  private MembersInjector<TreatListPresenter> treatListPresenterMembersInjector;
  private MembersInjector<TreatDetailsPresenter> treatDetailsPresenterMembersInjector;
  private MembersInjector<StoreLocationsPresenter> storeLocationsPresenterMembersInjector;
  private MembersInjector<OtherStoreLocationsPresenter> otherStoreLocationsPresenterMembersInjector;
  private MembersInjector<StoreDetailsPresenter> storeDetailsPresenterMembersInjector;
  private MembersInjector<TreatNavigationPresenter> treatNavigationPresenterMembersInjector;
  private MembersInjector<QrScannerPresenter> qrScannerPresenterMembersInjector;
  private MembersInjector<ActivationPresenter> activationPresenterMembersInjector;
  private MembersInjector<RedemptionPresenter> redemptionPresenterMembersInjector;
  private MembersInjector<ReportTreatPresenter> reportTreatPresenterMembersInjector;
  private MembersInjector<BriefPresenter> briefPresenterMembersInjector;
  private MembersInjector<AgePresenter> agePresenterMembersInjector;
  private MembersInjector<GenderPresenter> genderPresenterMembersInjector;
  private MembersInjector<QuestionsPresenter> questionsPresenterMembersInjector;
  private MembersInjector<TermsPresenter> termsPresenterMembersInjector;
  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
  private MembersInjector<SavedListPresenter> savedListPresenterMembersInjector;
  private MembersInjector<QuestionPresenter> questionPresenterMembersInjector;

  /**
   * Private so that a component is only made through Builder, which ensures the module is set.
   * Every provider and injector is created here, before any inject call can happen.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each line reads provider fields assigned earlier, and a field read before its
   * assignment is still null. For example, sharedPreferencesProvider needs contextProvider, so
   * swapping those two lines would hand null to SharedPreferencesFactory, and the failure would
   * only surface at an assert or at the first get().
   */
  private void initialize(final Builder builder) {
    TreatsModule module = builder.treatsModule;
    // ScopedProvider calls the wrapped factory on the first get() and returns that same object
    // afterwards, so the module is asked for the Context once per component.
    this.contextProvider = ScopedProvider.create(ContextFactory.create(module));
    // Chain of scoped objects: the SharedPreferences come from the Context, the PreferenceStore
    // from those preferences, and the ContextStore from the PreferenceStore.
    this.sharedPreferencesProvider = ScopedProvider.create(SharedPreferencesFactory.create(module, contextProvider));
    this.preferenceStoreProvider = ScopedProvider.create(PreferenceStoreFactory.create(module, sharedPreferencesProvider));
    this.contextStoreProvider = ScopedProvider.create(ContextStoreFactory.create(module, preferenceStoreProvider));
    this.locationServiceProvider = ScopedProvider.create(LocationServiceFactory.create(module, contextProvider));
    // Needs the context store and the location service, so it comes after both; the network client
    // two lines down needs this list in turn.
    this.interceptorListProvider = ScopedProvider.create(InterceptorListFactory.create(module, contextProvider, contextStoreProvider, locationServiceProvider));
    this.networkConfigProvider = ScopedProvider.create(NetworkConfigFactory.create(module, contextProvider));
    // Takes the config and the interceptor list. Every provider below that needs the network talks
    // to this one client.
    this.networkClientProvider = ScopedProvider.create(NetworkClientFactory.create(module, networkConfigProvider, interceptorListProvider));
    this.treatsRepositoryProvider = ScopedProvider.create(TreatsRepositoryFactory.create(module, preferenceStoreProvider, networkClientProvider));
    this.featureFlagsProvider = ScopedProvider.create(FeatureFlagsFactory.create(module));
    // Reads the network client, the TreatsRepository and the feature flags, so all three are built
    // before it.
    this.treatRepositoryProvider = ScopedProvider.create(TreatRepositoryFactory.create(module, networkClientProvider, treatsRepositoryProvider, featureFlagsProvider));
    // The error mapper reads the TreatsRepository as well as the context, so it too must follow
    // that repository.
    this.errorMapperProvider = ScopedProvider.create(ErrorMapperFactory.create(module, contextProvider, treatsRepositoryProvider));
    this.imageStoreProvider = ScopedProvider.create(ImageStoreFactory.create(module, contextProvider));
    this.screenSizeProvider = ScopedProvider.create(ScreenSizeProviderFactory.create(module, contextProvider));
    this.navigatorProvider = ScopedProvider.create(NavigatorFactory.create(module, networkClientProvider));
    this.analyticsTrackerProvider = ScopedProvider.create(AnalyticsTrackerFactory.create(module));
    // Receives the tracker provider, so redemptions report through the same tracker instance the
    // presenters use.
    this.treatRedeemerProvider = ScopedProvider.create(TreatRedeemerFactory.create(module, analyticsTrackerProvider));
    this.pushRecognizerProvider = ScopedProvider.create(PushRecognizerFactory.create(module));
    this.treatAnalyticsProvider = ScopedProvider.create(TreatAnalyticsFactory.create(module, networkClientProvider));
    // The noOp injector passed for BaseActivity means the superclass adds no members;
    // HelpActivity's own members come from the tracker provider.
    this.helpActivityMembersInjector = HelpActivityInjector.create(
        MembersInjectors.<BaseActivity>noOp(), analyticsTrackerProvider);
    // Injecting ReportTreatActivity, WebViewerActivity or StoreMapActivity does nothing, yet their
    // inject methods stay callable.
    this.reportTreatActivityMembersInjector = MembersInjectors.<ReportTreatActivity>noOp();
    this.webViewerActivityMembersInjector = MembersInjectors.<WebViewerActivity>noOp();
    // Gives the receiver the scoped ContextStore, the same one getContextStore returns.
    this.referrerReceiverMembersInjector = ReferrerReceiverMembersInjector.create(
        MembersInjectors.<BroadcastReceiver>noOp(), contextStoreProvider);
    this.storeMapActivityMembersInjector = MembersInjectors.<StoreMapActivity>noOp();
    // Reads the context, the context store and the network config, all ready by now, and must
    // exist before the StartupActivity injector on the next line takes it.
    this.treatsViewModelProvider = ScopedProvider.create(TreatsViewModelFactory.create(module, contextProvider, contextStoreProvider, networkConfigProvider));
    this.startupActivityMembersInjector = StartupActivityInjector.create(
        MembersInjectors.<BaseActivity>noOp(), contextStoreProvider, analyticsTrackerProvider, treatsViewModelProvider);
    this.treatOfTheDayActivityMembersInjector = TreatOfTheDayActivityInjector.create(
        MembersInjectors.<BaseActivity>noOp(), treatRepositoryProvider);
    // The push service injector below takes this parser and the notification manager provider, so
    // both are assigned just before it.
    this.pushMessageParserProvider = ScopedProvider.create(PushMessageParserFactory.create(module));
    this.notificationManagerProvider = FragmentManagerFactory.create(module, contextProvider);
    this.pushHandlerServiceMembersInjector = PushHandlerServiceMembersInjector.create(
        MembersInjectors.<IntentService>noOp(), pushMessageParserProvider, notificationManagerProvider);
    this.savedTreatListActivityMembersInjector = SavedTreatListActivityInjector.create(
        MembersInjectors.noOp(), treatRepositoryProvider);
    // Two layers: the base injector fills the presenter's base members from the location service
    // and tracker, and the outer injector adds the context store and repository providers.
    this.initLoadingPresenterMembersInjector = InitLoadingPresenterInjector.create(
        BasePresenterInjector.<DetailView>create(locationServiceProvider, analyticsTrackerProvider),
        contextStoreProvider, treatRepositoryProvider, treatRepositoryProvider);
    this.noTreatsPresenterMembersInjector = NoTreatsPresenterInjector.create(
        BasePresenterInjector.<MessageView>create(locationServiceProvider, analyticsTrackerProvider),
        contextStoreProvider, analyticsTrackerProvider, treatsRepositoryProvider);
    this.treatsFilterPresenterMembersInjector = TreatsFilterPresenterInjector.create(
        BasePresenterInjector.<ToolbarView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatsRepositoryProvider);
    // Three layers: the base presenter members, then ViewFieldInjector with the treat repository,
    // then the list injector with the context store and error mapper.
    this.treatListPresenterMembersInjector = TreatListPresenterInjector.create(
        ViewFieldInjector.<OfferView>create(
            BasePresenterInjector.<OfferView>create(locationServiceProvider, analyticsTrackerProvider),
            treatRepositoryProvider),
        contextStoreProvider, errorMapperProvider);
    // Draws on both repositories, screen size, the error mapper, feature flags, the image store
    // and the navigator. All of these are scoped, so it shares those instances with the other
    // presenters.
    this.treatDetailsPresenterMembersInjector = TreatDetailsPresenterInjectorFactory.create(
        BasePresenterInjector.<MediaView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatsRepositoryProvider, screenSizeProvider, errorMapperProvider,
        featureFlagsProvider, imageStoreProvider, navigatorProvider);
    this.storeLocationsPresenterMembersInjector = StoreLocationsPresenterInjectorFactory.create(
        BasePresenterInjector.<ShareView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider);
    // delegatingTo reuses the base injector for this class, so only the members
    // BasePresenterInjector sets are filled. Store details, brief, age, gender, questions and
    // terms presenters follow the same pattern.
    this.otherStoreLocationsPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<AvatarView>create(locationServiceProvider, analyticsTrackerProvider));
    this.storeDetailsPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<PhotoView>create(locationServiceProvider, analyticsTrackerProvider));
    // On top of the base members, this injector receives the treat repository, the network client
    // and the error mapper.
    this.treatNavigationPresenterMembersInjector = StoreLocationsPresenterInjector.create(
        BasePresenterInjector.<TreatSelectView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, networkClientProvider, errorMapperProvider);
    // The scanner presenter's injector is the only one here given the redeemer, along with the
    // repository and error mapper.
    this.qrScannerPresenterMembersInjector = QrScannerMembersInjector.create(
        BasePresenterInjector.<DialogActionView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatRedeemerProvider, errorMapperProvider);
    this.activationPresenterMembersInjector = ActivationPresenterInjector.create(
        BasePresenterInjector.<DialogView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, errorMapperProvider);
    this.redemptionPresenterMembersInjector = RedemptionPresenterInjector.create(
        BasePresenterInjector.<GalleryView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider);
    // The report presenter talks to the network client directly rather than through a repository,
    // plus the error mapper.
    this.reportTreatPresenterMembersInjector = TreatMembersInjector.create(
        BasePresenterInjector.<ResetView>create(locationServiceProvider, analyticsTrackerProvider),
        networkClientProvider, errorMapperProvider);
    this.briefPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<ContextView>create(locationServiceProvider, analyticsTrackerProvider));
    this.agePresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<AgeView>create(locationServiceProvider, analyticsTrackerProvider));
    this.genderPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<ContextView>create(locationServiceProvider, analyticsTrackerProvider));
    this.questionsPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<ReviewView>create(locationServiceProvider, analyticsTrackerProvider));
    this.termsPresenterMembersInjector = MembersInjectors.delegatingTo(
        BasePresenterInjector.<FeedbackView>create(locationServiceProvider, analyticsTrackerProvider));
    this.registerPresenterMembersInjector = RegisterPresenterInjector.create(
        BasePresenterInjector.<ShareLinkView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, contextStoreProvider, errorMapperProvider);
    // Layered like the list presenter: the base members, then ViewFieldInjector with the treat
    // repository, then an outer injector that adds treat analytics, both repositories, the error
    // mapper and screen size.
    this.savedListPresenterMembersInjector = SavedListMembersInjector.create(
        ViewFieldInjector.<ProfileView>create(
            BasePresenterInjector.<ProfileView>create(locationServiceProvider, analyticsTrackerProvider),
            treatRepositoryProvider),
        treatRepositoryProvider, treatAnalyticsProvider, treatsRepositoryProvider, errorMapperProvider,
        screenSizeProvider);
    // Must be the last assignment only in the sense that nothing reads it here; every provider it
    // takes is already set above.
    this.questionPresenterMembersInjector = QuestionPresenterInjector.create(
        BasePresenterInjector.<TreatView>create(locationServiceProvider, analyticsTrackerProvider),
        treatRepositoryProvider, treatsRepositoryProvider, errorMapperProvider, featureFlagsProvider);
  }

  /**
   * Each inject method only forwards to an injector built in initialize. Dependencies are created
   * lazily by the scoped providers the first time an injector asks for them.
   */
  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * TreatListActivity has nothing to inject, so a noOp injector is called inline instead of a
   * field. NoTreatsInAreaActivity, InitActivity, TreatDetailActivity, ActivationWarningActivity
   * and ScannerActivity are handled the same way.
   */
  @Override
  public void inject(TreatListActivity activity) {
    MembersInjectors.<TreatListActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(NoTreatsInAreaActivity activity) {
    MembersInjectors.<NoTreatsInAreaActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ReportTreatActivity activity) {
    reportTreatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewerActivity activity) {
    webViewerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The receiver's injector reads contextStoreProvider, so it gets the same ContextStore instance
   * as the startup activity.
   */
  @Override
  public void inject(ReferrerReceiver receiver) {
    referrerReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(StoreMapActivity activity) {
    storeMapActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StartupActivity activity) {
    startupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InitActivity activity) {
    MembersInjectors.<InitActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(TreatOfTheDayActivity activity) {
    treatOfTheDayActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The service receives the scoped message parser and an unscoped notification manager provider.
   */
  @Override
  public void inject(PushHandlerService service) {
    pushHandlerServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(TreatDetailActivity activity) {
    MembersInjectors.<TreatDetailActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ActivationWarningActivity activity) {
    MembersInjectors.<ActivationWarningActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(SavedTreatListActivity activity) {
    savedTreatListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Presenters go through the same graph as the screens, so a presenter and its activity receive
   * identical scoped repositories and trackers.
   */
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
  public void inject(TreatListPresenter presenter) {
    treatListPresenterMembersInjector.injectMembers(presenter);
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
  public void inject(ScannerActivity activity) {
    MembersInjectors.<ScannerActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ActivationPresenter presenter) {
    activationPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RedemptionPresenter presenter) {
    redemptionPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ReportTreatPresenter presenter) {
    reportTreatPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(BriefPresenter presenter) {
    briefPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AgePresenter presenter) {
    agePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(GenderPresenter presenter) {
    genderPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(QuestionsPresenter presenter) {
    questionsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TermsPresenter presenter) {
    termsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RegisterPresenter presenter) {
    registerPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SavedListPresenter presenter) {
    savedListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(QuestionPresenter presenter) {
    questionPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Same PushRecognizer on every call, since its provider is scoped.
   */
  @Override
  public PushRecognizer getPushRecognizer() {
    return pushRecognizerProvider.get();
  }

  /**
   * Same ContextStore on every call, and the same instance every injector in this component
   * receives.
   */
  @Override
  public ContextStore getContextStore() {
    return contextStoreProvider.get();
  }

  /**
   * Collects the one module the graph needs. build() may be called more than once, and each call
   * makes a separate component with its own scoped instances.
   */
  public static final class Builder {
    private TreatsModule treatsModule;

    private Builder() {
    }

    public AppComponent build() {
      // Fails fast when treatsModule(...) was never called, instead of letting the factories
      // receive a null module.
      if (treatsModule == null) {
        throw new IllegalStateException("treatsModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder treatsModule(TreatsModule treatsModule) {
      // Rejects null at the setter, so build() only has to check whether the module was set.
      if (treatsModule == null) {
        throw new NullPointerException("treatsModule");
      }
      this.treatsModule = treatsModule;
      return this;
    }
  }
}
