/*
 * Binds the views of a FilterBarFragment layout to the fragment's fields and attaches its click
 * listeners, looking each view up by resource id in source through the ButterKnife Finder. inject
 * has to run once the layout exists and before the fragment reads any of these fields. reset nulls
 * the same nine fields again. The description strings only label the field and method in the error
 * that findRequiredView raises when a required view is absent.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.view.TreatsBagButton;

public class FilterBarFragment$$ViewInjector<T extends FilterBarFragment> implements ButterKnife.Injector<T> {

  /**
   * One local view is reused for each lookup: the found view is cast into its field, and that same
   * object then receives its listener, so each view is looked up only once.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_buttons_container, "field 'filterButtonContainer' and method 'onFilterContainerClicked'");
    target.filterButtonContainer = (ViewGroup) finder.castView(view, R.id.filter_buttons_container, "field 'filterButtonContainer'");
    view.setOnClickListener(new FilterContainerClickListener(this, target));
    // backgroundColorView has no click handler, so it is found and cast in a single expression
    // without going through the shared view local.
    target.backgroundColorView = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.filter_background_view, "field 'backgroundColorView'"), R.id.filter_background_view, "field 'backgroundColorView'");
    view = finder.findRequiredView(source, R.id.filter_all_btn, "field 'filterAllBtn' and method 'onAllFilterClicked'");
    target.filterAllBtn = (ImageButton) finder.castView(view, R.id.filter_all_btn, "field 'filterAllBtn'");
    view.setOnClickListener(new AllFilterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.filter_eating_btn, "field 'filterEatingBtn' and method 'onEatFilterClicked'");
    target.filterEatingBtn = (ImageButton) finder.castView(view, R.id.filter_eating_btn, "field 'filterEatingBtn'");
    view.setOnClickListener(new EatFilterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.filter_shopping_btn, "field 'filterShoppingBtn' and method 'onShoppingFilterClicked'");
    target.filterShoppingBtn = (ImageButton) finder.castView(view, R.id.filter_shopping_btn, "field 'filterShoppingBtn'");
    view.setOnClickListener(new ShoppingFilterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.filter_doing_stuff_btn, "field 'filterGoOutBtn' and method 'onGoingOutFilterClicked'");
    target.filterGoOutBtn = (ImageButton) finder.castView(view, R.id.filter_doing_stuff_btn, "field 'filterGoOutBtn'");
    view.setOnClickListener(new GoingOutFilterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title' and method 'onFilterContainerClicked'");
    // No explicit cast is needed here because castView is generic and takes its type from the
    // TextView field it is assigned to.
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view.setOnClickListener(new FilterContainerTapListener(this, target));
    view = finder.findRequiredView(source, R.id.opacity_layer, "field 'opacityLayer' and method 'onFilterContainerClicked'");
    // The opacityLayer field is typed as a plain View, so the found view is stored without
    // castView.
    target.opacityLayer = view;
    view.setOnClickListener(new FilterContainerPressListener(this, target));
    view = finder.findRequiredView(source, R.id.treats_bag_button, "field 'treatsBagButton' and method 'onTreatsBagButtonClicked'");
    target.treatsBagButton = (TreatsBagButton) finder.castView(view, R.id.treats_bag_button, "field 'treatsBagButton'");
    view.setOnClickListener(new TreatsBagButtonClickListener(this, target));
    // filter_bar only gets a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.filter_bar, "method 'onFilterContainerClicked'");
    view.setOnClickListener(new FilterContainerTouchListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners that inject attached stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.filterButtonContainer = null;
    target.backgroundColorView = null;
    target.filterAllBtn = null;
    target.filterEatingBtn = null;
    target.filterShoppingBtn = null;
    target.filterGoOutBtn = null;
    target.title = null;
    target.opacityLayer = null;
    target.treatsBagButton = null;
  }
}
