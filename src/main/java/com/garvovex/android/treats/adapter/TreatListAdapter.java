/*
 * Feeds a RecyclerView with a sorted list of treats plus one footer row after them, present only
 * when there are treats. Each row view's bag, info, click and dismiss events go into shared
 * PublishSubjects that callers observe. Removed and dismissed treats are taken out of the list by
 * TreatRemovalAction. Footer settings live in FooterState, and each setter rebinds only the last
 * row. Swipe callbacks pass progress to swipeable views and record them in a scroll tracker.
 */
package com.garvovex.android.treats.adapter;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.ScrollTracker;
import com.garvovex.android.treats.util.SortedListAdapter;
import com.garvovex.android.treats.util.SwipeCallback;
import com.garvovex.android.treats.view.SwipeableItemView;
import com.garvovex.android.treats.view.TreatListFooterLoadingView;
import com.garvovex.android.treats.view.TreatListItemView;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TreatListAdapter extends RecyclerView.Adapter implements SwipeCallback {

    /**
     * Each subject is shared by all row views: every created view subscribes it to its own stream,
     * so events from all rows come out through one observable.
     */
    final PublishSubject<Treat> bagClicks = PublishSubject.create();
    final PublishSubject<Treat> treatClicks = PublishSubject.create();
    final PublishSubject<Treat> viewedTreats = PublishSubject.create();
    final PublishSubject<Treat> infoClicks = PublishSubject.create();
    final PublishSubject<Treat> dismissedTreats = PublishSubject.create();

    SortedListAdapter<Treat> treats = SortedListAdapter.create(Treat.class, this);
    Location location;
    /**
     * When true, every bind of a treat row emits that treat, so a rebound or re-scrolled row
     * reports the same treat again.
     */
    boolean notifyViewed = true;

    final ScrollTracker<SwipeableItemView> scrollTracker = new ScrollTracker<>();
    final FooterState footerState = new FooterState();

    Point treatBagButtonPosition;
    String saveLabel;
    String redeemLabel;

    /**
     * The footer is always the last position; with 5 treats the item count is 6 and this rebinds
     * position 5.
     */
    private void refreshFooter() {
        notifyItemChanged(getItemCount() - 1);
    }

    public void setLabels(String save, String redeem) {
        saveLabel = save;
        redeemLabel = redeem;
        // The range covers the footer too, so every row rebinds with the new labels.
        notifyItemRangeChanged(0, getItemCount());
    }

    public Observable<Treat> observeTreatClicks() {
        return treatClicks.asObservable();
    }

    public Observable<Treat> observeInfoClicks() {
        return infoClicks.asObservable();
    }

    public Observable<Treat> observeDismissedTreats() {
        return dismissedTreats.asObservable();
    }

    public Observable<Treat> observeViewedTreats() {
        return viewedTreats.asObservable();
    }

    public int getTreatCount() {
        return treats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((TreatViewHolder) holder, i);
    }

    /**
     * Because the footer comes last, a treat row's position is also its index in the sorted list.
     */
    public void bindViewHolder(TreatViewHolder holder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                TreatListItemView itemView = (TreatListItemView) holder.itemView;
                final Treat item = treats.get(i);
                itemView.bind(item, location);
                itemView.setTreatBagButtonPosition(treatBagButtonPosition);
                itemView.setLabels(saveLabel, redeemLabel);
                if (notifyViewed) {
                    viewedTreats.onNext(item);
                }
                break;

            // The footer is drawn only from FooterState, so the setters must change the state
            // before refreshFooter rebinds it.
            case 1:
                TreatListFooterLoadingView footerView = (TreatListFooterLoadingView) holder.itemView;
                footerView.setEnabled(footerState.footerEnabled);
                footerView.setLoadingVisible(footerState.footerLoading);
                footerView.setHasQuestions(footerState.footerHasQuestions);
                footerView.setBottomPaddingAllowance(footerState.footerBottomPadding);
                break;
        }
    }

    public void setLocation(Location location) {
        this.location = location;
        notifyItemRangeChanged(0, getItemCount());
    }

    public boolean removeTreatAt(TreatViewHolder holder) {
        // The position can be negative or past the end while the holder is being detached, and
        // the footer's is the treat count, hence the range check below.
        final int pos = holder.getAdapterPosition();
        if (pos >= 0 && pos < getTreatCount()) {
            final Treat treat = treats.get(pos);
            if (null != treat) {
                // Posting delays the removal until the current callback has returned, instead of
                // changing the list while the view is being handled.
                holder.itemView.post(new RemoveTreatRunnable(this, treat));
            }
        }
        // Always false, so the holder is never reported as recycled.
        return false;
    }

    public void setNotifyViewed(boolean notify) {
        notifyViewed = notify;
    }

    public void setFooterEnabled(boolean enabled) {
        footerState.footerEnabled = enabled;
        refreshFooter();
    }

    public void setFooterLoading(boolean loading) {
        footerState.footerLoading = loading;
        refreshFooter();
    }

    public void setFooterHasQuestions(boolean hasQuestions) {
        footerState.footerHasQuestions = hasQuestions;
        refreshFooter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTreatViewHolder(viewGroup, i);
    }

    public void clear() {
        treats.removeAll();
    }

    @Override
    public int getItemCount() {
        // For example, 3 treats give 4 items (3 rows plus the footer), and 0 treats give 0 items,
        // so the footer never appears alone.
        return getTreatCount() + (getTreatCount() > 0 ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The footer gets -1 and is not looked up in the list, which has no entry at its position.
        return getItemViewType(position) == 1 ? -1 : treats.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // the last position holds the footer whenever there are treats
        return getTreatCount() > 0 && position == getItemCount() - 1 ? 1 : 0;
    }

    /**
     * The argument is not used; the whole tracker is reset.
     */
    public void resetTracker(int i) {
        scrollTracker.reset();
    }

    public void setFooterBottomPadding(int padding) {
        footerState.footerBottomPadding = padding;
        refreshFooter();
    }

    /**
     * Subscriptions are made once per created view, not per bind, so a reused view keeps feeding
     * the shared subjects. A dismissed treat both leaves the list and reaches dismissedTreats,
     * while a removed treat only leaves the list.
     */
    TreatListItemView createItemView(ViewGroup viewGroup) {
        final TreatListItemView itemView = (TreatListItemView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_treat, viewGroup, false);
        itemView.observeBagClicks().subscribe(bagClicks);
        itemView.observeInfoClicks().subscribe(infoClicks);
        itemView.observeTreatClicks().subscribe(treatClicks);
        itemView.observeRemovedTreats().subscribe(new TreatRemovalAction(this));
        itemView.observeDismissedTreats().subscribe(new TreatRemovalAction(this));
        itemView.observeDismissedTreats().subscribe(dismissedTreats);
        itemView.setTreatBagButtonPosition(treatBagButtonPosition);
        return itemView;
    }

    public TreatViewHolder createTreatViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 1 builds the footer view in code; any other type inflates a treat row.
        switch (i) {
            case 1:
                view = new TreatListFooterLoadingView(viewGroup.getContext());
                break;

            default:
                view = createItemView(viewGroup);
                break;
        }
        return new TreatViewHolder(view);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // A view that cannot be recycled has its treat removed from the list.
        return removeTreatAt((TreatViewHolder) holder);
    }

    @Override
    public void onSwiping(View view, float fraction) {
        // Views that are not swipeable, such as the footer, are ignored.
        if (view instanceof SwipeableItemView) {
            SwipeableItemView treat = (SwipeableItemView) view;
            treat.setSwipeProgress(fraction);
            scrollTracker.track(treat);
        }
    }

    public void setTreatBagButtonPosition(Point position) {
        treatBagButtonPosition = position;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onSwiped(View view, float amount) {
        if (view instanceof SwipeableItemView) {
            final SwipeableItemView treat = (SwipeableItemView) view;
            treat.finishSwipe(amount);
        }
    }

    /**
     * The whole list is passed to the sorted list's setItems.
     */
    public void appendTreats(List<Treat> items) {
        treats.setItems(items);
    }

    public void prependTreats(List<Treat> items) {
        treats.prependAll(items);
    }

    public Observable<Treat> observeBagClicks() {
        return bagClicks.asObservable();
    }

    public void replaceTreats(List<Treat> items) {
        treats.updateItems(items);
        // The full change notice rebinds every row, including the footer.
        notifyDataSetChanged();
    }
}
