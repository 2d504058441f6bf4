package com.garvovex.android.treats.fragment.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.GenderPresenter;
import com.garvovex.treats.model.Gender;
import com.garvovex.treats.model.UserProfile;

/**
 * Welcome step where the user picks a gender from two option buttons; the picked one is shown
 * selected.
 */
public class GenderFragment extends WelcomeBaseFragment<GenderPresenter> implements ContextView {

    // VIEWS
    // --------------------------------------------------------------------------------------------

    /**
     * The male option button.
     */
    @InjectView(R.id.gender_male_btn)
    ImageButton maleBtn;

    /**
     * The female option button.
     */
    @InjectView(R.id.gender_female_btn)
    ImageButton femaleBtn;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this Fragment.
     *
     * @return the new {@link GenderFragment} instance.
     */
    public static GenderFragment newInstance() {
        return new GenderFragment();
    }

    // PRESENTER
    // --------------------------------------------------------------------------------------------

    @Override
    protected GenderPresenter createPresenterForUser(AppComponent appComponent, UserProfile user) {
        // Unlike the brief step, this presenter is given the user.
        return new GenderPresenter(this, appComponent, user);
    }

    // VIEW
    // --------------------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        // Null while the fragment is detached, as in BriefFragment.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_welcome_gender;
    }

    // CLICK LISTENERS
    // --------------------------------------------------------------------------------------------

    @OnClick({R.id.gender_male_btn, R.id.gender_female_btn})
    void onGenderClicked(ImageButton button) {
        // Buttons are compared by reference, and any button other than maleBtn counts as female.
        // The shown state is then read back from the presenter, not taken from the tap.
        getPresenter().setGender(button == maleBtn ? Gender.MALE : Gender.FEMALE);
        showGender(getPresenter().getGender());
    }

    @OnClick(R.id.next_btn)
    void onNextClicked() {
        // Hands the presenter's user to the next step. Nothing here checks that a gender was
        // picked.
        notifyNext(getPresenter().getUser());
    }

    @OnClick(R.id.back_btn)
    void onBackClicked() {
        proceedBack();
    }

    // BASE CLASS
    // --------------------------------------------------------------------------------------------

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // showGender needs maleBtn and femaleBtn already bound when it runs here.
        super.onViewReady(view, savedInstanceState);
        // Coming back to this step shows the gender picked before.
        showGender(getPresenter().getGender());
    }

    /**
     * Null, or any value other than MALE or FEMALE, leaves both buttons unselected.
     */
    private void showGender(Gender gender) {
        maleBtn.setSelected(gender == Gender.MALE);
        femaleBtn.setSelected(gender == Gender.FEMALE);
    }
}
