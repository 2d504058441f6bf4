package com.garvovex.android.treats.presenter;

import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.OfferView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.network.errors.NoTreatsException;
import com.garvovex.treats.network.errors.RuralAreaException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * The treat list: the server's treats near the user for the chosen filter, a page at a time; adding
 * a treat to the bag, dismissing it, opening it.
 */
public class TreatListPresenter extends TreatsPresenter<OfferView> {

    @Inject ContextStore userSession;
    @Inject ErrorMapper errorMapper;

    /**
     * Starts at ALL; onFilterChanged reloads only when a different filter is picked.
     */
    FilterType filter = FilterType.ALL;
    /**
     * The last page shown; null until one is.
     */
    TreatPage lastPage;
    /**
     * The page load under way, if any.
     */
    Subscription pageLoad;
    /**
     * The question that came with the last first page; null when it brought none.
     */
    final BehaviorSubject<Question> questionSubject = BehaviorSubject.create();

    public TreatListPresenter(OfferView view, AppComponent appComponent) {
        super(view, appComponent, "Treat list");
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getView().setButtonLabels(getContext().getString(R.string.action_save),
                getContext().getString(R.string.treat_list_item_use_text));
        subscribeScoped(locationTracker.observeLocation(), new TreatListLocationSubscriber(this));
        loadContent();
    }

    @Override
    protected void loadContent() {
        // A reload always starts over at page 1, which replaces the list and sets the question
        // again.
        loadPage(1);
    }

    void loadPage(int page) {
        // One load at a time: a new load cancels the one under way, so a late page from an old
        // filter cannot be shown.
        if (pageLoad != null) {
            pageLoad.unsubscribe();
        }
        getView().showLoading();
        pageLoad = subscribeScoped(source.loadOffers(filter, page), new TreatPageSubscriber(this));
    }

    /**
     * The user reached the end of the list: loads the next page, when there is one and none is
     * loading.
     */
    public void onEndReached() {
        // A null pageLoad means showPage already took its page. An ended load counts as free.
        // Example: after page 2 arrives with hasMore, page 3 is asked for.
        if (lastPage != null && lastPage.hasMore() && (pageLoad == null || pageLoad.isUnsubscribed())) {
            loadPage(lastPage.getPage() + 1);
        }
    }

    void showPage(TreatPage page) {
        // The load is over once its page is in, though its stream completes after it is shown: the
        // footer may ask for the next page in between.
        pageLoad = null;
        lastPage = page;
        getView().hideLoading();
        // Later pages are appended; only a first page can show the empty state.
        if (page.getPage() > 1) {
            getView().showNextPage(page);
        } else if (page.hasTreats()) {
            getView().showFirstPage(page);
        } else {
            getView().showEmpty();
        }
        getView().setHasMore(page.hasMore());
        getView().setHasQuestions(page.hasQuestions());
        // Only a first page carries the server's next question.
        if (page.getPage() == 1) {
            questionSubject.onNext(page.hasQuestions() ? page.getQuestions().get(0) : null);
        }
    }

    void showLoadError(Throwable error) {
        getView().hideLoading();
        // A rural area has its own screen; it is not treated as an empty list.
        if (error instanceof RuralAreaException) {
            getView().showNoTreatsInArea();
        } else if (error instanceof NoTreatsException) {
            // With lastPage cleared, onEndReached asks for no further pages.
            lastPage = null;
            getView().showEmpty();
        } else {
            getView().showMessage(errorMapper.getMessage(error));
        }
    }

    /**
     * The question each first page of the list brings, or null when it brings none.
     */
    public Observable<Question> questionChanges() {
        // Backed by a BehaviorSubject, so a late subscriber gets the latest question at once;
        // nothing is emitted before the first page arrives.
        return questionSubject.asObservable();
    }

    /**
     * A new filter was picked in the filter bar.
     */
    public void onFilterChanged(FilterType filter) {
        // Picking the current filter again loads nothing.
        if (filter != this.filter) {
            this.filter = filter;
            loadContent();
        }
    }

    /**
     * Treats that came back for an answer go on top of the list.
     */
    public void onTreatTagged(TreatPage page) {
        getView().showAnswerTreats(page);
    }

    public void onTreatClicked(Treat treat) {
        getView().showTreat(treat);
    }

    /**
     * A treat already in the bag is redeemed from its details.
     */
    public void onTreatRedeemClicked(Treat treat) {
        getView().showTreat(treat);
    }

    public void onTreatAddedToBag(Treat treat) {
        subscribeScoped(source.save(treat.getId()), new AddToBagSubscriber(this));
    }

    /**
     * The user swiped the treat away.
     */
    public void onTreatDismissed(Treat treat) {
        subscribeScoped(source.delete(treat), new DismissTreatSubscriber(this));
    }

    /**
     * A treat's row was shown: the server is told.
     */
    public void onTreatViewed(Treat treat) {
        // Nothing follows from telling the server a row was viewed, so the subscriber adds no
        // handling of its own.
        subscribeScoped(source.view(treat), new PresenterSubscriber<Void>(this) { });
    }

    public boolean shouldShowCoachMarks() {
        // True until onCoachMarksDismissed has stored the flag.
        return !userSession.hasSeenCoachMarks();
    }

    public void onCoachMarksDismissed() {
        userSession.setSeenCoachMarks();
    }
}
