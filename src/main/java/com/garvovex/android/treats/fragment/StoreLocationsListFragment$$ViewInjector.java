/*
 * Binds the container, list and progress views of the store list layout to a
 * StoreLocationsListFragment. inject requires all three ids and casts each view to its field's
 * type. reset nulls those three fields again.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

public class StoreLocationsListFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.StoreLocationsListFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_list_container, "field 'storeListContainer'");
    target.storeListContainer = finder.castView(view, R.id.store_list_container, "field 'storeListContainer'");
    view = finder.findRequiredView(source, R.id.store_list, "field 'storeRecyclerView'");
    target.storeRecyclerView = finder.castView(view, R.id.store_list, "field 'storeRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress, "field 'progressView'");
  }

  /**
   * Only these three fields are cleared; the fragment's adapter is left unchanged.
   */
  @Override public void reset(T target) {
    target.storeListContainer = null;
    target.storeRecyclerView = null;
    target.progressView = null;
  }
}
