/*
 * Builds a LocationService from TreatsModule on every get(), feeding it the Context obtained from
 * the provider at that moment. Any sharing of one service across callers comes from the module or
 * its scope, not from this class.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.garvovex.android.treats.data.LocationService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the LocationService from the module on each get().
 */
public final class LocationServiceFactory implements Factory<LocationService> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;

  public LocationServiceFactory(TreatsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public LocationService get() {
    LocationService provided = module.provideLocationService(contextProvider.get());
    // Turning a null result into an exception here keeps the non-null promise of get() for every
    // place that injects a LocationService.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationService> create(TreatsModule module, Provider<Context> contextProvider) {
    return new LocationServiceFactory(module, contextProvider);
  }
}
