/*
 * Maps an OfferPlacement, used here as a refresh trigger, to its wire name through a shared
 * instance created on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.OfferPlacement;

public class RefreshTriggerMapper extends Mapper<OfferPlacement, String> {

    private static RefreshTriggerMapper instance;

    public static String mapRefreshTrigger(OfferPlacement refreshTrigger) {
        if (instance == null) {
            instance = new RefreshTriggerMapper();
        }
        return instance.triggerName(refreshTrigger);
    }

    String triggerName(OfferPlacement refreshTrigger) {
        // PERIODIC gives "time" and USER_ACTION gives "action". Null or any other value gives
        // null.
        return (refreshTrigger == OfferPlacement.PERIODIC)
                ? "time"
                : (refreshTrigger == OfferPlacement.USER_ACTION)
                ? "action"
                : null;
    }
}
