package com.garvovex.android.treats.fragment.welcome;

import com.garvovex.treats.model.UserProfile;

/**
 * Receives the welcome flow's back and next moves. The UserProfile may be null when a step has no data.
 */
public interface WelcomeFlowListener {
    /**
     * Called to go back to the previous step.
     *
     * @param user the user data of the step, may be null.
     */
    void onBack(UserProfile user);

    /**
     * Called to go on to the next step.
     *
     * @param user the user data of the step, may be null.
     */
    void onNext(UserProfile user);
}
