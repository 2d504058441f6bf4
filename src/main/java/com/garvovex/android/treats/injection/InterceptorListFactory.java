/*
 * Supplies the OkHttp interceptor list through Dagger's Factory interface by passing a Context, a
 * ContextStore and a LocationService from their providers to TreatsModule.provideInterceptors. The
 * providers are only held at construction time and are resolved lazily on each get. The static
 * create method wraps the constructor.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.squareup.okhttp.Interceptor;
import com.garvovex.android.treats.data.LocationService;
import com.garvovex.android.treats.session.ContextStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class InterceptorListFactory implements Factory<List<Interceptor>> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ContextStore> contextStoreProvider;
  private final Provider<LocationService> locationServiceProvider;

  public InterceptorListFactory(TreatsModule module,
                                 Provider<Context> contextProvider,
                                 Provider<ContextStore> contextStoreProvider,
                                 Provider<LocationService> locationServiceProvider) {
    // Each of these asserts is enforced only when assertions are enabled, so a null provider may
    // otherwise get through and fail on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert contextStoreProvider != null;
    this.contextStoreProvider = contextStoreProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override public List<Interceptor> get() {
    // All three providers are resolved in order, context first, then the context store, then the
    // location service, and the module builds the list from them. Nothing is cached, so each get
    // returns whatever the module produces for that call.
    List<Interceptor> provided = module.provideInterceptors(contextProvider.get(), contextStoreProvider.get(), locationServiceProvider.get());
    // A null list fails right here with NullPointerException instead of reaching the HTTP client
    // setup.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<Interceptor>> create(TreatsModule module, Provider<Context> contextProvider, Provider<ContextStore> contextStoreProvider, Provider<LocationService> locationServiceProvider) {
    return new InterceptorListFactory(module, contextProvider, contextStoreProvider, locationServiceProvider);
  }
}
