/*
 * Presenter of one welcome question, fixed by its QuestionType. Each of the three buttons maps to
 * a Rating, which is written into the field of the user's preferences that matches the question.
 * The view then receives a newly built UserProfile through moveToNext; the user held here is never
 * changed.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ReviewView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.Preferences;
import com.garvovex.treats.model.PreferencesBuilder;
import com.garvovex.treats.model.Rating;
import com.garvovex.treats.model.UserProfile;

/**
 * Presenter of a welcome question: the answer becomes the user's rating of the question's
 * interest, and the updated user goes back to the view.
 */
public class QuestionsPresenter extends BasePresenter<ReviewView> {

    final QuestionType questionType;
    final UserProfile user;

    public QuestionsPresenter(ReviewView view, AppComponent appComponent, QuestionType questionType, UserProfile user) {
        super(view, appComponent, "Welcome Questions");
        appComponent.inject(this);
        this.questionType = questionType;
        this.user = user;
    }

    public void onNegativeClicked() {
        rate(Rating.NEGATIVE);
    }

    public void onNeutralClicked() {
        rate(Rating.NEUTRAL);
    }

    public void onPositiveClicked() {
        rate(Rating.POSITIVE);
    }

    /**
     * For example, a SHOPPING question answered with the positive button calls
     * withShopRating(POSITIVE) on a builder started from the user's current preferences, or from
     * null when there is no user.
     */
    private void rate(Rating rating) {
        final PreferencesBuilder preferences =
                Preferences.builderFrom(user == null ? null : user.getPreferences());
        // Switching on a null questionType throws a NullPointerException. Any new QuestionType
        // constant needs a case here, or its answer is never recorded.
        switch (questionType) {
            case EAT:
                preferences.withEatRating(rating);
                break;
            case SHOPPING:
                preferences.withShopRating(rating);
                break;
            case GO_OUT:
                preferences.withOutRating(rating);
                break;
        }
        // Each answer builds a new profile from the original user, so answering twice keeps only
        // the last rating.
        getView().moveToNext(UserProfile.builderFrom(user).withPreferences(preferences.build()).build());
    }
}
