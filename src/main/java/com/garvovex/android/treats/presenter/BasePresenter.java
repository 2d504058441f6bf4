/*
 * Base class for screen presenters. It holds the view and reaches the application through the
 * view's context. onStart starts location tracking and reports the screen name, onStop stops
 * tracking, and onDestroy hands the presenter to the application's ref watcher. Subclasses
 * subscribe through subscribeScoped or subscribeUnscoped, which bind the observable to the view's
 * fragment or activity lifecycle and then subscribe on the io scheduler. The two @Inject fields
 * are set by a members injector after construction, so the lifecycle code checks them for null.
 */
package com.garvovex.android.treats.presenter;

import android.content.Context;
import android.os.Bundle;

import com.garvovex.android.treats.TreatsApp;
import com.garvovex.android.treats.activity.BaseActivity;
import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.data.LocationService;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.fragment.BaseCoachMarksFragment;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.util.LifecycleUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class BasePresenter<V extends ContextView> {

    private final V view;
    private final String screenName;
    private TreatsApp treatsApp;

    /**
     * Package-visible so the injectors in this package can assign them directly; both stay null
     * until injectMembers runs.
     */
    @Inject LocationService locationTracker;
    @Inject AnalyticsTracker analyticsTracker;

    // constructors

    public BasePresenter(V view, AppComponent appComponent, String screenName) {
        this.view = view;
        // The check has to come before the context lookup below, which calls through the view and
        // would otherwise fail with a NullPointerException instead of this clearer error.
        if (this.view == null) {
            throw new IllegalArgumentException("view != null");
        }
        // The cast requires the application context to be a TreatsApp; any other application class
        // throws ClassCastException here at construction.
        treatsApp = (TreatsApp) getContext().getApplicationContext();
        this.screenName = screenName;
    }

    // public methods

    public void onCreate(Bundle savedInstanceState) { /* no-op */ }
    public void onResume() { /* no-op */ }
    public void onPause() { /* no-op */ }
    public void onDestroy() {
        // Registers this presenter with the ref watcher under its simple class name, for example
        // "QuestionPresenter"; a subclass that overrides onDestroy must call super to keep this.
        treatsApp.getRefWatcher().watch(this, this.getClass().getSimpleName());
    }

    public void onSaveInstanceState(Bundle outState) { /* no-op */ }

    public void onStart() {
        if (locationTracker != null) {
            locationTracker.startTracking();
        }

        // A null screenName skips screen tracking, so presenters built with null
        // (QuestionPresenter, TreatsFilterPresenter) report no screen on start.
        if (screenName != null && analyticsTracker != null) {
            analyticsTracker.trackScreen(screenName);
        }
    }

    public void onStop() {
        if (locationTracker != null) {
            locationTracker.stopTracking();
        }
    }

    // protected methods

    protected V getView() {
        return view;
    }

    // Binds the observable to the fragment's or activity's lifecycle: until destroy when long lasting, else until stop
    private <T> Observable<T> wrapWithScope(final Observable<T> observable, boolean longLasting) {
        Observable<T> result = observable;

        // The fragment test runs first, so a BaseCoachMarksFragment view is bound to its own
        // lifecycle even when its context is a BaseActivity; when neither matches, the observable
        // is returned unwrapped and runs until it ends or the Subscription is unsubscribed.
        if (view instanceof BaseCoachMarksFragment) {
            result = longLasting
                ? LifecycleUtils.untilDestroy(((BaseCoachMarksFragment) view), observable)
                : LifecycleUtils.untilStop(((BaseCoachMarksFragment) view), observable);
        } else if (getContext() instanceof BaseActivity) {
            result = longLasting
                ? LifecycleUtils.untilDestroy(((BaseActivity) getContext()), observable)
                : LifecycleUtils.untilStop(((BaseActivity) getContext()), observable);
        }

        return result;
    }

    /**
     * Binds until stop through wrapWithScope(false), so the subscription ends when the bound
     * fragment or activity stops.
     */
    protected <T> Subscription subscribeUnscoped(Observable<T> observable,
                                                 Observer<? super T> observer) {
        // Only subscribeOn is applied, so the upstream work starts on the io scheduler and no
        // observeOn moves the observer's callbacks to another thread.
        return wrapWithScope(observable, false)
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    protected <T> Subscription subscribeScoped(Observable<T> observable,
                                               Observer<? super T> observer) {
        // Binds until destroy, so the subscription survives stop and start cycles of the bound
        // fragment or activity.
        return wrapWithScope(observable, true)
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Resolved through the view on every call rather than cached.
     */
    protected Context getContext() {
        return view.getContext();
    }
}
