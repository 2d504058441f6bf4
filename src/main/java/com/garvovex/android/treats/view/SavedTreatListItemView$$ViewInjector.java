/*
 * Binds a saved treat row's image and its title, merchant, details and distance texts to their
 * fields by id, and clears them. Every lookup is required and cast to its field's type, so the
 * row's layout must hold all five ids before inject runs.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class SavedTreatListItemView$$ViewInjector<T extends com.garvovex.android.treats.view.SavedTreatListItemView> implements ButterKnife.Injector<T> {
  /**
   * The quoted field names only label a failure when an id is absent or has the wrong view type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offer_image_iv, "field 'offerIv'");
    target.offerIv = finder.castView(view, R.id.offer_image_iv, "field 'offerIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.merchant_tv, "field 'merchant'");
    target.merchant = finder.castView(view, R.id.merchant_tv, "field 'merchant'");
    view = finder.findRequiredView(source, R.id.details_tv, "field 'details'");
    target.details = finder.castView(view, R.id.details_tv, "field 'details'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance_tv, "field 'distance'");
  }

  /**
   * Drops all five references; the row's views are unusable until inject runs again.
   */
  @Override public void reset(T target) {
    target.offerIv = null;
    target.title = null;
    target.merchant = null;
    target.details = null;
    target.distance = null;
  }
}
