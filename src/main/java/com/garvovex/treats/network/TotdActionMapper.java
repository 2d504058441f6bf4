/*
 * Turns a treat-of-the-day reply payload into a BagAction, checking the add, drop and save flags
 * in that order, so a payload with several set resolves to the first; add and save both true gives
 * ADD.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.network.model.RespondToTotdResponse;

import rx.functions.Func1;

class TotdActionMapper implements Func1<RespondToTotdResponse.Payload, BagAction> {
    final OfferRepository repository;

    TotdActionMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public BagAction call(RespondToTotdResponse.Payload payload) {
        if (payload != null) {
            if (payload.isAdd()) {
                return BagAction.ADD;
            }
            if (payload.isDrop()) {
                return BagAction.DROP;
            }
            if (payload.isSave()) {
                return BagAction.SAVE;
            }
        }
        // Reached for a null payload or one with no flag set; thrown inside map, it reaches
        // subscribers as onError.
        throw new IllegalStateException("Unknown client action: " + payload);
    }
}
