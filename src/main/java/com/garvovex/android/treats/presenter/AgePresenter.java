package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.AgeView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.UserProfile;

/**
 * Presenter of the welcome age step: it keeps the age within its bounds and shows each change.
 */
public class AgePresenter extends BasePresenter<AgeView> {

    /**
     * Both bounds are inclusive: + stops at 99 and − at 13.
     */
    static final int MIN_AGE = 13;
    static final int MAX_AGE = 99;
    /**
     * Shown when the user has no age yet.
     */
    static final int DEFAULT_AGE = 25;

    final UserProfile user;
    int age;

    public AgePresenter(AgeView view, AppComponent appComponent, UserProfile user) {
        super(view, appComponent, "Welcome Age");
        appComponent.inject(this);
        this.user = user;
        // An age of 0 counts as unset. An age outside 13..99 is kept; the buttons then only move
        // it toward the range, e.g. 5 can go up but not down.
        age = (user == null || user.getAge() == 0) ? DEFAULT_AGE : user.getAge();
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().setAge(age);
    }

    public void onAddClicked() {
        if (age < MAX_AGE) {
            age++;
            getView().setAge(age);
        }
    }

    public void onMinusClicked() {
        if (age > MIN_AGE) {
            age--;
            getView().setAge(age);
        }
    }

    /**
     * @return the user with the age shown.
     */
    public UserProfile getUser() {
        // The presenter's own user is left unchanged.
        return UserProfile.builderFrom(user).withAge(age).build();
    }
}
