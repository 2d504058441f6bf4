/*
 * Supplies PreferenceStore through Dagger's Factory interface by passing the SharedPreferences
 * from its provider to TreatsModule.providePreferenceStore on each get, and it rejects a null
 * result. The static create method wraps the constructor.
 */
package com.garvovex.android.treats.injection;

import android.content.SharedPreferences;

import com.garvovex.android.treats.storage.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final TreatsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStoreFactory(TreatsModule module,
                                 Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public PreferenceStore get() {
    // The provider is resolved anew on each call, and no store is kept between calls.
    PreferenceStore provided = module.providePreferenceStore(sharedPreferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferenceStore> create(TreatsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceStoreFactory(module, sharedPreferencesProvider);
  }
}
