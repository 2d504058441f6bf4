/*
 * Manages the question panel on the treat screen. updateQuestion either shows a question collapsed
 * or, when there is none, a "no questions" footer message that is rechecked after five seconds.
 * Answers are sent through a one-shot location lookup whose result flows into helper functions and
 * subscribers, each given this presenter. The flags noQuestionsShown, hiddenByUser and
 * answeringDirectly decide what the panel shows and which answer path runs, and onPause folds an
 * open message into hiddenByUser.
 */
package com.garvovex.android.treats.presenter;

import java.util.concurrent.TimeUnit;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.TreatView;
import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.model.Category;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.Response;
import com.garvovex.treats.model.TreatOrQuestion;
import com.garvovex.treats.model.TreatPage;

import javax.inject.Inject;

import timber.log.Timber;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class QuestionPresenter extends BasePresenter<TreatView> {

    /**
     * Five seconds, that is 5000 ms, before the "no questions" check fires.
     */
    static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);

    /**
     * BehaviorSubjects replay their latest value, so a new subscriber to treatsStream or
     * questionStream gets the last item at once.
     */
    BehaviorSubject<TreatPage> treatsSubject;
    BehaviorSubject<BagAction> questionSubject;

    @Inject TreatRepository treatsRepository;
    @Inject TreatsRepository stringProvider;
    @Inject ErrorMapper errorMapper;

    @Inject FeatureFlags featureFlags;

    /**
     * Null means no question is loaded, which both showQuestionPanel and the timer filter check.
     */
    Question currentQuestion;
    boolean noQuestionsShown;
    /**
     * Keeps the "no questions" message from reappearing once it was hidden, until a real question
     * clears it.
     */
    boolean hiddenByUser;
    boolean answeringDirectly;

    public QuestionPresenter(TreatView view, AppComponent appComponent) {
        // Passes no screen name, so BasePresenter.onStart tracks no screen for this presenter.
        super(view, appComponent, null);
        appComponent.inject(this);
        treatsSubject = BehaviorSubject.create();
        questionSubject = BehaviorSubject.create();
    }

    public Observable<TreatPage> treatsStream() {
        return treatsSubject.asObservable();
    }

    public Observable<BagAction> questionStream() {
        return questionSubject.asObservable();
    }

    public void showQuestionPanel() {
        // Expands only for a real question; while the "no questions" footer is up, the call does
        // nothing.
        if (!noQuestionsShown && currentQuestion != null) {
            getView().showExpanded();
        }
    }

    void showNoQuestions() {
        noQuestionsShown = true;

        String message = stringProvider.get(
            "QUESTION_SPINNER_NO_QUESTIONS",
            getContext().getString(R.string.default_message_question_bubble_no_questions));

        getView().showQuestion(
            Question.newBuilder()
                .withText(message)
                .withCategory(Category.FOOTER)
                .build());

        getView().showExpanded();

        // Observable.timer emits a single tick after 5000 ms; the filter lets it through only if
        // currentQuestion is still null then, so a question arriving at, say, 3 s means
        // TickSubscriber never receives a tick.
        subscribeScoped(
            Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .filter(new NoQuestionsTimerFilter(this)),
            new TickSubscriber(this));
    }

    void hideQuestion() {
        noQuestionsShown = false;
        // Marking the panel as hidden by the user stops updateQuestion(null) from showing the
        // message again.
        hiddenByUser = true;
        getView().hide();
    }

    public void onVisibilityChanged(AnswerSource answerSource) {
        // A null answerSource never hides; it only allows the collapsed branch.
        if (noQuestionsShown && answerSource != null && answerSource.shouldHide()) {
            hideQuestion();
        } else if (!noQuestionsShown && currentQuestion != null) {
            getView().showCollapsed();
        }
    }

    public void onAnswerSelected(Response option) {
        // The flag set through setAnsweringDirectly chooses the path: direct answers go to the
        // treat fetch, others answer the current question.
        if (answeringDirectly) {
            submitAnswerTracked(option);
        } else {
            submitAnswer(option);
        }
    }

    public void setAnsweringDirectly(boolean answeringDirectly) {
        this.answeringDirectly = answeringDirectly;
    }

    private void submitAnswerTracked(Response option) {
        TreatOrQuestion current = treatsRepository.getTreatOrQuestion();
        // The treat-answered event is reported only when the repository holds a current treat.
        if (current != null && current.getTreat() != null) {
            analyticsTracker.trackTreatAnswered(current.getTreat().getId(), option.getValue());
        }

        getView().showMessage(null);

        // take(1) uses only the first location, so exactly one fetch runs per answer; the
        // subscription lasts until destroy.
        subscribeScoped(
            locationTracker.observeLocation()
                .take(1)
                .flatMap(new TreatFetchFunc(this, option)),
            new AnswerSubscriber(this));
    }

    private void submitAnswer(Response option) {
        if (currentQuestion == null) {
            // Without a current question the answer is only logged; no tracking, message or
            // request happens.
            Timber.w("Asked to answer question even though we have no current question!");
        } else {
            analyticsTracker.trackQuestionAnswered(currentQuestion.getId(), option.getValue());
            getView().showMessage(
                stringProvider.get(
                    "QUESTION_SPINNER_NEARBY",
                    getContext().getString(R.string.default_message_question_bubble_selecting_treats_message)));

            // As in the direct path, only the first location is used, and the request lasts until
            // destroy.
            subscribeScoped(
                locationTracker.observeLocation()
                    .take(1)
                    .flatMap(new LoadDetailFunc(this, option)),
                new SubmitSubscriber(this));
        }
    }

    public void updateQuestion(Question question) {
        // Stored before branching, so the timer filter sees the new value even if the message is
        // already waiting.
        currentQuestion = question;

        if (currentQuestion == null) {
            // Don't show the 'no questions' message if the user has hidden it, it is already shown
            // or the message feature is not enabled
            if (hiddenByUser || noQuestionsShown || !featureFlags.isEnabled("return_later")) {
                getView().hide();
            } else {
                showNoQuestions();
            }
        } else {
            // A real question clears the hidden state, so a later null can show the message again
            // if the flag allows it.
            hiddenByUser = false;
            getView().showQuestion(currentQuestion);
            getView().showCollapsed();

            // Reported on every call with a non-null question, including the same question passed
            // again.
            analyticsTracker.trackQuestionShown(currentQuestion.getId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (noQuestionsShown) {
            // Hides the message when the screen pauses, since an open message is not kept across a
            // pause.
            getView().hide();
        }

        // For example, noQuestionsShown true and hiddenByUser false become hiddenByUser true and
        // noQuestionsShown false, so updateQuestion(null) after resuming hides the panel instead
        // of showing the message again.
        hiddenByUser = hiddenByUser || noQuestionsShown;
        noQuestionsShown = false;
    }
}
