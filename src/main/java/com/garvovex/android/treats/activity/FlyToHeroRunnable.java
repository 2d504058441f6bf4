/*
 * Animates a copy of an image from a source view onto the activity's hero image. An ImageView with
 * the hero's size is added to the root container at the source's screen position. It is scaled
 * down to the source's size, then animated to the hero's position at scale 1 after a 200 ms delay.
 * FlyToHeroEndListener cleans up afterwards.
 */
package com.garvovex.android.treats.activity;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvovex.android.treats.util.ViewUtils;

class FlyToHeroRunnable implements Runnable {
    final NoTreatsInAreaActivity activity;
    final View view;
    final int imageResId;

    FlyToHeroRunnable(NoTreatsInAreaActivity activity, View view, int imageResId) {
        this.activity = activity;
        this.view = view;
        this.imageResId = imageResId;
    }

    @Override
    public void run() {
        Point startPoint = ViewUtils.getLocationOnScreen(view);
        Point endPoint = ViewUtils.getLocationOnScreen(activity.heroImage);

        int startWidth = view.getWidth();
        int startHeight = view.getHeight();
        int endWidth = activity.heroImage.getWidth();
        int endHeight = activity.heroImage.getHeight();

        ImageView flyView = new ImageView(activity);
        flyView.setImageResource(imageResId);
        // With the pivot at the top-left corner, scaling leaves the corner at the position set by
        // setX and setY.
        flyView.setPivotX(0f);
        flyView.setPivotY(0f);
        flyView.setX(startPoint.x);
        flyView.setY(startPoint.y);
        // Scale is source size over hero size. For example, a 50px source and a 200px hero give
        // 0.25, so the 200px view first appears 50px wide.
        flyView.setScaleX(startWidth / (endWidth * 1f));
        flyView.setScaleY(startHeight / (endHeight * 1f));

        activity.rootContainer.addView(flyView, new ViewGroup.LayoutParams(endWidth, endHeight));

        flyView.animate().x(endPoint.x).y(endPoint.y).scaleX(1f).scaleY(1f).setStartDelay(200L)
                .setInterpolator(NoTreatsInAreaActivity.DECELERATE_INTERPOLATOR)
                .setListener(new FlyToHeroEndListener(this, flyView)).start();
    }
}
