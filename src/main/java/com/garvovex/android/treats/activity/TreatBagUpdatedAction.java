package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.FilterType;

/**
 * Updates the treat list with the new filter, then moves the bag button after layout.
 */
class TreatBagUpdatedAction implements Action1<FilterType> {
    final TreatListActivity activity;

    TreatBagUpdatedAction(TreatListActivity activity) {
        this.activity = activity;
    }

    public void onFilterChanged(FilterType filter) {
        activity.treatList.getPresenter().onFilterChanged(filter);

        // The button position is read after layout, since before then the bar's bag position
        // may be out of date.
        ViewUtils.runAfterLayout(activity.filterBar.getView(), new PositionTreatBagButtonRunnable(this));
    }

    @Override
    public void call(FilterType filter) {
        onFilterChanged(filter);
    }
}
