/*
 * Displays what the presenter pushes through the ProfileView methods: loading, the treat list, the
 * empty state, the title, the bag count, errors and opening a treat. The adapter owns the rows and
 * acts as the swipe callback. onCreate wires the recycler and subscribes small actions that hold
 * this activity to the adapter's click, removal and empty-list streams. showTreats, showProgress
 * and showEmpty decide which of the spinner, list and empty container is visible.
 */
package com.garvovex.android.treats.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.adapter.SavedTreatListAdapter;
import com.garvovex.android.treats.contract.ProfileView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.fragment.DialogHelper;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.SavedListPresenter;
import com.garvovex.android.treats.util.SwipeTouchListener;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.SafeLinearLayoutManager;
import com.garvovex.android.treats.view.TreatsBagButton;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;

/**
 * The saved treats (the bag): the treats ready to use and the used or expired ones, each under
 * the server's heading, or the empty state. A tap opens a treat; a swipe deletes it from the bag.
 */
public class SavedTreatListActivity extends BasePresenterActivity<SavedListPresenter> implements ProfileView {

    TreatRepository treatRepository;

    @InjectView(R.id.title_tv) TextView title;
    @InjectView(R.id.treats_bag_button) TreatsBagButton treatsBagButton;
    @InjectView(R.id.saved_treat_list) RecyclerView recyclerView;
    @InjectView(R.id.empty_container) View emptyContainer;
    @InjectView(R.id.empty_title_tv) TextView emptyTitle;
    @InjectView(R.id.empty_subtitle_tv) TextView emptySubtitle;
    @InjectView(R.id.loading_pb) ProgressBar progress;

    /**
     * Created with the activity, so it already exists when onCreate wires the recycler and the
     * subscriptions.
     */
    final SavedTreatListAdapter adapter = new SavedTreatListAdapter();
    SwipeTouchListener swipeHelper;

    /**
     * Opened from a push notification, the bag has no screen under it: back goes to the treat list.
     */
    boolean startedFromPush;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_saved_treat_list;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected SavedListPresenter createPresenter(AppComponent component) {
        return new SavedListPresenter(this, component);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is false when the extra is absent, so back then behaves as usual.
        startedFromPush = getIntent().getBooleanExtra("_started_from_push_notification", false);

        recyclerView.setLayoutManager(new SafeLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The swipe helper is registered both with the adapter as its callback and with the
        // recycler as an item touch listener, so swipes on rows reach the adapter.
        swipeHelper = new SwipeTouchListener(this);
        swipeHelper.addCallback(adapter);
        recyclerView.addOnItemTouchListener(swipeHelper);
        recyclerView.addOnScrollListener(new SavedTreatScrollListener(this));
        // Posted to the recycler's queue, so the animator and swipe callback are set after
        // onCreate has returned rather than during it.
        recyclerView.post(new SetItemAnimatorRunnable(this, new SavedTreatSwipeCallback(this)));

        // Each subscription hands the event to an action that holds this activity; taps open a
        // treat.
        adapter.observeTreatClicks().subscribe(new SavedTreatAddedAction(this));
        adapter.observeRemovedTreats().subscribe(new SavedTreatRemovedAction(this));
        // Removals are subscribed twice, so every removed treat reaches both the removed action
        // and the updated action.
        adapter.observeRemovedTreats().subscribe(new SavedTreatUpdatedAction(this));
        adapter.observeEmptyList().subscribe(new SavedTreatVoidAction(this));
    }

    @Override
    public void onBackPressed() {
        // A push start has no screen below this one, so back first opens the treat list and then
        // finishes this screen.
        if (startedFromPush) {
            startActivity(new Intent(this, TreatListActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showName(String name) {
        title.setText(name);
    }

    /**
     * A failure while treats are shown.
     */
    @Override
    public void showError(String message) {
        DialogHelper.showError(this, getSupportFragmentManager(), message);
    }

    @Override
    public void openTreat(Treat treat) {
        // Only the treat's id is passed, under "_treat_id".
        startActivity(new Intent(this, TreatDetailActivity.class).putExtra("_treat_id", treat.getId()));
    }

    @Override
    public void showTreats(TreatCollection treatCollection, String availableHeading, String unavailableHeading,
                           boolean largeScreen) {
        // Hiding the spinner and the empty container first leaves the list as the only visible
        // state.
        ViewUtils.hide(progress, emptyContainer);
        ViewUtils.show(recyclerView);
        adapter.setTreats(treatCollection, availableHeading, unavailableHeading, largeScreen);
    }

    @Override
    public void showLocation(Location location) {
        adapter.setLocation(location);
    }

    /**
     * The number of treats in the bag.
     */
    @Override
    public void setTreatBagCount(int count) {
        treatsBagButton.setIcon(count, true);
    }

    @Override
    public void showProgress() {
        // The list is left as it is, so a reload keeps showing the old rows under the spinner.
        ViewUtils.hide(emptyContainer);
        ViewUtils.show(progress);
    }

    /**
     * The empty state, or a failure with no treats shown (no title then).
     */
    @Override
    public void showEmpty(String title, String subtitle) {
        ViewUtils.hide(progress, recyclerView);
        // Clearing the adapter means old rows are not shown again the next time the list becomes
        // visible.
        adapter.clear();
        // In the failure case there is no title and its view is hidden; the subtitle is set either
        // way.
        ViewUtils.setTextOrHide(emptyTitle, title);
        ViewUtils.setText(emptySubtitle, subtitle);
        ViewUtils.show(emptyContainer);
    }
}
