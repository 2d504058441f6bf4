package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.UserProfile;

/**
 * Contract for a screen that displays a single review.
 */
public interface ReviewView extends ContextView {
    void showReview(UserProfile review);
}
