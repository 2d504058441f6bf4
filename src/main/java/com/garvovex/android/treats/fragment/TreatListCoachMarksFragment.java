/*
 * Shows animated coach marks over the treat list. showCoachMarks builds three groups of invisible
 * image and text views at caller-given coordinates, adds them to the injected background layout
 * and, once that layout has run, hands them to CoachMarksAnimationStarter. The package-private
 * builders compose ObjectAnimators into AnimatorSets: a slide-in of arrow, picture and text, and a
 * pulse of an icon followed by a fade of banner and text. Each reveals views by raising alpha from
 * 0. The injector above fills background and okBtn; the OK button starts hidden, and a tap reaches
 * the listener only once the button is fully opaque.
 */
package com.garvovex.android.treats.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.TextStyles;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.TreatPillButton;

public class TreatListCoachMarksFragment extends BaseCoachMarksFragment {

    public static TreatListCoachMarksFragment newInstance() {
        return new TreatListCoachMarksFragment();
    }

    @InjectView(R.id.coach_marks_bg)
    ViewGroup background;

    @InjectView(R.id.ok_button)
    TreatPillButton okBtn;

    /**
     * Optional; while it is null, OK taps do nothing.
     */
    CoachMarksListener listener;

    /**
     * Create a sequentially playing coach mark animation set to run from outside to inside.
     *
     * @param arrow   The arrow image view.
     * @param picture The picture image view.
     * @param text    The text view.
     * @return Animation set.
     */
    final AnimatorSet createSlideInAnimation(View arrow, View picture, View text) {
        // Worked timing: 600 ms start delay, then the arrow slides in from 60 px right of its end
        // over 300 ms. The picture follows from 60 px left over 300 ms, then the text waits 200 ms
        // and fades over 400 ms, about 1800 ms from start to end.
        AnimatorSet anim = new AnimatorSet();
        anim.playSequentially(
                createSlideAnimation(arrow, 60),
                createSlideAnimation(picture, -60),
                createFadeInAnimation(new View[] { text }, 200));
        anim.setStartDelay(600L);
        return anim;
    }

    private AnimatorSet createFadeInAnimation(View[] views, int delay) {
        // All views fade together to alpha 1 over 400 ms. Only the end value is given, so each
        // starts from its current alpha, which is 0 for views made by createCoachImage and
        // createCoachText.
        AnimatorSet anim = new AnimatorSet();
        Animator[] animators = new Animator[views.length];
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 1f);
            fadeIn.setDuration(400);
            animators[i] = fadeIn;
        }
        anim.playTogether(animators);
        anim.setStartDelay(delay);
        return anim;
    }

    /**
     * Create a scaling pulse sequence for an icon and its banner & text.
     *
     * @param image  The icon image view.
     * @param banner The banner image view.
     * @param text   The text view.
     * @return Animation set.
     */
    final AnimatorSet createPulseSequence(View image, View banner, View text) {
        // Timing: 600 ms delay, a 400 ms pulse, then a 200 ms delay and a 400 ms fade of banner
        // and text together, 1600 ms in all.
        AnimatorSet anim = new AnimatorSet();
        anim.playSequentially(
                createPulseAnimation(image),
                createFadeInAnimation(new View[] { banner, text }, 200));
        anim.setStartDelay(600L);
        return anim;
    }

    private AnimatorSet createPulseAnimation(View view) {
        AnimatorSet pulse = new AnimatorSet();
        AnimatorSet scaleUp = new AnimatorSet();
        // A zero-length alpha animator makes the view fully visible the instant the pulse starts,
        // alongside the scale up.
        ObjectAnimator appear = ObjectAnimator.ofFloat(view, View.ALPHA, 1f);
        appear.setDuration(0L);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.3f);
        scaleUpX.setInterpolator(new AccelerateInterpolator());
        scaleUpX.setDuration(200L);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.3f);
        scaleUpY.setInterpolator(new AccelerateInterpolator());
        scaleUpY.setDuration(200L);
        scaleUp.playTogether(appear, scaleUpX, scaleUpY);
        AnimatorSet scaleDown = new AnimatorSet();
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f);
        scaleDownX.setDuration(200L);
        scaleDownX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f);
        scaleDownY.setDuration(200L);
        scaleDownY.setInterpolator(new DecelerateInterpolator());
        scaleDown.playTogether(scaleDownX, scaleDownY);
        // Scales to 1.3 over 200 ms accelerating, then back to 1 over 200 ms decelerating, so the
        // pulse ends at normal size after 400 ms.
        pulse.playSequentially(scaleUp, scaleDown);
        return pulse;
    }

    private View createCoachImage(int[] location, int imageId) {
        // location holds x then y. The image is placed there absolutely and kept at alpha 0 until
        // an animation raises it.
        ImageView image = new ImageView(getActivity());
        image.setX(location[0]);
        image.setY(location[1]);
        image.setImageResource(imageId);
        image.setAlpha(0f);
        return image;
    }

    private View createCoachText(int[] location, int stringId) {
        TextView text = new TextView(getActivity());
        text.setX(location[0]);
        text.setY(location[1]);
        text.setText(stringId);
        text.setGravity(Gravity.CENTER);
        text.setAlpha(0f);
        text.setTextColor(getResources().getColor(android.R.color.white));
        // The size is in sp, so it follows the user's font scale setting.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextStyles.setBold(text);
        return text;
    }

    private AnimatorSet createSlideAnimation(View view, float distance) {
        AnimatorSet move = new AnimatorSet();
        ObjectAnimator appear = ObjectAnimator.ofFloat(view, View.ALPHA, 1f);
        appear.setDuration(300L);
        // Start and end are read from getX() when the animator is built, not when it runs. For
        // example, a getX() of 100 with distance 60 animates translationX from 160 to 100.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                view.getX() + distance, view.getX());
        translateX.setDuration(300L);
        translateX.setInterpolator(new DecelerateInterpolator());
        move.playTogether(appear, translateX);
        return move;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        // The OK button starts invisible, and onOkButtonClicked ignores taps until its alpha is
        // exactly 1f.
        okBtn.setAlpha(0f);
    }

    public void setListener(CoachMarksListener listener) {
        this.listener = listener;
    }

    /**
     * animLocations needs at least three entries of at least two ints each, for bag, save and
     * swipe in that order; fewer throws ArrayIndexOutOfBoundsException. Within each group, all
     * three views start at the same point. Every call adds nine more views to background without
     * removing earlier ones.
     */
    public void showCoachMarks(int[][] animLocations) {

        final View bagIcon = createCoachImage(animLocations[0], R.drawable.button_treats_bag_main_normal);
        final View bagArrow  = createCoachImage(animLocations[0], R.drawable.icon_coach_arrow);
        final View bagText  = createCoachText(animLocations[0], R.string.treat_list_coach_marks_bag_button);

        final View saveIcon = createCoachImage(animLocations[1], R.drawable.icon_coach_save);
        final View saveArrow  = createCoachImage(animLocations[1], R.drawable.icon_coach_arrow_right);
        final View saveText = createCoachText(animLocations[1], R.string.treat_list_coach_marks_save_button);

        final View swipeLeft  = createCoachImage(animLocations[2], R.drawable.icon_coach_left);
        final View swipeRight = createCoachImage(animLocations[2], R.drawable.icon_coach_right);
        final View swipeText = createCoachText(animLocations[2], R.string.treat_list_coach_marks_swipe_indicator);

        background.addView(bagIcon);
        background.addView(bagArrow);
        background.addView(bagText);

        background.addView(saveIcon);
        background.addView(saveArrow);
        background.addView(saveText);

        background.addView(swipeLeft);
        background.addView(swipeRight);
        background.addView(swipeText);

        // Hand the coach mark views to the starter that runs their animations.
        ViewUtils.runAfterLayout(background, new CoachMarksAnimationStarter(this,
                bagArrow, bagIcon, bagText, saveArrow, saveIcon, saveText,
                swipeText, swipeLeft, swipeRight));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_coach_mark;
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClicked() {

        // Only react once the OK button has faded in.
        if (listener != null && okBtn.getAlpha() == 1f) {
            listener.onCoachMarksDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defers CoachMarksLayoutListener until view has been laid out, after super.onViewCreated
        // has run.
        ViewUtils.runAfterLayout(view, new CoachMarksLayoutListener(this));
    }
}
