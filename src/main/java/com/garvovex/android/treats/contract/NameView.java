/*
 * Declares a view that shows a name and switches between sign-up and sign-in.
 */
package com.garvovex.android.treats.contract;

public interface NameView extends ContextView {
    void setName(String name);

    void showSignUp();

    void showSignIn();
}
