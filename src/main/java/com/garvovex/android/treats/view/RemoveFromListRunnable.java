package com.garvovex.android.treats.view;

import com.garvovex.treats.model.Treat;

/**
 * Reports that a treat that flew into the bag can leave the list.
 */
class RemoveFromListRunnable implements Runnable {
    final TreatListItemView itemView;
    final Treat treat;

    RemoveFromListRunnable(TreatListItemView itemView, Treat treat) {
        this.itemView = itemView;
        this.treat = treat;
    }

    @Override
    public void run() {
        // Emits directly on the row's removedTreats, on whichever thread runs this.
        itemView.removedTreats.onNext(treat);
    }
}
