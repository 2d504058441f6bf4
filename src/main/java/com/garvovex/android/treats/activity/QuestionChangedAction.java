package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Question;

/**
 * Asks the list's new question in the question bubble; null when the list brought none.
 */
class QuestionChangedAction implements Action1<Question> {
    final TreatListActivity activity;

    QuestionChangedAction(TreatListActivity activity) {
        this.activity = activity;
    }

    /**
     * Null passes through as well, so the bubble's presenter must handle a list with no question.
     */
    @Override
    public void call(Question question) {
        activity.questionBubble.getPresenter().updateQuestion(question);
    }
}
