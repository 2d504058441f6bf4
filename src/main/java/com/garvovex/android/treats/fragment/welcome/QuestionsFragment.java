package com.garvovex.android.treats.fragment.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.ReviewView;
import com.garvovex.android.treats.presenter.QuestionType;
import com.garvovex.android.treats.presenter.QuestionsPresenter;
import com.garvovex.android.treats.view.TreatPillButton;
import com.garvovex.treats.model.UserProfile;

/**
 * Welcome step that asks one of three questions, chosen by the QuestionType in its arguments, and
 * passes the resulting UserProfile on to the next step.
 */
public class QuestionsFragment extends WelcomeBaseFragment<QuestionsPresenter> implements ReviewView {

    // VIEWS
    // --------------------------------------------------------------------------------------------

    /**
     * The negative answer button.
     */
    @InjectView(R.id.negative_btn)
    TreatPillButton negativeBtn;

    /**
     * The neutral answer button.
     */
    @InjectView(R.id.neutral_btn)
    TreatPillButton neutralBtn;

    /**
     * The positive answer button.
     */
    @InjectView(R.id.positive_btn)
    TreatPillButton positiveBtn;

    /**
     * The TextView that displays question header.
     */
    @InjectView(R.id.questions_tv)
    TextView title;

    /**
     * The ImageView that displays question image.
     */
    @InjectView(R.id.question_icon_iv)
    ImageView icon;

    /**
     * The ViewGroup for question background.
     */
    @InjectView(R.id.background)
    ViewGroup background;

    /**
     * The ImageView that displays current welcome flow step.
     */
    @InjectView(R.id.welcome_flow_counter)
    ImageView counterFlow;

    // FIELDS
    // --------------------------------------------------------------------------------------------

    /**
     * The question type for this screen.
     */
    private QuestionType questionType;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this Fragment for eating questions.
     *
     * @return the new {@link QuestionsFragment} instance.
     */
    public static QuestionsFragment newEatingInstance() {
        return newInstance(QuestionType.EAT);
    }

    /**
     * Create a new instance of this Fragment for shopping questions.
     *
     * @return the new {@link QuestionsFragment} instance.
     */
    public static QuestionsFragment newShoppingInstance() {
        return newInstance(QuestionType.SHOPPING);
    }

    /**
     * Create a new instance of this Fragment for going out questions.
     *
     * @return the new {@link QuestionsFragment} instance.
     */
    public static QuestionsFragment newGoOutInstance() {
        return newInstance(QuestionType.GO_OUT);
    }

    /**
     * Every public factory comes here so the type always travels in the arguments Bundle and
     * survives the fragment being recreated.
     */
    private static QuestionsFragment newInstance(QuestionType type) {
        final QuestionsFragment fragment = new QuestionsFragment();

        final Bundle args = new Bundle();
        // The key must match the one read in createQuestionsPresenter, or the type reads back as
        // null.
        args.putSerializable("_question_type", type);
        fragment.setArguments(args);

        return fragment;
    }

    // PRESENTER
    // --------------------------------------------------------------------------------------------

    @Override
    protected QuestionsPresenter createPresenterForUser(AppComponent appComponent, UserProfile user) {
        return createQuestionsPresenter(appComponent, user);
    }

    /**
     * Called by the presenter once an answer is recorded, and moves the flow straight on with the
     * updated UserProfile.
     */
    @Override
    public void moveToNext(UserProfile user) {
        notifyNext(user);
    }

    /**
     * This is the only place questionType is set. onViewReady relies on it, so the presenter must be
     * created before the view is initialised.
     */
    protected QuestionsPresenter createQuestionsPresenter(AppComponent appComponent, UserProfile user) {
        // Missing arguments leave questionType null, which makes the switch in onViewReady throw a
        // NullPointerException.
        questionType = (getArguments() == null) ? null : (QuestionType) getArguments().getSerializable("_question_type");
        return new QuestionsPresenter(this, appComponent, questionType, user);
    }

    // VIEW
    // --------------------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The layout must contain every view injected above, because the injector looks each one up as
     * required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frag_welcome_questions;
    }

    // CLICK LISTENERS
    // --------------------------------------------------------------------------------------------

    @OnClick(R.id.negative_btn)
    void onNegativeButtonClicked() {
        getPresenter().onNegativeClicked();
    }

    @OnClick(R.id.neutral_btn)
    void onNeutralButtonClicked() {
        getPresenter().onNeutralClicked();
    }

    @OnClick(R.id.positive_btn)
    void onPositiveButtonClicked() {
        getPresenter().onPositiveClicked();
    }

    // BASE CLASS
    // --------------------------------------------------------------------------------------------

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);

        // The default answer labels are used by EAT and GO_OUT. Only SHOPPING replaces all three
        // with the alternate wording.
        int positiveStringId = R.string.welcome_questions_response_positive;
        int neutralStringId = R.string.welcome_questions_response_neutral;
        int negativeStringId = R.string.welcome_questions_response_negative;
        int titleStringId;
        int backgroundDrawableId;
        int iconDrawableId;
        int welcomeFlowId;

        // Any new QuestionType needs its own case here. Otherwise it reaches the default branch
        // and the screen fails to build.
        switch (questionType) {
            case EAT:
                titleStringId = R.string.welcome_questions_eat;
                backgroundDrawableId = R.drawable.background_welcome_question_eating;
                iconDrawableId = R.drawable.icon_welcome_eating_large;
                welcomeFlowId = R.drawable.view_welcome_pagination_d;
                break;
            case SHOPPING:
                positiveStringId = R.string.welcome_questions_response_positive_alt;
                neutralStringId = R.string.welcome_questions_response_neutral_alt;
                negativeStringId = R.string.welcome_questions_response_negative_alt;

                titleStringId = R.string.welcome_questions_shop;
                backgroundDrawableId = R.drawable.background_welcome_question_shopping;
                iconDrawableId = R.drawable.icon_welcome_shopping_large;
                welcomeFlowId = R.drawable.view_welcome_pagination_e;
                break;
            case GO_OUT:
                titleStringId = R.string.welcome_questions_out;
                backgroundDrawableId = R.drawable.background_welcome_question_doing_stuff;
                iconDrawableId = R.drawable.icon_welcome_doing_stuff_large;
                welcomeFlowId = R.drawable.view_welcome_pagination_f;
                break;
            default:
                throw new IllegalStateException("Unknown fragment QuestionType. " + questionType);

        }

        // set background
        background.setBackgroundResource(backgroundDrawableId);
        // Each type shows its own pagination image, so the step counter matches this screen's
        // place in the flow.
        counterFlow.setImageResource(welcomeFlowId);

        // set title text
        title.setText(titleStringId);

        // set icon image
        icon.setImageResource(iconDrawableId);

        // set labels for buttons
        negativeBtn.setText(negativeStringId);
        neutralBtn.setText(neutralStringId);
        positiveBtn.setText(positiveStringId);
    }
}
