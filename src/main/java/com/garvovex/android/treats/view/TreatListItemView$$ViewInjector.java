/*
 * Binds a TreatListItemView to its inflated layout: inject looks up each view by id in source,
 * casts it to the matching field's type and stores it on target, then hooks the save button and
 * the row container to debounced click listeners that call back into the row; reset clears the
 * fields again.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;

public class TreatListItemView$$ViewInjector<T extends com.garvovex.android.treats.view.TreatListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // that needed the view in that failure.
    view = finder.findRequiredView(source, R.id.offer_image_iv, "field 'offerImage'");
    target.offerImage = finder.castView(view, R.id.offer_image_iv, "field 'offerImage'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.merchant_tv, "field 'merchant'");
    target.merchant = finder.castView(view, R.id.merchant_tv, "field 'merchant'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount_tv, "field 'discount'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance_tv, "field 'distance'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = finder.castView(view, R.id.save_btn, "field 'saveButton'");
    // The view already stored as saveButton also gets the listener, so one lookup serves both the
    // field and the click.
    view.setOnClickListener(new SaveButtonClickListener(this, target));
    // The container is looked up only to attach its listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.treat_container, "method 'onTreatClicked'");
    view.setOnClickListener(new TreatContainerClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.offerImage = null;
    target.title = null;
    target.merchant = null;
    target.discount = null;
    target.distance = null;
    target.saveButton = null;
  }
}
