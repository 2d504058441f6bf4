/*
 * Either forwards a registered user to InitActivity or runs the welcome flow. The flow is a step
 * counter that createStep maps to fragments: 0 brief, 1 age, 2 gender, 3 to 5 the interest
 * questions, 6 terms, and anything higher registration. Each step fragment gets the current
 * UserProfile and this activity as its listener. onNext and onBack keep the profile the step
 * returns, move the counter and replace the fragment in welcome_container. The step and the
 * profile survive recreation through the saved state, with the profile stored as JSON.
 */
package com.garvovex.android.treats.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.fragment.welcome.AgeFragment;
import com.garvovex.android.treats.fragment.welcome.BriefFragment;
import com.garvovex.android.treats.fragment.welcome.GenderFragment;
import com.garvovex.android.treats.fragment.welcome.QuestionsFragment;
import com.garvovex.android.treats.fragment.welcome.RegisterFragment;
import com.garvovex.android.treats.fragment.welcome.TermsFragment;
import com.garvovex.android.treats.fragment.welcome.WelcomeBaseFragment;
import com.garvovex.android.treats.fragment.welcome.WelcomeFlowListener;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.util.FragmentCallbacks;
import com.garvovex.android.treats.viewmodel.TreatsViewModel;
import com.garvovex.treats.model.UserProfile;

import javax.inject.Inject;

/**
 * The launcher: a registered user goes on to {@link InitActivity}, a new user through the welcome
 * steps (brief, age, gender, three interests, terms), which end in registration.
 */
public class StartupActivity extends BaseActivity implements WelcomeFlowListener {

    /**
     * One Gson is shared by all instances; it only moves the profile into and out of the saved
     * state.
     */
    private static final Gson gson = new Gson();

    @Inject ContextStore contextStore;
    @Inject AnalyticsTracker analyticsTracker;
    /**
     * Only isRegistered is read here, to decide whether to skip the welcome flow.
     */
    @Inject TreatsViewModel treatsViewModel;

    /**
     * The welcome step shown, and the user as the steps so far have filled it in.
     */
    private int step;
    /**
     * Null until a step hands a profile to onNext or onBack, so the first steps are given null.
     */
    private UserProfile user;

    @Override
    protected boolean isAuthRequired() {
        // The launcher must open without a user; otherwise BaseActivity would relaunch this same
        // screen and finish it, over and over.
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_startup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (treatsViewModel.isRegistered()) {
            // A push's extras (such as "_redirect_to_saved_list") go on to the init screen.
            startActivity(new Intent(this, InitActivity.class).putExtras(getIntent()));
            // Finishing here means back from the init screen does not return to this screen.
            finish();
        } else if (savedInstanceState == null) {
            // A fresh start shows step 0 with a null profile.
            showStep();
        } else {
            // The fragment manager has already restored the step's fragment, so only the counter,
            // the profile and the fragment's listener are set again; the listener must point at
            // this new activity.
            step = savedInstanceState.getInt("_welcome_step");
            // A null profile was saved as the JSON text "null", which Gson reads back as null.
            user = gson.fromJson(savedInstanceState.getString("_welcome_user"), UserProfile.class);
            ((WelcomeBaseFragment) getSupportFragmentManager().findFragmentById(R.id.welcome_container))
                    .setListener(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("_welcome_step", step);
        outState.putString("_welcome_user", gson.toJson(user));
    }

    /**
     * Back goes to the step shown, which moves the flow back.
     */
    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.welcome_container);
        // A step that does not implement FragmentCallbacks leaves back to the default handling.
        if (fragment instanceof FragmentCallbacks) {
            ((FragmentCallbacks) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    // WELCOME FLOW
    // --------------------------------------------------------------------------------------------

    @Override
    public void onBack(UserProfile user) {
        // A null profile keeps the one already held, so a step can move the flow without changing
        // the profile.
        if (user != null) {
            this.user = user;
        }
        // Back on the first step leaves the flow by closing the screen.
        if (step == 0) {
            finish();
        } else {
            // For example, back from terms (6) shows step 5, the going-out questions.
            step--;
            showStep();
        }
    }

    @Override
    public void onNext(UserProfile user) {
        if (user != null) {
            this.user = user;
        }
        // There is no upper bound: after terms (6) the step becomes 7, which createStep maps to
        // registration, as it does any higher step.
        step++;
        showStep();
    }

    private void showStep() {
        final WelcomeBaseFragment fragment = createStep(step);
        fragment.setUser(user);
        fragment.setListener(this);
        // replace drops the previous step's fragment and adds no back stack entry, so back is
        // handled through onBackPressed and onBack instead.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.welcome_container, fragment)
                .commit();
    }

    /**
     * Static, so the step number alone picks which fragment is built.
     */
    private static WelcomeBaseFragment createStep(int step) {
        switch (step) {
            case 0:
                return BriefFragment.newInstance();
            case 1:
                return AgeFragment.newInstance();
            case 2:
                return GenderFragment.newInstance();
            case 3:
                return QuestionsFragment.newEatingInstance();
            case 4:
                return QuestionsFragment.newShoppingInstance();
            case 5:
                return QuestionsFragment.newGoOutInstance();
            case 6:
                return TermsFragment.newInstance();
            default:
                return RegisterFragment.newInstance();
        }
    }
}
