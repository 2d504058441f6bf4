package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.Gender;
import com.garvovex.treats.model.UserProfile;

/**
 * Presenter of the welcome gender step: it keeps the picked gender for the user.
 */
public class GenderPresenter extends BasePresenter<ContextView> {

    final UserProfile user;
    Gender gender;

    public GenderPresenter(ContextView view, AppComponent appComponent, UserProfile user) {
        super(view, appComponent, "Welcome Gender");
        appComponent.inject(this);
        this.user = user;
        // A null user starts with no gender, so getUser() then carries null.
        gender = (user == null) ? null : user.getGender();
    }

    public Gender getGender() {
        return gender;
    }

    /**
     * Null is accepted and clears the pick.
     */
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * @return the user with the picked gender, which is null when none was picked.
     */
    public UserProfile getUser() {
        return UserProfile.builderFrom(user).withGender(gender).build();
    }
}
