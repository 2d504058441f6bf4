/*
 * Looks up StoreListItemView's name, address and distance views by id in source, casts each to its
 * field type and stores it. findRequiredView fails with the quoted field name when an id is
 * absent, and castView does the same when the view has the wrong type. reset nulls all three
 * fields.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;

public class StoreListItemView$$ViewInjector<T extends com.garvovex.android.treats.view.StoreListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.store_address, "field 'storeAddress'");
    target.storeAddress = finder.castView(view, R.id.store_address, "field 'storeAddress'");
    view = finder.findRequiredView(source, R.id.store_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.store_distance, "field 'distance'");
  }

  @Override public void reset(T target) {
    target.storeName = null;
    target.storeAddress = null;
    target.distance = null;
  }
}
