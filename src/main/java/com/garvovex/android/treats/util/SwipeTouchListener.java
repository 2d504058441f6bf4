/*
 * Detects horizontal swipes on RecyclerView rows and reports them to the registered callbacks.
 * onInterceptTouchEvent measures how far the pointer has moved since ACTION_DOWN. Once horizontal
 * travel beats vertical travel by more than the touch slop, it claims the gesture and remembers
 * the row. The RecyclerView then sends later events to onTouchEvent, which uses the shared
 * SwipeState to report ongoing offsets, the final offset on release, and zero on cancel.
 */
package com.garvovex.android.treats.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Shared by both touch methods: the intercept path sets startX and pressed, and onTouchEvent
     * reads startX and sets swiping.
     */
    private final SwipeState swipeState = new SwipeState(this);
    private final List<SwipeCallback> callbacks;
    private final int touchSlop;

    /**
     * Holds the claimed row weakly; it stays empty until a gesture is claimed.
     */
    private WeakReference<View> swipedView;
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;
    private boolean swipeEnabled = true;

    public SwipeTouchListener(Context ctx) {
        // The platform's scaled slop in pixels, used both to claim a gesture and to start
        // reporting.
        touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();
        callbacks = new LinkedList<SwipeCallback>();
        swipedView = new WeakReference<View>(null);
    }

    private View findChildView(RecyclerView recyclerView, MotionEvent e) {
        return recyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    private void notifySwiped(View view, float extent) {
        for (SwipeCallback callback : callbacks) {
            callback.onSwiped(view, extent);
        }
    }

    private void notifySwiping(View view, float extent) {
        for (SwipeCallback callback : callbacks) {
            callback.onSwiping(view, extent);
        }
    }

    public void addCallback(SwipeCallback callback) {
        callbacks.add(callback);
    }

    /**
     * While disabled, no new gesture is claimed as a swipe.
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // A row already claimed keeps receiving the gesture; otherwise the row under the pointer
        // is used.
        View child = swipedView.get();
        if (child == null) {
            child = findChildView(recyclerView, e);
        }

        if (child != null && swipeEnabled) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    totalDx = 0;
                    totalDy = 0;
                    lastX = e.getX();
                    lastY = e.getY();
                    swipeState.pressed = true;
                    swipeState.startX = e.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float x = e.getX();
                    final float y = e.getY();
                    // Absolute step distances are summed, so moving +10 and then -10 in x gives
                    // totalDx 20.
                    totalDx += Math.abs(x - lastX);
                    totalDy += Math.abs(y - lastY);
                    lastX = x;
                    lastY = y;

                    // For example, with slop 8, totalDx 20 and totalDy 5, 20 > 13, so the gesture
                    // is claimed.
                    if (totalDx > touchSlop + totalDy) {
                        swipedView = new WeakReference<View>(child);
                        return true;
                    }
                    break;
            }
        }

        // Every path that does not claim the gesture forgets the row, so the next event looks it
        // up again.
        swipedView.clear();
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        final View child = swipedView.get();
        if (child != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (swipeState.swiping) {
                        // The event is in the list's terms, which the row's translation does not
                        // move.
                        final float dx = e.getX();
                        // The offset is signed; starting at 100 and releasing at 40 reports -60.
                        notifySwiped(child, dx - swipeState.startX);
                        swipeState.swiping = false;
                    }
                    swipeState.pressed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float dx = e.getX();
                    final float extent = Math.abs(dx - swipeState.startX);
                    // Reporting starts only once the pointer is more than the slop from startX,
                    // which was set on ACTION_DOWN in the intercept path.
                    if (!swipeState.swiping && extent > touchSlop) {
                        swipeState.swiping = true;
                    }

                    if (swipeState.swiping) {
                        notifySwiping(child, dx - swipeState.startX);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Reports an offset of 0 so callbacks can put the row back in its resting
                    // position.
                    notifySwiping(child, 0);
                    swipeState.swiping = false;
                    swipeState.pressed = false;
                    break;
            }
        }
    }

    /**
     * Requests from children to stop interception are ignored.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
