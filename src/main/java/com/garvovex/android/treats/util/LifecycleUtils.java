package com.garvovex.android.treats.util;

import com.garvovex.android.treats.activity.BaseActivity;
import com.garvovex.android.treats.fragment.BaseCoachMarksFragment;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.lifecycle.LifecycleEvent;
import rx.android.lifecycle.LifecycleObservable;

/**
 * Binds streams to a screen's life: each bound stream delivers on the main thread, only while its
 * activity or fragment is still there, and is unsubscribed at the lifecycle event named.
 */
public final class LifecycleUtils {

    private LifecycleUtils() {
    }

    public static <T> Observable<T> untilDestroy(BaseActivity activity, Observable<T> source) {
        // bindActivity delivers on the main thread and only while the activity is alive; the
        // lifecycle bind unsubscribes at DESTROY.
        return AppObservable.bindActivity(activity,
                LifecycleObservable.bindUntilLifecycleEvent(activity.lifecycle(), source, LifecycleEvent.DESTROY));
    }

    public static <T> Observable<T> untilStop(BaseActivity activity, Observable<T> source) {
        // Ends at STOP, so a stream bound here does not restart by itself when the screen starts
        // again.
        return AppObservable.bindActivity(activity,
                LifecycleObservable.bindUntilLifecycleEvent(activity.lifecycle(), source, LifecycleEvent.STOP));
    }

    public static <T> Observable<T> untilDestroy(BaseCoachMarksFragment fragment, Observable<T> source) {
        // bindFragment delivers on the main thread and only while the fragment is attached; the
        // stream ends at its DESTROY.
        return AppObservable.bindFragment(fragment,
                LifecycleObservable.bindUntilLifecycleEvent(fragment.lifecycle(), source, LifecycleEvent.DESTROY));
    }

    public static <T> Observable<T> untilStop(BaseCoachMarksFragment fragment, Observable<T> source) {
        // Ends at the fragment's STOP and does not restart by itself at the next start.
        return AppObservable.bindFragment(fragment,
                LifecycleObservable.bindUntilLifecycleEvent(fragment.lifecycle(), source, LifecycleEvent.STOP));
    }

    /**
     * Ends the stream at the teardown that matches the activity's state when bound: bound while
     * resumed it ends at pause, while started at stop, while created at destroy.
     */
    public static <T> Observable<T> bindToLifecycle(BaseActivity activity, Observable<T> source) {
        return AppObservable.bindActivity(activity,
                LifecycleObservable.bindActivityLifecycle(activity.lifecycle(), source));
    }

    /**
     * Ends the stream at the teardown that matches the fragment's state when bound: bound once
     * its view exists (onViewReady) it ends when the view is destroyed.
     */
    public static <T> Observable<T> bindToFragment(BaseCoachMarksFragment fragment, Observable<T> source) {
        // The end event depends on the fragment's state at bind time, so binding before the view
        // exists ends at a different event.
        return AppObservable.bindFragment(fragment,
                LifecycleObservable.bindFragmentLifecycle(fragment.lifecycle(), source));
    }
}
