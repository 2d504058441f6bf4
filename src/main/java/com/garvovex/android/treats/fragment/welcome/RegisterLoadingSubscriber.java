package com.garvovex.android.treats.fragment.welcome;

import rx.Subscriber;
import rx.android.view.OnClickEvent;

/**
 * A tap on the loading view's action, shown after a failed registration, registers again.
 */
class RegisterLoadingSubscriber extends Subscriber<OnClickEvent> {
  final RegisterFragment fragment;

  RegisterLoadingSubscriber(RegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNext(OnClickEvent event) {
    // Every tap starts a new registration through the presenter.
    fragment.getPresenter().register();
  }

  @Override public void onCompleted() {
  }

  /**
   * An error ends the click stream quietly, and later taps no longer register.
   */
  @Override public void onError(Throwable e) {
  }
}
