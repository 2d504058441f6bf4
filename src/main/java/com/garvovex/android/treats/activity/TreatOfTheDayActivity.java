package com.garvovex.android.treats.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.fragment.QuestionBubbleFragment;
import com.garvovex.android.treats.fragment.TreatDetailFragment;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.garvovex.android.treats.util.LifecycleUtils;
import com.garvovex.treats.model.BagAction;

import rx.functions.Action1;

/**
 * The treat of the day that the session started with: its details, and over their foot its
 * question. The answer goes to the server, which says what became of the treat: saved, the bag
 * opens; added to the list or dropped, the treat list opens.
 */
public class TreatOfTheDayActivity extends BaseActivity {

    /**
     * Set by component.inject.
     */
    TreatRepository treatRepository;

    QuestionBubbleFragment questionBubble;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_treat_of_the_day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored screen gets its details fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.treat_detail_container, TreatDetailFragment.createTreatOfTheDay())
                .commit();
        }
        // The bubble is part of the layout and is found by id whether or not the screen was
        // restored. It is not added in the transaction above.
        questionBubble = (QuestionBubbleFragment) getSupportFragmentManager().findFragmentById(R.id.question_bubble_fragment);
        final QuestionPresenter questionPresenter = questionBubble.getPresenter();
        // The answer is the treat's own: it goes to the server as the response to the treat of the day.
        questionPresenter.setAnsweringDirectly(true);
        // Every answer ends this screen: onTreatAnswered opens the next screen and finishes this
        // one.
        LifecycleUtils.untilDestroy(this, questionPresenter.questionStream()).subscribe(new Action1<BagAction>() {
            @Override
            public void call(BagAction action) {
                onTreatAnswered(action);
            }
        });
        // The question comes after the first layout, once the bubble has started to put itself away.
        questionBubble.getView().post(new Runnable() {
            @Override
            public void run() {
                // Precondition: by the time this runs, init or register has stored a treat of the
                // day, which getTreatOrQuestion returns.
                questionPresenter.updateQuestion(treatRepository.getTreatOrQuestion().getQuestion());
            }
        });
    }

    void onTreatAnswered(BagAction action) {
        // Only SAVE opens the saved list; any other action opens the treat list. finish() keeps
        // this screen out of the back stack.
        startActivity(new Intent(this, action == BagAction.SAVE ? SavedTreatListActivity.class : TreatListActivity.class));
        finish();
    }
}
