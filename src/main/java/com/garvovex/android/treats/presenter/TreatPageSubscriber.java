package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.TreatPage;

/**
 * Shows a loaded page of the treat list, or why it could not be loaded.
 */
class TreatPageSubscriber extends PresenterSubscriber<TreatPage> {

    final TreatListPresenter listPresenter;

    TreatPageSubscriber(TreatListPresenter listPresenter) {
        super(listPresenter);
        this.listPresenter = listPresenter;
    }

    @Override
    public void onNext(TreatPage page) {
        // showPage also clears pageLoad, so the next page can be asked for while this stream is
        // still completing.
        listPresenter.showPage(page);
    }

    @Override
    protected void onFailure(Throwable error) {
        // Load errors go to the presenter, which picks the empty, rural or message view.
        listPresenter.showLoadError(error);
    }
}
