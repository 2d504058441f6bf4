/*
 * Binds the two map buttons and the error text of the map layout to a StoreMapFragment, and
 * connects each button to its click handler. inject requires all three ids and casts each view to
 * its field's type. reset sets the same three fields back to null.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telstra.labs.treats.R;

public class StoreMapFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.StoreMapFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The "my location" button is both stored in a field and given a debouncing listener that
    // calls onMyLocationButtonClicked.
    view = finder.findRequiredView(source, R.id.map_location_btn, "field 'myLocationBtn' and method 'onMyLocationButtonClicked'");
    target.myLocationBtn = finder.castView(view, R.id.map_location_btn, "field 'myLocationBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMyLocationButtonClicked();
        }
      });
    // The "other locations" button is handled the same way and leads to
    // onOtherLocationsButtonClicked.
    view = finder.findRequiredView(source, R.id.map_other_location_btn, "field 'otherLocationBtn' and method 'onOtherLocationsButtonClicked'");
    target.otherLocationBtn = finder.castView(view, R.id.map_other_location_btn, "field 'otherLocationBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onOtherLocationsButtonClicked();
        }
      });
    // errorMessage has no listener; the fragment only shows it and reads its visibility.
    view = finder.findRequiredView(source, R.id.error_google_play_missing, "field 'errorMessage'");
    target.errorMessage = finder.castView(view, R.id.error_google_play_missing, "field 'errorMessage'");
  }

  @Override public void reset(T target) {
    target.myLocationBtn = null;
    target.otherLocationBtn = null;
    target.errorMessage = null;
  }
}
