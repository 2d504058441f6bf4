/*
 * Builds a TreatRedeemer from TreatsModule, giving it the AnalyticsTracker produced by its
 * provider on each get(). The tracker binding is resolved by that provider, not here. Because the
 * module is called every time, a new redeemer per call is possible unless the module or its scope
 * reuses one.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.data.analytics.TreatRedeemer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the TreatRedeemer from the module on each get().
 */
public final class TreatRedeemerFactory implements Factory<TreatRedeemer> {
  private final TreatsModule module;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public TreatRedeemerFactory(TreatsModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override public TreatRedeemer get() {
    // A new AnalyticsTracker is requested before every module call, so the redeemer receives
    // whatever instance the tracker provider yields at that moment.
    TreatRedeemer provided = module.provideTreatRedeemer(analyticsTrackerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TreatRedeemer> create(TreatsModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new TreatRedeemerFactory(module, analyticsTrackerProvider);
  }
}
