/*
 * Maps an arriving Location to the request that answers the current question with the chosen
 * option's value.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Response;

import rx.Observable;
import rx.functions.Func1;

class TreatFetchFunc implements Func1<Location, Observable<BagAction>> {
    private final QuestionPresenter presenter;
    private final Response option;

    TreatFetchFunc(QuestionPresenter presenter, Response option) {
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public Observable<BagAction> call(Location location) {
        // Does not read the location, which only triggers the call. The answer sent is the
        // option's value alone, so the repository must track which question it answers.
        String value = option.getValue();
        return presenter.treatsRepository.answerQuestion(value);
    }
}
