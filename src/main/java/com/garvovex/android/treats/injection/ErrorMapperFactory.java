/*
 * Supplies an ErrorMapper to Dagger by asking TreatsModule for one on every get() call. Each call
 * first fetches a Context and a TreatsRepository from their providers. The factory keeps no
 * instance of its own, so whether callers share one ErrorMapper is decided by the module and by
 * the providers it was built with.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;

import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the ErrorMapper from the module on each get().
 */
public final class ErrorMapperFactory implements Factory<ErrorMapper> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<TreatsRepository> treatsRepositoryProvider;

  public ErrorMapperFactory(TreatsModule module, Provider<Context> contextProvider, Provider<TreatsRepository> treatsRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // only fails, as a NullPointerException, on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert treatsRepositoryProvider != null;
    this.treatsRepositoryProvider = treatsRepositoryProvider;
  }

  @Override public ErrorMapper get() {
    // Java evaluates arguments left to right, so the Context provider is always asked before the
    // repository provider on each call.
    ErrorMapper provided = module.provideErrorMapper(contextProvider.get(), treatsRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ErrorMapper> create(TreatsModule module, Provider<Context> contextProvider, Provider<TreatsRepository> treatsRepositoryProvider) {
    return new ErrorMapperFactory(module, contextProvider, treatsRepositoryProvider);
  }
}
