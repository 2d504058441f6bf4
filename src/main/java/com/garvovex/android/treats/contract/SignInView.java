/*
 * Declares a view that switches between its sign-up and sign-in forms.
 */
package com.garvovex.android.treats.contract;

public interface SignInView extends ContextView {
    void showSignUp();

    void showSignIn();
}
