/*
 * Binds ScannerActivity's scanner container and progress bar by id, throwing if either view is
 * missing or of the wrong type. reset clears both fields.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

public class ScannerActivity$$ViewInjector<T extends ScannerActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanner_fl, "field 'scannerFl'");
    target.scannerFl = finder.castView(view, R.id.scanner_fl, "field 'scannerFl'");
    view = finder.findRequiredView(source, R.id.scanner_progress, "field 'scannerProgress'");
    target.scannerProgress = finder.castView(view, R.id.scanner_progress, "field 'scannerProgress'");
  }

  /**
   * After this the activity no longer holds either view.
   */
  @Override public void reset(T target) {
    target.scannerFl = null;
    target.scannerProgress = null;
  }
}
