/*
 * Adapts TreatsModule.provideNotificationManager to Dagger's Factory interface, so a component can
 * obtain the notification manager through get; the static create method simply wraps the
 * constructor.
 */
package com.garvovex.android.treats.injection;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the NotificationManagerCompat value from the module using the current Context on each get().
 */
public final class FragmentManagerFactory implements Factory<NotificationManagerCompat> {
  private final TreatsModule module;
  private final Provider<Context> contextProvider;

  public FragmentManagerFactory(TreatsModule module, Provider<Context> contextProvider) {
    // These asserts are checked only when Java assertions are enabled. Otherwise a null is stored
    // here and only fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public NotificationManagerCompat get() {
    // Nothing is cached, so the module is called again on every get, with whatever Context the
    // provider returns at that moment.
    NotificationManagerCompat provided = module.provideNotificationManager(contextProvider.get());
    // A null result is turned into an immediate NullPointerException rather than being handed to
    // whatever depends on this value.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationManagerCompat> create(TreatsModule module, Provider<Context> contextProvider) {
    return new FragmentManagerFactory(module, contextProvider);
  }
}
