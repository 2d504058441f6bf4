/*
 * ButterKnife injector that finds the list and empty-text views in the source and assigns them to
 * the fragment's fields; reset sets them back to null.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

/**
 * Binds the treat list and its empty text; both ids must be present in the layout.
 */
public class TreatListFragment$$ViewInjector<T extends TreatListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.treat_list, "field 'treatList'");
    target.treatList = finder.castView(view, R.id.treat_list, "field 'treatList'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_tv, "field 'emptyText'");
  }

  /**
   * Nulling the fields drops the fragment's view references.
   */
  @Override public void reset(T target) {
    target.treatList = null;
    target.emptyText = null;
  }
}
