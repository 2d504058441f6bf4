/*
 * Dagger members injector built through create from the BaseActivity injector and a tracker
 * provider. Each injectMembers call hands the instance to the base injector and then asks the
 * provider for a tracker.
 */
package com.garvovex.android.treats.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.garvovex.android.treats.data.analytics.AnalyticsTracker;

/**
 * Injects the help activity: the base activity fields, then the analytics tracker.
 */
public final class HelpActivityInjector implements MembersInjector<HelpActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AnalyticsTracker> trackerProvider;

  public HelpActivityInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AnalyticsTracker> trackerProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null collaborator fails
    // later, when a screen is injected.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HelpActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsTracker> trackerProvider) {
    return new HelpActivityInjector(supertypeInjector, trackerProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // A null target fails at once with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get runs on every injection, so whether screens share one tracker is decided by the
    // provider.
    instance.tracker = trackerProvider.get();
  }
}
