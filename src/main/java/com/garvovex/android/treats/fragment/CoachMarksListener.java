package com.garvovex.android.treats.fragment;

/**
 * Host of the coach marks: told when they can be placed, and when the user has read them.
 */
public interface CoachMarksListener {

    /**
     * The coach marks overlay has been laid out; the host now calls showCoachMarks with the
     * positions to point at.
     */
    void onCoachMarksReady();

    void onCoachMarksDismissed();
}
