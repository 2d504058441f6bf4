/*
 * Binds RegisterFragment's only field, loadingView, to the view with id loading_view found in
 * source, and reset clears it again; no click listeners are attached.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

public class RegisterFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.welcome.RegisterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
  }

  @Override public void reset(T target) {
    target.loadingView = null;
  }
}
