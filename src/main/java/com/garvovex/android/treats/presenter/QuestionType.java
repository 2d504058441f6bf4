package com.garvovex.android.treats.presenter;

/**
 * The three interests the welcome flow asks about, in the order it asks them.
 */
public enum QuestionType {
    /**
     * values() and ordinal() follow this declaration order.
     */
    EAT, SHOPPING, GO_OUT
}
