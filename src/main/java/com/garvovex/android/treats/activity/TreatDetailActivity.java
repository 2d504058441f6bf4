package com.garvovex.android.treats.activity;

import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.fragment.TreatDetailFragment;
import com.garvovex.android.treats.injection.AppComponent;

/**
 * The details of one treat, opened from a list with the treat's id in the "_treat_id" extra. The
 * screen is the details fragment, with the back button in its header.
 */
public class TreatDetailActivity extends BaseActivity {

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_treat_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // -1 is what reaches createForTreat when the intent has no "_treat_id" extra. Adding
            // the fragment again on a restored screen would put a second details fragment in the
            // container.
            getSupportFragmentManager().beginTransaction()
                .add(R.id.treat_detail_container,
                    TreatDetailFragment.createForTreat(getIntent().getIntExtra("_treat_id", -1), true))
                .commit();
        }
    }
}
