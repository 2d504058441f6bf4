/*
 * Maps an arriving Location to a request for the treat page that matches the current question and
 * the chosen option's value.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Response;
import com.garvovex.treats.model.TreatPage;

import rx.Observable;
import rx.functions.Func1;

class LoadDetailFunc implements Func1<Location, Observable<TreatPage>> {
    private final QuestionPresenter presenter;
    private final Response option;

    LoadDetailFunc(QuestionPresenter presenter, Response option) {
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public Observable<TreatPage> call(Location location) {
        // Does not read the location itself, which serves only as the trigger, and uses the
        // question current when it runs.
        return presenter.treatsRepository.loadDetail(presenter.currentQuestion, option.getValue());
    }
}
