/*
 * Dagger members injector that fills ReferrerReceiver's referrerStore field. It runs the supertype
 * injector first, then assigns whatever the provider returns on that call.
 */
package com.garvovex.android.treats.receiver;

import android.content.BroadcastReceiver;

import com.garvovex.android.treats.session.ContextStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReferrerReceiverMembersInjector implements MembersInjector<ReferrerReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<ContextStore> referrerStoreProvider;

  public ReferrerReceiverMembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<ContextStore> referrerStoreProvider) {
    // These asserts only run when assertions are enabled; otherwise a null is kept and fails
    // later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert referrerStoreProvider != null;
    this.referrerStoreProvider = referrerStoreProvider;
  }

  /**
   * Static factory that simply calls the constructor, so the same null rules apply.
   */
  public static MembersInjector<ReferrerReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<ContextStore> referrerStoreProvider) {
    return new ReferrerReceiverMembersInjector(supertypeInjector, referrerStoreProvider);
  }

  @Override
  public void injectMembers(ReferrerReceiver instance) {
    // A null receiver fails at once, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is package-private, so this injector, which is in the same package, can assign it
    // directly.
    instance.referrerStore = referrerStoreProvider.get();
  }
}
