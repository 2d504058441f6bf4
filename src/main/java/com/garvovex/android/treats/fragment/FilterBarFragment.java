/*
 * Shows the filter bar, which holds four filter buttons, a title, a dimming opacity layer and a
 * saved-treats bag button. Each tap goes to a TreatsFilterPresenter, and the presenter calls back
 * through the ToolbarView methods to pick the selected filter, expand or collapse the bar, set the
 * title and update the bag count. Expanding and collapsing both go through toggleFilters, which
 * waits for layout if the button container has no height yet. animateFilterBar then builds one
 * AnimatorSet that slides and recolours the container, fades the opacity layer and slides each
 * filter button out or in with staggered delays. Every click handler checks clicksDisabled before
 * it reaches the presenter.
 */
package com.garvovex.android.treats.fragment;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.SavedTreatListActivity;
import com.garvovex.android.treats.contract.ToolbarView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.TreatsFilterPresenter;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.TreatsBagButton;

public class FilterBarFragment extends PresenterFragment<TreatsFilterPresenter> implements ToolbarView {

    @InjectView(R.id.filter_background_view) ViewGroup backgroundColorView;
    @InjectView(R.id.filter_buttons_container) ViewGroup filterButtonContainer;
    @InjectView(R.id.filter_all_btn) ImageButton filterAllBtn;
    @InjectView(R.id.filter_eating_btn) ImageButton filterEatingBtn;
    @InjectView(R.id.filter_shopping_btn) ImageButton filterShoppingBtn;
    @InjectView(R.id.filter_doing_stuff_btn) ImageButton filterGoOutBtn;
    @InjectView(R.id.title_tv) TextView title;
    @InjectView(R.id.opacity_layer) View opacityLayer;
    @InjectView(R.id.treats_bag_button) TreatsBagButton treatsBagButton;

    boolean clicksDisabled = false;

    @Override
    public void selectShoppingFilter() {
        selectFilter(filterShoppingBtn);
    }

    @Override
    public void selectGoingOutFilter() {
        selectFilter(filterGoOutBtn);
    }

    @Override
    public void openTreatBag() {
        Intent intent = new Intent(getActivity(), SavedTreatListActivity.class);
        ViewUtils.startActivity(intent, treatsBagButton);
    }

    /**
     * Gives the bag button's position on screen as ViewUtils.getLocationOnScreen reports it.
     */
    public Point getBagPosition() {
        return ViewUtils.getLocationOnScreen(treatsBagButton);
    }

    @Override
    public void selectAllFilter() {
        selectFilter(filterAllBtn);
    }

    @Override
    public void selectEatingFilter() {
        selectFilter(filterEatingBtn);
    }

    /**
     * Builds one button's slide. Sliding up moves the view by twice its height and fades it to
     * alpha 0; for a 48 px view the target is -96. Sliding down returns it to translation 0 and
     * alpha 1. When animated is false, both the 225 ms duration and the start delay drop to 0, so
     * the end state applies at once. Sliding up speeds up as it goes, and sliding down slows as it
     * settles.
     */
    AnimatorSet createSlideAnimator(boolean animated, View v, boolean isSlidingUp, long start) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, isSlidingUp ? -v.getHeight() * 2 : 0),
                ObjectAnimator.ofFloat(v, View.ALPHA, isSlidingUp ? 0 : 1)
        );
        animatorSet.setDuration(animated ? 225 : 0);
        animatorSet.setStartDelay(animated ? start : 0);
        animatorSet.setInterpolator(isSlidingUp ? new AccelerateInterpolator() : new DecelerateInterpolator());
        return animatorSet;
    }

    /**
     * This is the hook that createPresenter uses. It ignores savedInstanceState, and because it is
     * protected a subclass can override it to supply a different presenter.
     */
    protected TreatsFilterPresenter createFilterPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return new TreatsFilterPresenter(this, appComponent);
    }

    /**
     * Only the passed button ends up selected and the other three are cleared. If the passed view
     * is not one of the four, all four are cleared.
     */
    void selectFilter(ImageButton selected) {
        for (ImageButton btn : new ImageButton[]{filterAllBtn, filterEatingBtn, filterShoppingBtn, filterGoOutBtn}) {
            btn.setSelected(btn == selected);
        }
    }

    @Override
    protected TreatsFilterPresenter createPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return createFilterPresenter(appComponent, savedInstanceState);
    }

    @Override
    public void expandFilters(boolean animated) {
        // title is just a marquee
        title.setSelected(true);
        // collapse is fixed to false, so this path always expands the bar.
        toggleFilters(animated, false);
    }

    /**
     * Collapses the Filter UI Bar
     *
     * @param animated true to animate the change
     */
    @Override
    public void collapseFilters(boolean animated) {
        // collapse is fixed to true, so the bar always collapses.
        toggleFilters(animated, true);
    }

    /**
     * All four ids lead to the same toggle, so a tap on the bar, the button container, the title
     * or the dimming layer opens or closes the filters.
     */
    @OnClick({R.id.filter_bar, R.id.filter_buttons_container, R.id.title_tv, R.id.opacity_layer})
    void onFilterContainerClicked() {
        if (!clicksDisabled) {
            getPresenter().toggleFilters();
        }
    }

    @OnClick(R.id.treats_bag_button)
    void onTreatsBagButtonClicked() {
        if (!clicksDisabled) {
            getPresenter().onTreatsBagClicked();
        }
    }

    // Expand or Collapse filter UI Bar. SetAnimated to 'true' to activate animation.
    void toggleFilters(boolean animated, boolean collapse) {
        // Before layout the container height is 0, and the collapse target of -height would then
        // slide by nothing. Deferring the work until after layout gives animateFilterBar a real
        // height.
        if (filterButtonContainer.getHeight() == 0) {
            // the container has no height yet, so run the animation once it has been laid out
            ViewUtils.runAfterLayout(filterButtonContainer, new FilterBarAnimateRunnable(this, animated, collapse));
        } else {
            animateFilterBar(animated, collapse);
        }
    }

    /**
     * Expand or Collapses Filter UI Bar. SetAnimated to 'true' to activate animation.
     *
     * @param animated - set 'true' to apply animation, 'false' for untimed change of state
     * @param collapse - set 'true' to collapse Filter UI Bar, 'false' to expand it.
     */
    void animateFilterBar(boolean animated, boolean collapse) {
        // Collapsing fades the colour from dark to light, while expanding goes from the fade
        // colour to dark. Both the container and the background view animate between this same
        // pair.
        int fromBckgColor = getResources().getColor(collapse
                ? R.color.treat_list_filter_dark_background : R.color.treat_list_filter_fade_background);
        int toBckgColor = getResources().getColor(collapse
                ? R.color.treat_list_filter_light_background : R.color.treat_list_filter_dark_background);

        /*---- ANIMATE FILTER BUTTONS CONTAINER  ----*/
        // slide the filter buttons container
        ObjectAnimator expandAnim = ObjectAnimator.ofFloat(filterButtonContainer, View.TRANSLATION_Y, collapse ? -filterButtonContainer.getHeight() : 0);
        // fade the opacity layer
        ObjectAnimator opacityAnim = ObjectAnimator.ofFloat(opacityLayer, View.ALPHA, collapse ? 0 : .5f);
        // animate the background colours
        ObjectAnimator bckgColorAnim1 = ObjectAnimator.ofObject(filterButtonContainer, "backgroundColor", new ArgbEvaluator(),
                fromBckgColor,
                toBckgColor);
        // backgroundColorView follows the exact colour change of the container so the two surfaces
        // stay matched.
        ObjectAnimator bckgColorAnim2 = ObjectAnimator.ofObject(backgroundColorView, "backgroundColor", new ArgbEvaluator(),
                fromBckgColor,
                toBckgColor);
        // chuck the animations together
        AnimatorSet overallAnimatorSet = new AnimatorSet();
        overallAnimatorSet.playTogether(
                expandAnim,
                opacityAnim,
                bckgColorAnim1,
                bckgColorAnim2
        );
        // A duration of 0 when animated is false makes the set jump straight to its end values.
        overallAnimatorSet.setDuration(animated ? 225 : 0);
        overallAnimatorSet.setInterpolator(collapse ? new AccelerateInterpolator() : new DecelerateInterpolator());

        /*----- ANIMATE FILTER LEGENDS  ----*/
        // animate the legends of the filter items
        AnimatorSet allLabelSet = createSlideAnimator(animated, filterAllBtn, collapse, collapse ? 200 : 50);
        // Delays step by 50 ms. On collapse the going-out button leaves first at 50 ms and the All
        // button last at 200 ms. On expand the order reverses, with All first at 50 ms. These
        // delays only apply when animated is true.
        AnimatorSet eatLabelSet = createSlideAnimator(animated, filterEatingBtn, collapse, collapse ? 150 : 100);
        AnimatorSet shoppingLabelSet = createSlideAnimator(animated, filterShoppingBtn, collapse, collapse ? 100 : 150);
        AnimatorSet goingOutLabelSet = createSlideAnimator(animated, filterGoOutBtn, collapse, collapse ? 50 : 200);
        // chuck the animations together
        AnimatorSet overallLabelSet = new AnimatorSet();
        // The four slides run as one group, and each one keeps its own start delay.
        overallLabelSet.playTogether(allLabelSet, eatLabelSet, shoppingLabelSet, goingOutLabelSet);

        AnimatorSet finalAnimatorSet = new AnimatorSet();
        // On collapse the buttons finish sliding away before the container slides up and fades. On
        // expand the container and the buttons move together.
        if (collapse) {
            finalAnimatorSet.playSequentially(overallLabelSet, overallAnimatorSet);
        } else {
            finalAnimatorSet.playTogether(overallAnimatorSet, overallLabelSet);
        }
        // The listener is told which direction ran, so it can respond to collapse and expand
        // differently.
        finalAnimatorSet.addListener(new FilterBarAnimatorListener(this, collapse));
        finalAnimatorSet.start();
    }

    @Override
    public Context getContext() {
        // This returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_filter_bar;
    }

    @Override
    public void setTreatBagCount(int count) {
        treatsBagButton.setIcon(count, true);
    }

    @OnClick(R.id.filter_all_btn)
    void onAllFilterClicked() {
        if (!clicksDisabled) {
            getPresenter().onAllFilterClicked();
        }
    }

    @OnClick(R.id.filter_shopping_btn)
    void onShoppingFilterClicked() {
        if (!clicksDisabled) {
            getPresenter().onShoppingFilterClicked();
        }
    }

    @OnClick(R.id.filter_doing_stuff_btn)
    void onGoingOutFilterClicked() {
        if (!clicksDisabled) {
            getPresenter().onGoingOutFilterClicked();
        }
    }

    @OnClick(R.id.filter_eating_btn)
    void onEatFilterClicked() {
        if (!clicksDisabled) {
            getPresenter().onEatFilterClicked();
        }
    }

    @Override
    public void setTitle(String title) {
        // this.title is needed because the String parameter shadows the TextView field.
        this.title.setText(title);
    }
}
