/*
 * Base subscriber for presenter work. Its final onError reports location-unavailable and network
 * errors to analytics, then passes every error to onFailure. For a network error with a location
 * tracker present, it subscribes to the location stream so that ErrorResultSubscriber can attach
 * the location to the report. Subclasses override onNext and onFailure.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.LocationUnavailableException;
import com.garvovex.treats.network.errors.NetworkException;

import rx.Subscriber;

// this Subscriber resolves failures specific to error reporting with analytics in a common place
public abstract class PresenterSubscriber<T> extends Subscriber<T> {

    /**
     * Raw BasePresenter type, so the tracker fields are reached without knowing the view type.
     */
    final BasePresenter presenter;

    protected PresenterSubscriber(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(T t) { /* no-op */ }

    @Override
    public void onCompleted() { /* no-op */ }

    @Override
    public final void onError(Throwable t) {
        // With no analytics tracker nothing is reported, but onFailure below still runs.
        if (presenter.analyticsTracker != null) {
            if (t instanceof LocationUnavailableException) {
                presenter.analyticsTracker.trackLocationUnavailable();
            } else if (t instanceof NetworkException) {
                if (presenter.locationTracker == null) {
                    presenter.analyticsTracker.trackNetworkError(null);
                } else {
                    // Bound until destroy, and each location this stream emits while subscribed
                    // produces one network-error report.
                    presenter.subscribeScoped(
                        presenter.locationTracker.observeLocation(),
                        new ErrorResultSubscriber(this));
                }
            }
        }

        // Called for every error after any reporting, whatever its type.
        onFailure(t);
    }

    /**
     * Subclasses override this to react to errors, because onError itself is final.
     */
    protected void onFailure(Throwable t) { /* no-op */ }
}
