package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.UserProfile;

/**
 * Contract for a welcome question, which moves on with the user updated by the answer.
 */
public interface ReviewView extends ContextView {
    void moveToNext(UserProfile user);
}
