/*
 * Binds StoreMapActivity's root, list and details containers by id. inject requires each view in
 * the source and casts it into its field, and reset clears the three fields again.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class StoreMapActivity$$ViewInjector<T extends StoreMapActivity> implements Injector<T> {
  /**
   * A missing or wrongly typed view throws with the field named in the message, so a layout
   * without one of these containers fails as soon as the screen binds.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    target.rootContainer = finder.castView(view, R.id.root_container, "field 'rootContainer'");
    view = finder.findRequiredView(source, R.id.list_container, "field 'listContainer'");
    target.listContainer = finder.castView(view, R.id.list_container, "field 'listContainer'");
    view = finder.findRequiredView(source, R.id.details_container, "field 'detailsContainer'");
    target.detailsContainer = finder.castView(view, R.id.details_container, "field 'detailsContainer'");
  }

  /**
   * After this the activity no longer holds any of the three containers.
   */
  @Override public void reset(T target) {
    target.rootContainer = null;
    target.listContainer = null;
    target.detailsContainer = null;
  }
}
