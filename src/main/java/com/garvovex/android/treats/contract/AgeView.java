/*
 * Declares a view that shows a user's age, and through ContextView a Context.
 */
package com.garvovex.android.treats.contract;

public interface AgeView extends ContextView {
    void setAge(int age);
}
