package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards taps on the save button to the treat row.
 */
class SaveButtonClickListener extends DebouncingOnClickListener {

    final TreatListItemView$$ViewInjector injector;
    final TreatListItemView itemView;

    SaveButtonClickListener(TreatListItemView$$ViewInjector injector, TreatListItemView itemView) {
        this.injector = injector;
        this.itemView = itemView;
    }

    @Override
    public void doClick(View view) {
        // Taps arriving before the debounce re-enables clicks are dropped before reaching here.
        itemView.onSaveClicked();
    }
}
