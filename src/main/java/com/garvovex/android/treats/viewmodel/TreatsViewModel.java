package com.garvovex.android.treats.viewmodel;

import com.garvovex.android.treats.session.ContextStore;

/**
 * What the start screen decides on: whether this device already has a registered user.
 */
public class TreatsViewModel {
    final ContextStore contextStore;

    public TreatsViewModel(ContextStore contextStore) {
        this.contextStore = contextStore;
    }

    public boolean isRegistered() {
        // Only ids above 0 count as registered; 0 or a negative id means no user.
        return contextStore.getUserId() > 0;
    }
}
