package com.garvovex.android.treats.activity;

import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.fragment.FilterBarFragment;
import com.garvovex.android.treats.fragment.TreatListFragment;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.TreatsFilterPresenter;
import com.garvovex.android.treats.util.LifecycleUtils;

/**
 * The main screen: the filter bar with the bag button over the list of treats. Each filter picked
 * in the bar goes to the list.
 */
public class TreatListActivity extends BaseActivity {

    TreatListFragment treatList;
    FilterBarFragment treatBagFragment;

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
        treatList = (TreatListFragment) getSupportFragmentManager().findFragmentById(R.id.treat_list_fragment);
        treatBagFragment = (FilterBarFragment) getSupportFragmentManager().findFragmentById(R.id.filter_bar_fragment);
        LifecycleUtils.untilDestroy(this, ((TreatsFilterPresenter) treatBagFragment.getPresenter()).filterChanges())
                .subscribe(new TreatBagUpdatedAction(this));
    }
}
