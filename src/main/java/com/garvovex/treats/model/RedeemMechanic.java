package com.garvovex.treats.model;

/** How an offer is redeemed at the venue: a tap in the app, or a scan of the venue's QR/NFC code */
public enum RedeemMechanic {
    /**
     * Renaming a constant changes what name() and valueOf() give.
     */
    TAP, QR_NFC
}
