/*
 * Holds the footer row's settings so the adapter can rebind the footer from them at any time.
 */
package com.garvovex.android.treats.adapter;

class FooterState {

    boolean footerEnabled;
    boolean footerLoading;
    boolean footerHasQuestions;
    int footerBottomPadding;
}
