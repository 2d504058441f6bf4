/*
 * Dagger members injector for PushHandlerService. It checks that the instance is not null and runs
 * the IntentService supertype injector. It then sets the parser and the notification manager, in
 * that order, from their providers, and takes a fresh get() on every call.
 */
package com.garvovex.android.treats.service;

import android.app.IntentService;
import android.support.v4.app.NotificationManagerCompat;

import com.garvovex.android.treats.helper.PushMessageParser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushHandlerServiceMembersInjector implements MembersInjector<PushHandlerService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<PushMessageParser> parserProvider;
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  /**
   * The asserts below only reject null providers when assertions are enabled; otherwise a null
   * provider fails when injectMembers calls it.
   */
  public PushHandlerServiceMembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<PushMessageParser> parserProvider, Provider<NotificationManagerCompat> notificationManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Static factory that just calls the constructor.
   */
  public static MembersInjector<PushHandlerService> create(MembersInjector<IntentService> supertypeInjector, Provider<PushMessageParser> parserProvider, Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushHandlerServiceMembersInjector(supertypeInjector, parserProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(PushHandlerService instance) {
    // Rejects a null service before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Both fields are package-private in PushHandlerService, which lets this injector in the same
    // package assign them directly.
    instance.parser = parserProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
  }
}
