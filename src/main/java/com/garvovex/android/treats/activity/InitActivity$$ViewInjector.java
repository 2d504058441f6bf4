/*
 * Binds InitActivity's loading view into its field and clears it on reset.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class InitActivity$$ViewInjector<T extends InitActivity> implements Injector<T> {
  /**
   * The view is required; a layout without the loading id fails here.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading, "field 'loadingView'");
  }

  /**
   * Only the field is cleared.
   */
  @Override public void reset(T target) {
    target.loadingView = null;
  }
}
