/*
 * Binds the loading view's spinner, texts and action button to its fields by id, and clears them.
 * Each lookup is required and each view is cast to its field's type, so the layout must already
 * hold every id. reset drops all four references.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;

public class LoadingView$$ViewInjector<T extends com.garvovex.android.treats.view.LoadingView> implements ButterKnife.Injector<T> {
  /**
   * Every id is required.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    // The quoted field names only label the failure when an id is absent or its view has the wrong
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loading_text, "field 'text'");
    target.text = finder.castView(view, R.id.loading_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.loading_error_text, "field 'errorText'");
    target.errorText = finder.castView(view, R.id.loading_error_text, "field 'errorText'");
    view = finder.findRequiredView(source, R.id.loading_action_btn, "field 'actionButton'");
    target.actionButton = finder.castView(view, R.id.loading_action_btn, "field 'actionButton'");
  }

  /**
   * After this the loading view's methods would meet null fields.
   */
  @Override public void reset(T target) {
    target.progressBar = null;
    target.text = null;
    target.errorText = null;
    target.actionButton = null;
  }
}
