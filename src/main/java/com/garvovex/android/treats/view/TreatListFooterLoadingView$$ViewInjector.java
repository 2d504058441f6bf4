/*
 * Binds TreatListFooterLoadingView's progress bar and footer image by id from source.
 * findRequiredView fails on a missing id and castView on a wrong type, each naming the quoted
 * field. reset nulls both fields.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;

public class TreatListFooterLoadingView$$ViewInjector<T extends com.garvovex.android.treats.view.TreatListFooterLoadingView> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_pbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading_pbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.footer_iv, "field 'contentImage'");
    target.contentImage = finder.castView(view, R.id.footer_iv, "field 'contentImage'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
    target.contentImage = null;
  }
}
