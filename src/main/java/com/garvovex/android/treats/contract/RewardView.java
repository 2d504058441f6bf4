package com.garvovex.android.treats.contract;

import com.garvovex.android.treats.presenter.TreatFilter;

/**
 * Contract for a rewards list that accepts a filter and an icon resource.
 */
public interface RewardView extends ContextView {
    void applyFilter(TreatFilter filter);

    void setIconRes(int resId);
}
