package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.data.analytics.RedemptionTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the RedemptionTracker from the module on each get().
 */
public final class RedemptionTrackerFactory implements Factory<RedemptionTracker> {
  private final TreatsModule module;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RedemptionTrackerFactory(TreatsModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override public RedemptionTracker get() {
    RedemptionTracker provided = module.provideRedemptionTracker(analyticsTrackerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RedemptionTracker> create(TreatsModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RedemptionTrackerFactory(module, analyticsTrackerProvider);
  }
}
