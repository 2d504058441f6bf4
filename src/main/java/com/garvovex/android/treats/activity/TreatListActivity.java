package com.garvovex.android.treats.activity;

import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.fragment.FilterBarFragment;
import com.garvovex.android.treats.fragment.QuestionBubbleFragment;
import com.garvovex.android.treats.fragment.TreatListFragment;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.util.LifecycleUtils;

/**
 * The main screen: the filter bar with the bag button over the list of treats and the question
 * bubble. Each filter picked in the bar goes to the list; the question of each first page of the
 * list is asked in the bubble, and the treats an answer brings go on top of the list.
 */
public class TreatListActivity extends BaseActivity {

    TreatListFragment treatList;
    FilterBarFragment filterBar;
    QuestionBubbleFragment questionBubble;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_treat_list;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments are looked up by id in the activity's layout. A missing one is null here,
        // and the getPresenter calls below would throw.
        treatList = (TreatListFragment) getSupportFragmentManager().findFragmentById(R.id.treat_list_fragment);
        filterBar = (FilterBarFragment) getSupportFragmentManager().findFragmentById(R.id.filter_bar_fragment);
        // Each filter change is handed to TreatBagUpdatedAction together with this activity. The
        // bubble's treats stream below is wired the same way.
        LifecycleUtils.untilDestroy(this, filterBar.getPresenter().filterChanges())
                .subscribe(new TreatBagUpdatedAction(this));
        questionBubble = (QuestionBubbleFragment) getSupportFragmentManager().findFragmentById(R.id.question_bubble_fragment);
        LifecycleUtils.untilDestroy(this, questionBubble.getPresenter().treatsStream())
                .subscribe(new TreatTaggedAction(this));
        // The questions come after the first layout, once the bubble has started to put itself away.
        questionBubble.getView().post(new Runnable() {
            @Override
            public void run() {
                // treatList is read when the runnable runs. By then onCreate has assigned it.
                LifecycleUtils.untilDestroy(TreatListActivity.this, treatList.getPresenter().questionChanges())
                        .subscribe(new QuestionChangedAction(TreatListActivity.this));
            }
        });
    }
}
