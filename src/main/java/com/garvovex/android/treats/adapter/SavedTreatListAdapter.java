package com.garvovex.android.treats.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.SortedListAdapter;
import com.garvovex.android.treats.util.SwipeCallback;
import com.garvovex.android.treats.view.SavedTreatListItemView;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Adapter for the saved list: the treats ready to use under their heading, then the used and
 * expired ones under theirs. A heading shows only while treats follow it.
 */
public class SavedTreatListAdapter extends RecyclerView.Adapter implements SwipeCallback {

    /**
     * Row view types: a heading row is a TextView and a treat row is a SavedTreatListItemView.
     */
    static final int TYPE_HEADING = 0;
    static final int TYPE_TREAT = 1;

    /**
     * The subjects outlive the rows. Every treat row created feeds treatClicks, and its swipes
     * reach removedTreats through removeTreat.
     */
    final PublishSubject<Treat> treatClicks = PublishSubject.create();
    final PublishSubject<Treat> removedTreats = PublishSubject.create();
    final PublishSubject<Void> emptyEvents = PublishSubject.create();

    /**
     * The rows in the order shown: headings (their text) and treats.
     */
    final SortedListAdapter<Object> items = SortedListAdapter.create(Object.class, this);
    Location location;
    boolean largeScreen;

    /**
     * Shows the collection's available treats under the first heading and its unavailable ones
     * under the second.
     */
    public void setTreats(TreatCollection collection, String availableHeading, String unavailableHeading,
                          boolean largeScreen) {
        this.largeScreen = largeScreen;
        // An empty list gives an empty section with no heading. The available section always comes
        // before the unavailable one.
        items.updateItems(section(availableHeading, collection.getFavourites()),
                section(unavailableHeading, collection.getBagItems()));
        notifyDataSetChanged();
    }

    private static List<Object> section(String heading, List<Treat> treats) {
        final List<Object> section = new ArrayList<Object>();
        if (!treats.isEmpty()) {
            section.add(heading);
            section.addAll(treats);
        }
        return section;
    }

    /**
     * Takes a swiped-away treat out of the list, and its heading when no treat is left under it.
     */
    void removeTreat(Treat treat) {
        items.beginBatchedUpdates();
        items.remove(treat);
        // Walking from the end, a heading is dropped when it is the last row or another heading
        // follows it. Going backwards keeps the rows not yet visited at their indices. Example:
        // [A, t1, B] becomes [A, B] once t1 is removed; at i=1 B is last and goes, then at i=0 A
        // is last and goes.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof String && (i == items.size() - 1 || items.get(i + 1) instanceof String)) {
                items.removeItemAt(i);
            }
        }
        items.endBatchedUpdates();
        // Published after the rows are gone, so subscribers see the treat already out of the list.
        removedTreats.onNext(treat);
        // Emits only when the swipe left no rows at all, headings included. clear() never emits.
        if (items.size() == 0) {
            emptyEvents.onNext(null);
        }
    }

    public void clear() {
        items.removeAll();
    }

    public void setLocation(Location location) {
        this.location = location;
        // Rebinds the existing rows with the new location; the set of rows stays the same.
        notifyItemRangeChanged(0, getItemCount());
    }

    public Observable<Treat> observeTreatClicks() {
        return treatClicks.asObservable();
    }

    /**
     * The treats the user swiped out of the list.
     */
    public Observable<Treat> observeRemovedTreats() {
        return removedTreats.asObservable();
    }

    /**
     * Emits when the last treat has been swiped out of the list.
     */
    public Observable<Void> observeEmptyList() {
        return emptyEvents.asObservable();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Treat is a heading String.
        return items.get(position) instanceof Treat ? TYPE_TREAT : TYPE_HEADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_HEADING) {
            return new TreatViewHolder(inflater.inflate(R.layout.li_saved_treat_heading, viewGroup, false));
        }
        final SavedTreatListItemView itemView =
                (SavedTreatListItemView) inflater.inflate(R.layout.li_saved_treat, viewGroup, false);
        // These subscriptions are made once per created view, not per bind. A recycled row keeps
        // feeding the same subjects.
        itemView.observeTreatClicks().subscribe(treatClicks);
        itemView.observeRemovedTreats().subscribe(new SavedTreatRemovalAction(this));
        return new TreatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        if (item instanceof Treat) {
            ((SavedTreatListItemView) holder.itemView).bind((Treat) item, location, largeScreen);
        } else {
            ((TextView) holder.itemView).setText((String) item);
        }
    }

    @Override
    public void onSwiping(View view, float extent) {
        // Headings are not swiped.
        if (view instanceof SavedTreatListItemView) {
            ((SavedTreatListItemView) view).setSwipeProgress(extent);
        }
    }

    @Override
    public void onSwiped(View view, float extent) {
        if (view instanceof SavedTreatListItemView) {
            ((SavedTreatListItemView) view).finishSwipe(extent);
        }
    }
}
