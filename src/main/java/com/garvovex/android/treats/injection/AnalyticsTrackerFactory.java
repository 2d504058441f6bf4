/*
 * Lets Dagger get the tracker by calling the module's provide method each time get() runs. Any
 * caching is left to the provider that wraps this factory.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.analytics.AnalyticsTracker;

import dagger.internal.Factory;

/**
 * Produces the AnalyticsTracker from the module on each get().
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final TreatsModule module;

  public AnalyticsTrackerFactory(TreatsModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later with
    // an NPE inside get().
    assert module != null;
    this.module = module;
  }

  @Override public AnalyticsTracker get() {
    AnalyticsTracker provided = module.provideAnalyticsTracker();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyticsTracker> create(TreatsModule module) {
    return new AnalyticsTrackerFactory(module);
  }
}
