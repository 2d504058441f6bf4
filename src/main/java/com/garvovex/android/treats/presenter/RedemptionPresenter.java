package com.garvovex.android.treats.presenter;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.GalleryView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatOrQuestion;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Presenter of a treat's redemption panel: the header with the way to the store and the bag
 * count, and the panel that shows an activated treat's code and the time left, or that it is used
 * or expired. Changes it finds in the treat go out through getTreatUpdates().
 */
public class RedemptionPresenter extends BasePresenter<GalleryView> {
    TreatRepository treatRepository;

    /**
     * Publish subjects do not replay: only subscribers present at an emission receive it.
     */
    final PublishSubject<Treat> treatUpdates = PublishSubject.create();
    final PublishSubject<Treat> pendingTreats = PublishSubject.create();

    Treat treat;
    Location location;
    boolean showBackButton;
    boolean treatsBagHidden;
    /**
     * Non-null only while the one-second interval runs; stopCountdown() resets it.
     */
    Subscription countdown;

    public RedemptionPresenter(GalleryView view, AppComponent component, int treatId, boolean isTotd) {
        // The panel belongs to the details screen, which is tracked as a screen of its own.
        super(view, component, null);
        // Must come before the lookups below, which need treatRepository.
        component.inject(this);

        // For the treat of the day treatId is not used for the lookup, only in the error message.
        if (isTotd) {
            TreatOrQuestion treatOrQuestion = treatRepository.getTreatOrQuestion();
            treat = treatOrQuestion == null ? null : treatOrQuestion.getTreat();
        } else {
            treat = treatRepository.findTreat(treatId);
        }
        // Either lookup with no treat throws, so treat is non-null once construction ends.
        if (treat == null) {
            throw new IllegalStateException("No treat found for id: " + treatId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().setBrandingPrefix(getContext().getString(R.string.redemption_branding_prefix));
        subscribeUnscoped(locationTracker.observeLocation(), new RedemptionLocationSubscriber(this));
        subscribeUnscoped(treatRepository.observeTreatCount(), new TreatBagCountSubscriber(this));
        refreshView();
    }

    @Override
    public void onStop() {
        // Stopped on every stop; onStart's refreshView starts it again if the treat is still
        // activated.
        stopCountdown();
        super.onStop();
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    /**
     * The details screen hands over each state of the treat it shows.
     */
    public void setTreat(Treat treat, boolean treatsBagHidden) {
        this.treat = treat;
        this.treatsBagHidden = treatsBagHidden;
        refreshView();
    }

    public Observable<Treat> getTreatUpdates() {
        return treatUpdates.asObservable();
    }

    /**
     * Treats whose redemption from the panel did not go through.
     */
    public Observable<Treat> getPendingTreats() {
        return pendingTreats.asObservable();
    }

    public void onRedeemClicked() {
        getView().showProgress(getContext().getString(R.string.redemption_progress_message));
        subscribeScoped(treatRepository.redeem(treat), new PanelRedeemSubscriber(this));
    }

    public void onBackClicked() {
        getView().openTreatList();
    }

    public void onTreatBagClicked() {
        getView().openSavedList();
    }

    void onTreatChanged(Treat treat) {
        this.treat = treat;
        refreshView();
        // Emitted after the panel is refreshed, so listeners get the treat the panel already
        // shows.
        treatUpdates.onNext(treat);
    }

    void refreshView() {
        getView().showTreat(treat, location, treatsBagHidden);
        // Stopped before the branches so at most one interval runs; the activated branch starts a
        // fresh one.
        stopCountdown();
        if (treat.isActivated()) {
            // Shown at once so the time left appears before the first tick, a second later.
            showRemainingTime();
            // The time left counts down each second while the panel shows.
            countdown = subscribeUnscoped(Observable.interval(1, TimeUnit.SECONDS), new RedemptionCountdownSubscriber(this));
        } else if (treat.isRedeemed()) {
            getView().showUsed(treat, 0);
        } else if (treat.isExpired()) {
            getView().showExpired(treat, 0);
        } else {
            getView().hidePanel();
        }
    }

    void showRemainingTime() {
        // Truncates: 90,500 ms gives 90 seconds, and 999 ms gives 0, so the last part-second
        // counts as over.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(treatRepository.remainingTime(treat));
        if (seconds > 0) {
            getView().showActivated(treat, seconds);
        } else {
            // The activation is over; the server tells what the treat is now (used, or available
            // again).
            stopCountdown();
            // The countdown is stopped first so that further ticks start no more fetches while
            // this one waits.
            subscribeScoped(treatRepository.fetchTreat(treat.getId()), new RedemptionStateSubscriber(this));
        }
    }

    void stopCountdown() {
        if (countdown != null) {
            countdown.unsubscribe();
            countdown = null;
        }
    }
}
