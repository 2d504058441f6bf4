package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards taps on the row to the treat row.
 */
class TreatContainerClickListener extends DebouncingOnClickListener {

    final TreatListItemView$$ViewInjector injector;
    final TreatListItemView itemView;

    TreatContainerClickListener(TreatListItemView$$ViewInjector injector, TreatListItemView itemView) {
        this.injector = injector;
        this.itemView = itemView;
    }

    @Override
    public void doClick(View view) {
        itemView.onTreatClicked();
    }
}
