/*
 * Binds the help text view into HelpActivity's body field and clears it on reset.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class HelpActivity$$ViewInjector<T extends HelpActivity> implements Injector<T> {
  /**
   * The view is required, so a layout without help_tv fails here.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_tv, "field 'body'");
    target.body = finder.castView(view, R.id.help_tv, "field 'body'");
  }

  /**
   * Only the field is cleared.
   */
  @Override public void reset(T target) {
    target.body = null;
  }
}
