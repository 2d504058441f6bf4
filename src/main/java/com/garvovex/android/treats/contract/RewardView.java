/*
 * Declares a view that applies a FilterType and shows an icon resource.
 */
package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.FilterType;

public interface RewardView extends ContextView {
    void applyFilter(FilterType filter);

    void setIconRes(int resId);
}
