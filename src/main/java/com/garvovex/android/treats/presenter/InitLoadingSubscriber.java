package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.TreatOrQuestion;

import timber.log.Timber;

/**
 * Sends the init result to the view: when redirectToSaved is set it always opens the saved list,
 * otherwise a null result opens the treat list.
 */
class InitLoadingSubscriber extends PresenterSubscriber<TreatOrQuestion> {

    final InitLoadingPresenter loadingPresenter;

    InitLoadingSubscriber(InitLoadingPresenter presenter) {
        super(presenter);
        loadingPresenter = presenter;
    }

    public void onTreatsLoaded(TreatOrQuestion questionOrTreat) {
        // redirectToSaved takes priority, so a loaded question is never shown in that mode.
        if (loadingPresenter.redirectToSaved) {
            loadingPresenter.getView().openSavedList();
        } else if (questionOrTreat == null) {
            loadingPresenter.getView().openTreatList();
        } else {
            loadingPresenter.getView().openTreatOfTheDay(questionOrTreat);
        }
    }

    @Override
    protected void onFailure(Throwable err) {
        Timber.e(err, "Error performing init");
        // Failure follows the same split as success: saved list when redirected, else the list.
        if (loadingPresenter.redirectToSaved) {
            loadingPresenter.getView().openSavedList();
        } else {
            loadingPresenter.getView().openTreatList();
        }
    }

    @Override
    public void onNext(TreatOrQuestion questionOrTreat) {
        onTreatsLoaded(questionOrTreat);
    }
}
