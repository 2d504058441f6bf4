/*
 * Binds the header bar's child views to its fields by id and clears them again. inject must run
 * after the layout holding these ids has been inflated into source, as the header's constructor
 * does, because each lookup is required and fails when its id is missing. The quoted field names
 * only label such a failure. reset drops every reference, after which the header's methods would
 * meet null fields.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

public class DetailsHeaderBarView$$ViewInjector<T extends DetailsHeaderBarView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // backButton, textContainer and locationContainer are typed as plain View, so they take the
    // found view without a cast; the other fields go through castView, which checks the view
    // against the field's narrower type.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'backButton'");
    target.backButton = view;
    view = finder.findRequiredView(source, R.id.header_text_container, "field 'textContainer'");
    target.textContainer = view;
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.header_title_tv, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.header_location_container, "field 'locationContainer'");
    target.locationContainer = view;
    view = finder.findRequiredView(source, R.id.header_bearing_iv, "field 'bearingImage'");
    target.bearingImage = finder.castView(view, R.id.header_bearing_iv, "field 'bearingImage'");
    view = finder.findRequiredView(source, R.id.header_distance_tv, "field 'distanceText'");
    target.distanceText = finder.castView(view, R.id.header_distance_tv, "field 'distanceText'");
    view = finder.findRequiredView(source, R.id.header_treats_bag_btn, "field 'treatsBagButton'");
    target.treatsBagButton = finder.castView(view, R.id.header_treats_bag_btn, "field 'treatsBagButton'");
  }

  /**
   * Sets exactly the seven fields that inject filled back to null, so the target no longer holds
   * its views.
   */
  @Override public void reset(T target) {
    target.backButton = null;
    target.textContainer = null;
    target.titleText = null;
    target.locationContainer = null;
    target.bearingImage = null;
    target.distanceText = null;
    target.treatsBagButton = null;
  }
}
