package com.garvovex.android.treats.data;

/**
 * Where a load may take its treats from.
 */
public enum FetchPolicy {
    /** The cached treats first, when there are any, then a fresh copy from the server. */
    DEFAULT(true),
    /** The cached treats only; nothing at all when the cache holds none. */
    CACHE_ONLY_NO_RESULT_IF_EMPTY(false);

    final boolean networkAllowed;

    FetchPolicy(boolean networkAllowed) {
        this.networkAllowed = networkAllowed;
    }

    /**
     * False means loads come from memory only; TreatRepository.loadTreats then returns just the
     * cached observable.
     */
    public boolean canResultInNetworkCall() {
        return networkAllowed;
    }
}
