/*
 * Binds the no-treats screen's views to the fields of NoTreatsInAreaActivity and attaches click
 * listeners to its three category containers. inject looks up each view by resource id in source
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. reset
 * later sets every one of those fields back to null. The container and arrow views are reached
 * twice: once as single fields and again as members of the viewsToUnveil list.
 */
package com.garvovex.android.treats.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

/**
 * Injects annotated views/fields/listeners on {@link NoTreatsInAreaActivity}
 */
public class NoTreatsInAreaActivity$$ViewInjector<T extends NoTreatsInAreaActivity> implements Injector<T> {
    /**
     * Each findRequiredView call fails with an exception naming the description string when the id
     * is absent from source, so one missing view in the layout stops the whole injection at that
     * point; castView likewise reports a type mismatch using the same description.
     */
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        // Reused holder for the three containers that need both a field and a click listener, so
        // each is looked up only once for both purposes.
        View view;
        target.rootContainer = finder.castView((View) finder.findRequiredView(source, R.id.root_container, "field 'rootContainer'"), R.id.root_container, "field 'rootContainer'");
        target.contentContainer = finder.castView((View) finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'"), R.id.content_container, "field 'contentContainer'");
        target.watchThisSpaceWrapper = finder.castView((View) finder.findRequiredView(source, R.id.watch_this_space_wrapper, "field 'watchThisSpaceWrapper'"), R.id.watch_this_space_wrapper, "field 'watchThisSpaceWrapper'");
        // The description names both the field and the onEatingClicked method, since this single
        // lookup serves the field assignment and the listener below.
        view = (View) finder.findRequiredView(source, R.id.eating_container, "field 'eatingContainer' and method 'onEatingClicked'");
        target.eatingContainer = finder.castView(view, R.id.eating_container, "field 'eatingContainer'");
        // The listener is built from this injector and the target; the shopping and going-out
        // containers follow the same lookup, cast and listener pattern.
        view.setOnClickListener(new EatingClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.shopping_container, "field 'shoppingContainer' and method 'onShoppingClicked'");
        target.shoppingContainer = finder.castView(view, R.id.shopping_container, "field 'shoppingContainer'");
        view.setOnClickListener(new ShoppingClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.going_out_container, "field 'goingOutContainer' and method 'onGoingOutClicked'");
        target.goingOutContainer = finder.castView(view, R.id.going_out_container, "field 'goingOutContainer'");
        view.setOnClickListener(new GoingOutClickListener(this, target));
        target.eatingIcon = finder.castView((View) finder.findRequiredView(source, R.id.eating_icon, "field 'eatingIcon'"), R.id.eating_icon, "field 'eatingIcon'");
        target.shoppingIcon = finder.castView((View) finder.findRequiredView(source, R.id.shopping_icon, "field 'shoppingIcon'"), R.id.shopping_icon, "field 'shoppingIcon'");
        target.goingOutIcon = finder.castView((View) finder.findRequiredView(source, R.id.going_out_icon, "field 'goingOutIcon'"), R.id.going_out_icon, "field 'goingOutIcon'");
        target.leftArrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow_left, "field 'leftArrow'"), R.id.arrow_left, "field 'leftArrow'");
        target.centerArrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow_center, "field 'centerArrow'"), R.id.arrow_center, "field 'centerArrow'");
        target.rightArrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow_right, "field 'rightArrow'"), R.id.arrow_right, "field 'rightArrow'");
        // No castView here: the field is a plain View, so the cast on the lookup result is enough.
        target.gradientBackground = (View) finder.findRequiredView(source, R.id.gradient_background, "field 'gradientBackground'");
        target.noTreatsInAreaTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'noTreatsInAreaTitle'"), R.id.title, "field 'noTreatsInAreaTitle'");
        target.noTreatsInAreaSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'noTreatsInAreaSubtitle'"), R.id.subtitle, "field 'noTreatsInAreaSubtitle'");
        target.noTreatsInAreaMessage = finder.castView((View) finder.findRequiredView(source, R.id.message, "field 'noTreatsInAreaMessage'"), R.id.message, "field 'noTreatsInAreaMessage'");
        target.spinningGem = finder.castView((View) finder.findRequiredView(source, R.id.spinning_gem, "field 'spinningGem'"), R.id.spinning_gem, "field 'spinningGem'");
        target.heroImage = finder.castView((View) finder.findRequiredView(source, R.id.hero_image, "field 'heroImage'"), R.id.hero_image, "field 'heroImage'");
        target.watchThisSpaceTitle = finder.castView((View) finder.findRequiredView(source, R.id.watch_this_space_title, "field 'watchThisSpaceTitle'"), R.id.watch_this_space_title, "field 'watchThisSpaceTitle'");
        target.watchThisSpaceMessage = finder.castView((View) finder.findRequiredView(source, R.id.watch_this_space_message, "field 'watchThisSpaceMessage'"), R.id.watch_this_space_message, "field 'watchThisSpaceMessage'");
        // Looks up six ids again, in the order eating, shopping and going-out containers, then
        // left, center and right arrows; lookups by the same id in the same source give the views
        // already stored in the single fields above.
        target.viewsToUnveil = Finder.listOf((View) finder.findRequiredView(source, R.id.eating_container, "field 'viewsToUnveil'"), (View) finder.findRequiredView(source, R.id.shopping_container, "field 'viewsToUnveil'"), (View) finder.findRequiredView(source, R.id.going_out_container, "field 'viewsToUnveil'"), (View) finder.findRequiredView(source, R.id.arrow_left, "field 'viewsToUnveil'"), (View) finder.findRequiredView(source, R.id.arrow_center, "field 'viewsToUnveil'"), (View) finder.findRequiredView(source, R.id.arrow_right, "field 'viewsToUnveil'"));
    }

    /**
     * Clears every field set by inject, including the list, so the target no longer holds
     * references to its views.
     */
    @Override
    public void reset(T target) {
        target.rootContainer = null;
        target.contentContainer = null;
        target.watchThisSpaceWrapper = null;
        target.eatingContainer = null;
        target.shoppingContainer = null;
        target.goingOutContainer = null;
        target.eatingIcon = null;
        target.shoppingIcon = null;
        target.goingOutIcon = null;
        target.leftArrow = null;
        target.centerArrow = null;
        target.rightArrow = null;
        target.gradientBackground = null;
        target.noTreatsInAreaTitle = null;
        target.noTreatsInAreaSubtitle = null;
        target.noTreatsInAreaMessage = null;
        target.spinningGem = null;
        target.heroImage = null;
        target.watchThisSpaceTitle = null;
        target.watchThisSpaceMessage = null;
        target.viewsToUnveil = null;
    }
}
