package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Base of the screens that list treats: while the screen is in front it checks every minute
 * whether the treats have grown old, and loads them again when they have.
 */
public abstract class TreatsPresenter<V extends ContextView> extends BasePresenter<V> {

    /**
     * The time between stale checks; the first check comes one minute after resume, not at once.
     */
    static final long REFRESH_CHECK_MINUTES = 1;

    @Inject TreatRepository source;

    /**
     * Runs from resume to pause.
     */
    Subscription refreshTimer;

    public TreatsPresenter(V view, AppComponent appComponent, String screenName) {
        super(view, appComponent, screenName);
    }

    /**
     * Loads the screen's treats afresh.
     */
    protected abstract void loadContent();

    public void refreshTreatsIfNeeded() {
        // A reload happens only when the repository reports its treats as stale.
        if (source.isStale()) {
            loadContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new timer starts on each resume and ticks on the main thread; onPause stops it, so no
        // checks run in the background.
        refreshTimer = Observable.interval(REFRESH_CHECK_MINUTES, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .subscribe(new RefreshOnTimer(this));
    }

    @Override
    public void onPause() {
        // The timer is stopped before the base pause runs.
        refreshTimer.unsubscribe();
        super.onPause();
    }
}
