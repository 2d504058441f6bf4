/*
 * Shows the screen for an area without treats: three category containers (eating, shopping, going
 * out) with arrows, and a watch-this-space panel with a hero image and a spinning gem. Text and
 * the chosen category arrive through the MessageView methods, and taps on the containers go back
 * to NoTreatsPresenter. showIcon either switches straight to the hero image and starts the gem
 * spin, or fades the content out while the background is revealed in a circle on Lollipop and
 * later, or faded in on older releases. Besides the views, spinAnimator is the one piece of
 * mutable state; startGemSpin creates it and onStop drops it.
 */
package com.garvovex.android.treats.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.NoTreatsPresenter;
import com.garvovex.android.treats.contract.MessageView;
import com.garvovex.android.treats.util.SdkCheck;
import com.garvovex.android.treats.util.ViewUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The presenter comes from createPresenter and is reached by the click handlers through
 * getPresenter.
 */
public class NoTreatsInAreaActivity extends BasePresenterActivity<NoTreatsPresenter> implements MessageView {

    /**
     * One full 0 to 360 degree turn of the gem takes 4000 ms.
     */
    private static final long GEM_SPIN_DURATION = TimeUnit.SECONDS.toMillis(4);
    /**
     * Shared by the arrow and container entrance animations; a DecelerateInterpolator keeps no
     * per-animation state, so one instance serves them all.
     */
    static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    @InjectView(R.id.root_container)
    ViewGroup rootContainer;
    @InjectView(R.id.content_container)
    ViewGroup contentContainer;
    @InjectView(R.id.watch_this_space_wrapper)
    ViewGroup watchThisSpaceWrapper;
    @InjectView(R.id.eating_container)
    ViewGroup eatingContainer;
    @InjectView(R.id.shopping_container)
    ViewGroup shoppingContainer;
    @InjectView(R.id.going_out_container)
    ViewGroup goingOutContainer;
    @InjectView(R.id.eating_icon)
    ImageView eatingIcon;
    @InjectView(R.id.shopping_icon)
    ImageView shoppingIcon;
    @InjectView(R.id.going_out_icon)
    ImageView goingOutIcon;
    @InjectView(R.id.arrow_left)
    ImageView leftArrow;
    @InjectView(R.id.arrow_center)
    ImageView centerArrow;
    @InjectView(R.id.arrow_right)
    ImageView rightArrow;
    @InjectView(R.id.gradient_background)
    View gradientBackground;
    @InjectView(R.id.title)
    TextView noTreatsInAreaTitle;
    @InjectView(R.id.subtitle)
    TextView noTreatsInAreaSubtitle;
    @InjectView(R.id.message)
    TextView noTreatsInAreaMessage;
    @InjectView(R.id.spinning_gem)
    ImageView spinningGem;
    @InjectView(R.id.hero_image)
    ImageView heroImage;
    @InjectView(R.id.watch_this_space_title)
    TextView watchThisSpaceTitle;
    @InjectView(R.id.watch_this_space_message)
    TextView watchThisSpaceMessage;
    /**
     * Null until startGemSpin runs and again after onStop; both places cancel before replacing or
     * dropping it, so only one animator drives the gem's rotation.
     */
    ObjectAnimator spinAnimator;
    /**
     * Same six views as the three container fields and the three arrow fields;
     * playEntranceAnimation uses the list only to make them transparent and visible.
     */
    @InjectViews({R.id.eating_container, R.id.shopping_container, R.id.going_out_container,
            R.id.arrow_left, R.id.arrow_center, R.id.arrow_right})
    List<View> viewsToUnveil;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_no_treats_in_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The insets listener API needs Lollipop, so older releases skip it; the @TargetApi on
        // setupWindowInsets relies on this check.
        if (SdkCheck.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            setupWindowInsets();
        }
    }

    /**
     * Each of the three click handlers forwards to the matching presenter method with no
     * arguments.
     */
    @OnClick(R.id.eating_container)
    void onEatingClicked() {
        getPresenter().onEatingClicked();
    }

    @OnClick(R.id.shopping_container)
    void onShoppingClicked() {
        getPresenter().onShoppingClicked();
    }

    @OnClick(R.id.going_out_container)
    void onGoingOutClicked() {
        getPresenter().onGoingOutClicked();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupWindowInsets() {
        rootContainer.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewUtils.runOnPreDraw(leftArrow, new LeftArrowLoadListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so a new HeroImageLoadListener is queued each time the
        // activity returns to the foreground.
        ViewUtils.runOnPreDraw(heroImage, new HeroImageLoadListener(this));
    }

    final void playEntranceAnimation() {
        View containerView, arrowView;
        final View[] viewsToUnveil = this.viewsToUnveil.toArray(new View[this.viewsToUnveil.size()]);
        // Every view first gets alpha 0 and is made visible, so the arrows and containers start
        // invisible but already take part in layout before they animate in.
        for (int i = 0, len = viewsToUnveil.length; i < len; i++) {
            containerView = viewsToUnveil[i];
            containerView.setAlpha(0);
            ViewUtils.show(containerView);
        }

        View[] arrows = new View[]{leftArrow, centerArrow, rightArrow};
        for (int i = 0, len = arrows.length; i < len; i++) {
            arrowView = arrows[i];
            // Pivot Y of 0 makes the arrows grow downward from their top edge.
            arrowView.setPivotY(0);
            arrowView.setScaleX(0);
            arrowView.setScaleY(0);
        }

        // The left arrow grows from its right edge and the right arrow from its left edge, so both
        // spread outward while the center arrow keeps its default center pivot; getWidth is 0
        // before layout, so this pivot is right only once the arrow has been measured.
        leftArrow.setPivotX(leftArrow.getWidth());
        rightArrow.setPivotX(0);
        for (int i = 0, len = arrows.length; i < len; i++) {
            arrowView = arrows[i];
            // Arrows scale and fade to full over 400 ms after a 200 ms delay; a
            // ViewPropertyAnimator starts on its own, without a start() call.
            arrowView.animate().scaleX(1).scaleY(1).alpha(1)
                    .setInterpolator(DECELERATE_INTERPOLATOR).setStartDelay(200).setDuration(400);
        }

        final float ANIM_DELAY_VARIANCE = 0.4F;
        final float VERTICAL_TRANSLATION = 100; //pixels
        final long BASE_DURATION = 400L;
        View[] containers = new View[]{eatingContainer, shoppingContainer, goingOutContainer};
        View container;
        // Containers slide up one after another
        for (int i = 0, len = containers.length; i < len; i++) {
            container = containers[i];
            container.setTranslationY(VERTICAL_TRANSLATION);
            // Delay is 0.4 × index × 400 ms, so the containers start at 0, 160 and 320 ms; each
            // rises 100 px and fades in over 400 ms, overlapping the one before.
            container.animate().alpha(1).translationY(0)
                    .setInterpolator(DECELERATE_INTERPOLATOR)
                    .setStartDelay((long) (ANIM_DELAY_VARIANCE * i * BASE_DURATION))
                    .setDuration(BASE_DURATION);
        }
    }

    private void fadeOutContent() {
        // Only alpha is animated, with the duration left at the animator default;
        // ContentFadeOutListener is given this activity.
        contentContainer.animate().alpha(0).setListener(new ContentFadeOutListener(this));
    }

    /**
     * Can be called more than once: an existing spin is cancelled before a new animator replaces
     * it, so two animators never fight over the rotation.
     */
    final void startGemSpin() {
        ViewUtils.runOnPreDraw(watchThisSpaceTitle, new WatchSpaceAnimRunnable(this));
        ViewUtils.show(spinningGem);

        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        // Each turn runs from 0 to 360, whatever angle an earlier spin was cancelled at.
        spinAnimator = ObjectAnimator.ofFloat(spinningGem, View.ROTATION, 0F, 360F);
        // Infinite repeats with RESTART and a linear interpolator give a constant speed with no
        // easing at each wrap, since 360 and 0 degrees look the same.
        spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinAnimator.setRepeatMode(ObjectAnimator.RESTART);
        spinAnimator.setDuration(GEM_SPIN_DURATION);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void revealBackground(View view) {
        // The circle centers on the middle of the given icon: with the icon at screen point (100,
        // 500) and 80 × 80 px in size, cx = 140 and cy = 540.
        Point centerOnScreen = ViewUtils.getLocationOnScreen(view);
        int cx = centerOnScreen.x + view.getWidth() / 2;
        int cy = centerOnScreen.y + view.getHeight() / 2;
        // The circle grows from radius 0 to the background's height.
        int finalRadius = gradientBackground.getHeight();
        Animator anim = ViewAnimationUtils.createCircularReveal(gradientBackground,
                cx, cy, 0, finalRadius);
        // Made visible before start so the reveal is seen from its first frame.
        ViewUtils.show(gradientBackground);
        anim.start();
    }

    @Override
    protected void onStop() {
        // Cancelled and set to null before super.onStop, so startGemSpin builds a fresh animator
        // after the activity returns.
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        super.onStop();
    }

    /**
     * When animate is true the content animates away into the background and hero image. When
     * false, it switches instantly and the gem starts spinning.
     */
    private void showIcon(View view, int imageResId, boolean animate) {
        if (animate) {
            fadeOutContent();
            // Circular reveal on Lollipop and above, plain fade otherwise
            if (SdkCheck.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                revealBackground(view);
                animateHeroImage(view, imageResId);
            } else {
                fadeInBackground(imageResId);
            }
        } else {
            // Only this instant path calls startGemSpin directly; the animated paths in this
            // method do not.
            ViewUtils.hide(contentContainer);
            heroImage.setImageResource(imageResId);
            ViewUtils.show(gradientBackground, heroImage);
            startGemSpin();
        }
    }

    private void fadeInBackground(int imageResId) {
        // Alpha is set to 0 before the view is shown so it never appears at full opacity before
        // the fade.
        gradientBackground.setAlpha(0);
        ViewUtils.show(gradientBackground);
        // BackgroundFadeInListener gets the drawable id, since on this path heroImage has not been
        // given the image yet.
        gradientBackground.animate().alpha(1).setListener(new BackgroundFadeInListener(this, imageResId)).start();
    }

    private void animateHeroImage(View view, int imageResId) {
        // The drawable is set before the hook is registered; FlyToHeroRunnable receives the source
        // icon view and the same resource id.
        heroImage.setImageResource(imageResId);
        ViewUtils.runOnPreDraw(heroImage, new FlyToHeroRunnable(this, view, imageResId));
    }

    @Override
    protected void inject(AppComponent serviceComponent) {
        serviceComponent.inject(this);
    }

    @Override
    public void setTitle(String title) {
        noTreatsInAreaTitle.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        noTreatsInAreaSubtitle.setText(subtitle);
    }

    @Override
    public void setMessage(String message) {
        // Unlike title and subtitle, the two messages go through
        // ViewUtils.formatText rather than being set as plain strings.
        noTreatsInAreaMessage.setText(ViewUtils.formatText(message));
    }

    @Override
    public void setWatchThisSpaceTitle(String label) {
        // Set as plain text, unlike the watch-this-space message below.
        watchThisSpaceTitle.setText(label);
    }

    @Override
    public void setWatchThisSpaceMessage(String label) {
        watchThisSpaceMessage.setText(ViewUtils.formatText(label));
    }

    @Override
    public void showEating(boolean animate) {
        // Each of these three methods maps to one category icon and drawable; animate chooses
        // between the animated and the instant display in showIcon.
        showIcon(eatingIcon, R.drawable.icon_watch_this_space_eating, animate);
    }

    @Override
    public void showShopping(boolean animate) {
        showIcon(shoppingIcon, R.drawable.icon_watch_this_space_shopping, animate);
    }

    @Override
    public void showGoingOut(boolean animate) {
        showIcon(goingOutIcon, R.drawable.icon_watch_this_space_going_out, animate);
    }

    @Override
    protected NoTreatsPresenter createPresenter(AppComponent appComponent) {
        // Delegates to createNoTreatsPresenter, a protected method a subclass can override to
        // supply a different NoTreatsPresenter.
        return createNoTreatsPresenter(appComponent);
    }

    protected NoTreatsPresenter createNoTreatsPresenter(AppComponent appComponent) {
        return new NoTreatsPresenter(this, appComponent);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that MessageView asks for.
        return this;
    }

}
