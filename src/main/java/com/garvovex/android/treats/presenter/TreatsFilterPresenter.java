/*
 * Controls the toolbar filter bar. Selecting a different filter sets the title, collapses the bar
 * if it is expanded, marks the chosen filter in the view and emits it on filterSubject. onStart
 * selects ALL before marking the presenter as started, and onResume feeds the repository's treat
 * count into the bag badge. Because filterSubject is a BehaviorSubject, a late subscriber to
 * filterChanges receives the current filter at once.
 */
package com.garvovex.android.treats.presenter;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.ToolbarView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.FilterType;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class TreatsFilterPresenter extends BasePresenter<ToolbarView> {

    /**
     * Emits only when the filter actually changes, as selectFilter guards.
     */
    final BehaviorSubject<FilterType> filterSubject;

    @Inject TreatRepository treatsRepository;
    @Inject TreatsRepository stringProvider;

    /**
     * Set to false by the first selectFilter with a new filter, and flipped on every toggleFilters
     * call.
     */
    boolean expanded = true;
    /**
     * Passed to collapseFilters as its argument; it is false only during the first onStart
     * selection.
     */
    boolean started = false;
    /**
     * Starts as null, so the first selectFilter call always differs and applies.
     */
    FilterType currentFilter;

    public TreatsFilterPresenter(ToolbarView view, AppComponent appComponent) {
        // Passes no screen name, so no screen is tracked on start.
        super(view, appComponent, null);
        appComponent.inject(this);
        filterSubject = BehaviorSubject.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs before started is set, so the first selection calls collapseFilters(false).
        selectFilter(FilterType.ALL);
        // On a later start, ALL is reselected: it emits if another filter was chosen, and does
        // nothing if ALL is already current.
        started = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bound until destroy, so a subscription made on one resume stays active through later
        // pauses.
        subscribeScoped(
            treatsRepository.observeTreatCount(),
            new FilterCountSubscriber(this)
        );
    }

    public void onAllFilterClicked() {
        selectFilter(FilterType.ALL);
    }

    public void onEatFilterClicked() {
        selectFilter(FilterType.EATING);
    }

    public void onShoppingFilterClicked() {
        selectFilter(FilterType.SHOPPING);
    }

    public void onGoingOutFilterClicked() {
        selectFilter(FilterType.GOING_OUT);
    }

    public void onTreatsBagClicked() {
        getView().openTreatBag();
    }

    // Alternates between collapsing and expanding the filter bar
    public void toggleFilters() {
        if (expanded) {
            // In this presenter's own flow, started is already true when a user toggles after
            // onStart.
            getView().collapseFilters(started);
        } else {
            getView().expandFilters(true);
        }

        // Flipped after the view call, so two toggles starting from expanded go collapse, then
        // expand.
        expanded = !expanded;
    }

    public Observable<FilterType> filterChanges() {
        return filterSubject.asObservable();
    }

    public void selectFilter(FilterType filter) {
        // Reselecting the current filter does nothing at all: no title update, no collapse and no
        // emission.
        if (filter != currentFilter) {
            currentFilter = filter;
            getView().setTitle(titleFor(currentFilter));

            // Collapses only an expanded bar and records it as collapsed, so toggleFilters next
            // expands it.
            if (expanded) {
                expanded = false;
                getView().collapseFilters(started);
            }

            switch (filter) {
                case ALL:
                    getView().selectAllFilter();
                    break;
                case EATING:
                    getView().selectEatingFilter();
                    break;
                case SHOPPING:
                    getView().selectShoppingFilter();
                    break;
                case GOING_OUT:
                    getView().selectGoingOutFilter();
                    break;
            }

            // Emitted last, after the view reflects the new filter.
            filterSubject.onNext(currentFilter);
        }
    }

    String titleFor(FilterType filterType) {
        String key;
        int id;

        // The default covers enum constants missing from the cases; a null filter throws
        // NullPointerException at the switch before reaching it.
        switch (filterType) {
            case ALL:
                key = "TITLE_MAIN";
                id = R.string.filter_text_all;
                break;
            case EATING:
                key = "TITLE_FOOD";
                id = R.string.filter_text_eat;
                break;
            case SHOPPING:
                key = "TITLE_SHOP";
                id = R.string.filter_text_shop;
                break;
            case GOING_OUT:
                key = "TITLE_OUT";
                id = R.string.filter_text_out;
                break;
            default:
                throw new IllegalStateException("Unknown filter type: " + filterType);
        }

        // Uses the remote string for the key when the provider has one, otherwise the local
        // resource, for example "TITLE_FOOD" with filter_text_eat.
        return stringProvider.get(key, getContext().getString(id));
    }
}
