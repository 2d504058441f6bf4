/*
 * Shows a question panel with up to three answer pills, passes taps on them to a
 * QuestionPresenter, and slides the panel between expanded, collapsed and hidden positions. The
 * presenter drives the display through the TreatView callbacks, and the click handlers report user
 * input back to it. showMessage and hideLoading share state through questionText's tag, which
 * holds the text that was replaced. dialogRef keeps the most recent error dialog so the next error
 * can dismiss it.
 */
package com.garvovex.android.treats.fragment;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.TreatView;
import com.garvovex.android.treats.presenter.AnswerSource;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.QuestionPillButton;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.Response;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuestionBubbleFragment extends PresenterFragment<QuestionPresenter> implements TreatView {

    /**
     * One shared instance serves every panel animation in every instance of this fragment.
     */
    private static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    @InjectView(R.id.question_layout)
    ViewGroup questionLayout;

    @InjectView(R.id.question_text)
    TextView questionText;

    @InjectView(R.id.controls_container)
    ViewGroup controlsContainer;

    @InjectView(R.id.button_container)
    ViewGroup buttonContainer;

    @InjectView(R.id.progress_spinner)
    ProgressBar progressBar;

    /**
     * Kept in the same slot order as buttonWrappers; onAnswerWrapperClicked and showResponses
     * depend on matching indexes.
     */
    @InjectViews({R.id.button_one, R.id.button_two, R.id.button_three})
    List<QuestionPillButton> buttons;

    @InjectViews({R.id.button_one_wrapper, R.id.button_two_wrapper, R.id.button_three_wrapper})
    List<ViewGroup> buttonWrappers;

    /**
     * Held weakly so the fragment does not keep a closed dialog from being collected. showError
     * reads it only to dismiss the previous dialog.
     */
    WeakReference<DialogHelper> dialogRef;

    /**
     * A null question, or a category not listed here, falls back to the generic background.
     */
    static @DrawableRes int getQuestionBackground(@Nullable final Question _question) {
        if (_question != null) {
            switch (_question.getCategory()) {
                case EAT:
                    return R.drawable.background_question_eating;
                case SHOP:
                    return R.drawable.background_question_shopping;
                case OUT:
                    return R.drawable.background_question_doing_stuff;
                case FOOTER:
                    return R.drawable.background_question_footer;
                default:
                    return R.drawable.background_question_generic;
            }
        }
        else {
            return R.drawable.background_question_generic;
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_question_bubble;
    }

    @Override
    protected QuestionPresenter createPresenter(@NonNull final AppComponent _appComponent,
                                            final Bundle _savedInstanceState) {
        // Delegates so that a subclass can supply a different presenter by overriding
        // createQuestionPresenter.
        return createQuestionPresenter(_appComponent, _savedInstanceState);
    }

    @NonNull protected QuestionPresenter createQuestionPresenter(@NonNull final AppComponent _appComponent,
                                                                 final Bundle _savedInstanceState) {
        return new QuestionPresenter(this, _appComponent);
    }

    @Override
    protected void onViewReady(@NonNull final View _v, @Nullable final Bundle _savedInstanceState) {
        super.onViewReady(_v, _savedInstanceState);

        // Deferred until after layout because the panel's measured height is 0 before then, and
        // hide needs that height to move the panel.
        ViewUtils.runAfterLayout(questionLayout, new QuestionHideRunnable(this));
    }

    @Override public void showCollapsed() {
        ViewUtils.show(questionLayout);
        // Moves the panel down by all but the text's height. For example, a 300px layout with 80px
        // of text gives a translation of 220px, so only the top 80px stay in place.
        int newTranslation = questionLayout.getMeasuredHeight() - questionText.getMeasuredHeight();
        // The hide listener is dropped before the new translation cancels a running hide, so the
        // cancelled hide does not take the panel away.
        questionLayout.animate()
                      .setListener(null)
                      .translationY(newTranslation)
                      .setDuration(500L)
                      .setInterpolator(decelerateInterpolator)
                      .start();
    }

    @Override public void showExpanded() {
        ViewUtils.show(questionLayout);
        // A translation of 0 returns the panel to its laid-out position. onQuestionLayoutClicked
        // reads this value as fully shown.
        questionLayout.animate()
                      .setListener(null)
                      .translationY(0f)
                      .setDuration(500L)
                      .setInterpolator(decelerateInterpolator)
                      .start();
    }

    @Override public void hideLoading() {
        // Undoes showMessage by showing the answers and text again and hiding the spinner.
        ViewUtils.show(buttonContainer, questionText);

        ViewUtils.hide(progressBar);

        // restore the text that showMessage stashed in the tag
        final CharSequence message = (CharSequence) questionText.getTag();
        if (!TextUtils.isEmpty(message)) {
            questionText.setText(message);
        }
    }

    @Override
    public void showError(@Nullable final String _errorMessage) {
        // The reference may be unset or already cleared. Only a dialog that is still showing is
        // dismissed, so at most one error dialog from this fragment stays on screen.
        final DialogHelper existingDialog = dialogRef == null ? null : dialogRef.get();
        if (existingDialog != null && existingDialog.isShowing()) {
            existingDialog.dismiss();
        }

        DialogHelper dialogHelper = DialogHelper.showError(getContext(), getChildFragmentManager(), _errorMessage);
        dialogRef = new WeakReference<>(dialogHelper);
    }

    @Override
    public void showMessage(@Nullable final String _message) {
        ViewUtils.hide(buttonContainer);

        ViewUtils.show(progressBar);

        // A null message hides the text and leaves the tag untouched, so a later hideLoading only
        // restores text if an earlier message stored some.
        if (_message == null) {
            ViewUtils.hide(questionText);
        }
        else {
            ViewUtils.show(questionText);
            // The current text is stashed before it is overwritten so that hideLoading can put it
            // back.
            questionText.setTag(questionText.getText());
            questionText.setText(_message);
        }
    }

    @Override
    public void showQuestion(@NonNull final Question _question) {
        ViewUtils.show(buttonContainer, questionLayout);
        ViewUtils.hide(progressBar);

        questionLayout.setBackgroundResource(getQuestionBackground(_question));

        if (TextUtils.isEmpty(_question.getText())) {
            ViewUtils.hide(questionText);
        }
        else {
            ViewUtils.show(questionText);
            questionText.setText(_question.getText());
        }

        // Applied last, after the panel, background and text have been set up for this question.
        showResponses(_question.getResponses());
    }

    @Nullable @Override public Context getContext() {
        // Comes from the host activity, so it is null while the fragment is not attached.
        return getActivity();
    }

    @Override public void hide() {
        // Slides the panel down by its full height. showCollapsed and showExpanded clear the
        // listener added here when they start their own animation.
        questionLayout.animate()
                      .translationY(questionLayout.getMeasuredHeight())
                      .setDuration(500L)
                      .setInterpolator(decelerateInterpolator)
                      .setListener(new QuestionLayoutAnimatorListener(this))
                      .start();
    }

    @OnClick(R.id.question_layout)
    void onQuestionLayoutClicked() {
        // a translation of zero means the question panel is fully shown
        if (questionLayout.getTranslationY() == 0f) {
            getPresenter().onVisibilityChanged(AnswerSource.TOUCH);
        }
        else {
            // Any nonzero translation, partly or fully hidden, asks the presenter to bring the
            // panel back.
            getPresenter().showQuestionPanel();
        }
    }

    @OnClick({R.id.button_one_wrapper, R.id.button_two_wrapper, R.id.button_three_wrapper})
    void onAnswerWrapperClicked(@NonNull final View _view) {
        // Maps a wrapper to the pill at the same index. A view that is not in the list gives -1
        // and is ignored.
        final int index = buttonWrappers.indexOf(_view);
        if (index >= 0) {
            onAnswerClicked(buttons.get(index));
        }
    }

    @OnClick({R.id.button_one, R.id.button_two, R.id.button_three})
    void onAnswerClicked(@NonNull final QuestionPillButton _button) {
        // Sends the Response that showResponses stored on this pill.
        getPresenter().onAnswerSelected(_button.getResponse());
    }

    void showResponses(@NonNull final List<Response> responses) {
        if (responses.isEmpty()) {
            // With no responses, the whole controls area is hidden instead of three empty pills.
            ViewUtils.hide(controlsContainer);
        }
        else {
            ViewUtils.show(controlsContainer);

            hideUnusedButtons(responses);

            // At most three pills are filled; any responses after the third are not shown.
            for(int i = 0, c = Math.min(responses.size(), 3); i < c; i++) {
                final QuestionPillButton button = buttons.get(i);
                final Response answer = responses.get(i);

                ViewUtils.show(buttonWrappers.get(i));
                button.setText(answer.getLabel());
                button.setResponse(answer);
            }
        }
    }

    void hideUnusedButtons(final @NonNull List<Response> responses) {
        // Hides slots from the end. With 1 response, i runs 2 then 1, hiding indexes 1 and 2; with
        // 2 responses only index 2 is hidden; with 3 or more the loop does not run.
        for(int i = 3 - responses.size(); i > 0; --i) {
            ViewUtils.hide(buttonWrappers.get(buttonWrappers.size() - i));
        }
    }
}
