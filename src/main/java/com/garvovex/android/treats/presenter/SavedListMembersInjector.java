/*
 * Fills the injectable fields of a SavedListPresenter as a Dagger MembersInjector, built through
 * the static create factory from a parent injector and five providers. injectMembers runs the
 * TreatsPresenter parent injector, then sets treatRepository, analytics, textProvider, errorMapper
 * and screenSizeProvider. The presenter reads these in its lifecycle methods, so injection has to
 * finish inside its constructor.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.ScreenSizeProvider;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.analytics.TreatAnalytics;
import com.garvovex.android.treats.contract.ProfileView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SavedListMembersInjector implements MembersInjector<SavedListPresenter> {
  private final MembersInjector<TreatsPresenter<ProfileView>> parentInjector;
  private final Provider<TreatRepository> treatRepositoryProvider;
  private final Provider<TreatAnalytics> analyticsProvider;
  /**
   * Its TreatsRepository lands in SavedListPresenter.textProvider, which serves the heading and
   * title lookups.
   */
  private final Provider<TreatsRepository> textProvider;
  private final Provider<ErrorMapper> errorMapperProvider;
  private final Provider<ScreenSizeProvider> screenSizeProvider;

  public SavedListMembersInjector(
      MembersInjector<TreatsPresenter<ProfileView>> parentInjector,
      Provider<TreatRepository> treatRepositoryProvider,
      Provider<TreatAnalytics> analyticsProvider,
      Provider<TreatsRepository> textProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ScreenSizeProvider> screenSizeProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider shows up only when
    // injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert treatRepositoryProvider != null;
    this.treatRepositoryProvider = treatRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert textProvider != null;
    this.textProvider = textProvider;
    assert errorMapperProvider != null;
    this.errorMapperProvider = errorMapperProvider;
    assert screenSizeProvider != null;
    this.screenSizeProvider = screenSizeProvider;
  }

  public static MembersInjector<SavedListPresenter> create(
      MembersInjector<TreatsPresenter<ProfileView>> parentInjector,
      Provider<TreatRepository> treatRepositoryProvider,
      Provider<TreatAnalytics> analyticsProvider,
      Provider<TreatsRepository> textProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ScreenSizeProvider> screenSizeProvider) {  
    return new SavedListMembersInjector(parentInjector, treatRepositoryProvider, analyticsProvider,
        textProvider, errorMapperProvider, screenSizeProvider);
  }

  @Override
  public void injectMembers(SavedListPresenter instance) {  
    // A null instance fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited TreatsPresenter fields are injected first, so the parent state is in place before
    // the subclass fields below.
    parentInjector.injectMembers(instance);
    instance.treatRepository = treatRepositoryProvider.get();
    // analytics is the field used for selection, removal, list-view tracking and send.
    // analyticsTracker, which deleteTreat uses, is not set here.
    instance.analytics = analyticsProvider.get();
    instance.textProvider = textProvider.get();
    instance.errorMapper = errorMapperProvider.get();
    // Each provider is asked once per injection, so an injected presenter keeps whatever its
    // provider returned at that moment.
    instance.screenSizeProvider = screenSizeProvider.get();
  }
}
