package com.garvovex.android.treats.util;

/**
 * Implemented by fragments that handle the back key themselves; the host activity passes the key
 * on to its current fragment.
 */
public interface FragmentCallbacks {

    /**
     * Called by the host activity when back is pressed while this fragment is the current one.
     */
    void onBackPressed();
}
