package com.garvovex.android.treats.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.NoTreatsInAreaActivity;
import com.garvovex.android.treats.activity.TreatDetailActivity;
import com.garvovex.android.treats.adapter.TreatListAdapter;
import com.garvovex.android.treats.contract.OfferView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.android.treats.util.SwipeTouchListener;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.SafeLinearLayoutManager;
import com.garvovex.android.treats.view.TreatListItemView;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatPage;

/**
 * The list of treats: a row per treat and a footer that loads the next page when reached. Rows are
 * added to the bag, swiped away or opened; the coach marks explain them the first time.
 */
public class TreatListFragment extends PresenterFragment<TreatListPresenter> implements OfferView, CoachMarksListener {

    @InjectView(R.id.treat_list) RecyclerView treatList;
    @InjectView(R.id.empty_tv) TextView emptyText;

    /**
     * The adapter is made with the fragment, not its view: onCreate subscribes to it once, and
     * onViewReady sets it on each new list.
     */
    final TreatListAdapter adapter = new TreatListAdapter();
    /**
     * This reads layoutManager, so it must not run before onViewReady has set one.
     */
    final TreatListScrollListener scrollListener = new TreatListScrollListener(this);
    SafeLinearLayoutManager layoutManager;
    TreatListCoachMarksFragment coachMarks;
    Point treatBagButtonPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_treat_list;
    }

    @Override
    protected TreatListPresenter createPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return new TreatListPresenter(this, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.observeTreatClicks().subscribe(new TreatClickAction(this));
        adapter.observeBagClicks().subscribe(new TreatAddToBagAction(this));
        adapter.observeInfoClicks().subscribe(new TreatRedeemAction(this));
        adapter.observeDismissedTreats().subscribe(new TreatRemoveFromBagAction(this));
        adapter.observeViewedTreats().subscribe(new TreatViewedAction(this));
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        // A new manager is made for each view, and the scroll listener asks it for the last
        // visible position.
        layoutManager = new SafeLinearLayoutManager(getActivity());
        treatList.setLayoutManager(layoutManager);
        treatList.setAdapter(adapter);
        SwipeTouchListener swipeListener = new SwipeTouchListener(getActivity());
        swipeListener.addCallback(adapter);
        treatList.addOnItemTouchListener(swipeListener);
        treatList.addOnScrollListener(scrollListener);
    }

    /**
     * Called by the list's scroll listener: the footer is in sight.
     */
    void onFooterReached() {
        getPresenter().onEndReached();
    }

    /**
     * This is kept for onCoachMarksReady, which reads x and y from it, so it must be set before
     * the coach marks are ready.
     */
    public void setTreatBagButtonPosition(Point position) {
        treatBagButtonPosition = position;
        adapter.setTreatBagButtonPosition(position);
    }

    @Override
    public void showLoading() {
        adapter.setFooterLoading(true);
    }

    @Override
    public void hideLoading() {
        adapter.setFooterLoading(false);
    }

    /**
     * No treats for the filter: the list empties and says so.
     */
    @Override
    public void showEmpty() {
        // This only shows emptyText; its words come from setEmptyText or an earlier
        // showEmptyMessage.
        adapter.clear();
        ViewUtils.show(emptyText);
    }

    /**
     * The area is rural: the no-treats screen takes over.
     */
    @Override
    public void showNoTreatsInArea() {
        startActivity(new Intent(getActivity(), NoTreatsInAreaActivity.class));
        // The activity is finished after the start so that back does not lead to this list.
        getActivity().finish();
    }

    /**
     * The first page: it takes the list's place.
     */
    @Override
    public void showFirstPage(TreatPage page) {
        ViewUtils.hide(emptyText);
        adapter.replaceTreats(page.getTreats());
        treatList.scrollToPosition(0);
        // The list tells its scroll listener of a layout only when other rows come into sight: a
        // page that leaves the same rows and the footer in sight is checked after its layout.
        ViewUtils.runAfterLayout(treatList, new Runnable() {
            @Override
            public void run() {
                scrollListener.onScrolled(treatList, 0, 0);
            }
        });
        // coachMarks stays set after dismissal, so the marks show at most once per fragment
        // instance.
        if (coachMarks == null && getPresenter().shouldShowCoachMarks()) {
            showCoachMarks();
        }
    }

    /**
     * A next page: it goes after the treats shown.
     */
    @Override
    public void showNextPage(TreatPage page) {
        adapter.appendTreats(page.getTreats());
    }

    /**
     * Treats that came with an answer: they go on top.
     */
    @Override
    public void showAnswerTreats(TreatPage page) {
        ViewUtils.hide(emptyText);
        adapter.prependTreats(page.getTreats());
        treatList.scrollToPosition(0);
    }

    /**
     * Opens the treat's details.
     */
    @Override
    public void showTreat(Treat treat) {
        // The detail screen must read the id under this same key.
        startActivity(new Intent(getActivity(), TreatDetailActivity.class).putExtra("_treat_id", treat.getId()));
    }

    /**
     * Where the user is, for the distances to the treats.
     */
    @Override
    public void showLocation(Location location) {
        adapter.setLocation(location);
    }

    /**
     * The words on the rows' button: one for a treat to add to the bag, one for a treat in it.
     */
    @Override
    public void setButtonLabels(String save, String redeem) {
        adapter.setLabels(save, redeem);
    }

    /**
     * The text shown when there are no treats.
     */
    @Override
    public void setEmptyText(String label) {
        emptyText.setText(label);
    }

    /**
     * The picture shown above the text when there are no treats.
     */
    @Override
    public void setEmptyIcon(int iconRes) {
        // The order is left, top, right, bottom, so the icon goes above the text, and 0 leaves a
        // side empty.
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    /**
     * Whether there is a next page to load at the footer.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        adapter.setFooterEnabled(hasMore);
    }

    /**
     * Whether there are questions for the user, which the footer hints at.
     */
    @Override
    public void setHasQuestions(boolean hasQuestions) {
        adapter.setFooterHasQuestions(hasQuestions);
    }

    /**
     * A message in place of the list.
     */
    @Override
    public void showEmptyMessage(String message) {
        adapter.clear();
        emptyText.setText(message);
        ViewUtils.show(emptyText);
    }

    @Override
    public void showMessage(String message) {
        DialogHelper.showError(getActivity(), getChildFragmentManager(), message);
    }

    void showCoachMarks() {
        coachMarks = TreatListCoachMarksFragment.newInstance();
        coachMarks.setListener(this);
        // The marks are added to the activity's content view, not this fragment's, so they cover
        // the whole screen.
        getFragmentManager().beginTransaction().add(android.R.id.content, coachMarks).commit();
    }

    /**
     * Points the coach marks at the bag button, and at the save button and the middle of the first
     * row.
     */
    @Override
    public void onCoachMarksReady() {
        // Points are made relative to the marks' view: a bag button at (1000, 80) with an origin
        // of (0, 72) becomes (1000, 8).
        final Point origin = ViewUtils.getLocationOnScreen(coachMarks.getView());
        // The first child must be a treat row, because the cast fails if it is the footer.
        final TreatListItemView firstRow = (TreatListItemView) treatList.getChildAt(0);
        final Point save = ViewUtils.getLocationOnScreen(firstRow.findViewById(R.id.save_btn));
        final Point row = ViewUtils.getLocationOnScreen(firstRow);
        // The row's point is its middle: a row at (0, 300) that is 1080 by 200 gives (540, 400)
        // before the origin is taken off.
        coachMarks.showCoachMarks(new int[][]{
                {treatBagButtonPosition.x - origin.x, treatBagButtonPosition.y - origin.y},
                {save.x - origin.x, save.y - origin.y},
                {row.x + firstRow.getWidth() / 2 - origin.x, row.y + firstRow.getHeight() / 2 - origin.y}});
    }

    @Override
    public void onCoachMarksDismissed() {
        getFragmentManager().beginTransaction().remove(coachMarks).commit();
        getPresenter().onCoachMarksDismissed();
    }
}
