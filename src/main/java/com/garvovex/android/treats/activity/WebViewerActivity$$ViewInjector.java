/*
 * Finds the viewer's web view by its id and sets it on the screen's field; reset clears the field
 * again.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class WebViewerActivity$$ViewInjector<T extends WebViewerActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The description names the field in the error that findRequiredView raises when the layout
    // lacks this view.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
