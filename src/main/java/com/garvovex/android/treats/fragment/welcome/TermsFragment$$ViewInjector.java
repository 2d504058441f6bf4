/*
 * Binds TermsFragment's webView field and attaches listeners to the back and next buttons, which
 * call onBackClicked and onNextClicked. The buttons get no fields, so reset clears only webView
 * and the listeners stay on their views.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

public class TermsFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.welcome.TermsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackClicked'");
    view.setOnClickListener(
      new TermsBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onNextClicked'");
    view.setOnClickListener(
      new TermsNextClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
