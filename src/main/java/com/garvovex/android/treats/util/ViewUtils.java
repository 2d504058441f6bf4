package com.garvovex.android.treats.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * View helpers shared by the screens: visibility, text, positions, deferred work and starting
 * activities from a view.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View... views) {
        setVisible(true, views);
    }

    /**
     * Hidden views take no space in the layout (GONE).
     */
    public static void hide(View... views) {
        setVisible(false, views);
    }

    /**
     * An empty list does nothing; a null view in it throws.
     */
    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Server and resource texts carry simple HTML markup (bold, links, line breaks). A null text
     * stays null.
     */
    public static CharSequence formatText(String text) {
        return text == null ? null : Html.fromHtml(text);
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    public static void setTextOrHide(TextView textView, CharSequence text) {
        // The text is set even when the view is hidden, so showing it later never reveals an older
        // text.
        textView.setText(text);
        // Null and "" both count as empty.
        setVisible(!TextUtils.isEmpty(text), textView);
    }

    /**
     * A null text clears the view.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * The view's top-left corner in screen coordinates.
     */
    public static Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    /**
     * Runs the action once, just before the view is next drawn, when it has its measured size.
     */
    public static void runOnPreDraw(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The observer is fetched again rather than kept, because the one seen at
                // registration may have been replaced once the view was attached, and removing
                // from it would throw. Removing first keeps the action to one run even if it makes
                // the view draw again.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Runs the action once the view has been laid out: at once if it already is and no new layout
     * is pending, else after its next layout pass.
     */
    public static void runAfterLayout(final View view, final Runnable action) {
        // A laid-out view with a layout pending could still change size, so it waits as well.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Fetched afresh for the same reason as in runOnPreDraw; this older method name
                // exists on all API levels.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                action.run();
            }
        });
    }

    /**
     * Stops the view's running property animation and shows it, leaving alpha, translation and
     * scale as they are, so a new animation can start from a state set beforehand.
     */
    public static void resetView(View view) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the view in from transparent, then runs onEnd once.
     */
    public static void animateIn(final View view, final Runnable onEnd) {
        // Set first so the fade starts from fully transparent, whatever the view's alpha was.
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(view.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's animator keeps its listener; dropping it keeps later
                        // animations of this view from running onEnd again.
                        view.animate().setListener(null);
                        // A cancelled fade, e.g. from resetView, also ends here, so onEnd runs
                        // then as well.
                        onEnd.run();
                    }
                });
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts the activity for a result, opening it with a scale-up from the view that was tapped.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, View source) {
        // Where the platform has no activity options, the activity starts without the scale-up.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, scaleUpFrom(source).toBundle());
    }

    /**
     * Starts the activity from the view's context, opening it with a scale-up from the view.
     */
    public static void startActivity(Intent intent, View source) {
        ContextCompat.startActivity(source.getContext(), intent, scaleUpFrom(source).toBundle());
    }

    private static ActivityOptionsCompat scaleUpFrom(View source) {
        // Scales up from the view's whole bounds: offset 0,0 in the view, with its full width and
        // height. Before layout these are 0 by 0.
        return ActivityOptionsCompat.makeScaleUpAnimation(source, 0, 0, source.getWidth(), source.getHeight());
    }
}
