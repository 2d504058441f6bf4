/*
 * Shows stores as rows, binding each row with the store and the last position given so it can show
 * distance. A tapped row publishes its store. setVenues replaces the whole list and redraws every
 * row, while setLocation only rebinds the rows already there. Clicks look up the store by the
 * holder's adapter position, so the list must change only through setVenues.
 */
package com.garvovex.android.treats.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.view.StoreListItemView;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Adapter for a treat's stores: one row per store with its distance from the user, and the store
 * of a tapped row on observeClicks.
 */
public class StoreLocationsAdapter extends RecyclerView.Adapter {

    final PublishSubject<Venue> clicks = PublishSubject.create();
    /**
     * The list is empty until setVenues, so the count starts at zero. The list passed in is kept
     * as is, not copied.
     */
    List<Venue> venues = Collections.emptyList();
    /**
     * Rows are bound with a null position until setLocation is called.
     */
    Location location;

    public void setVenues(List<Venue> venues) {
        this.venues = venues;
        notifyDataSetChanged();
    }

    public void setLocation(Location location) {
        this.location = location;
        notifyItemRangeChanged(0, getItemCount());
    }

    public Observable<Venue> observeClicks() {
        return clicks.asObservable();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_store_location, viewGroup, false);
        final TreatViewHolder holder = new TreatViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no position while the row is being removed
                int position = holder.getAdapterPosition();
                // Taps on a row that has no adapter position are dropped rather than used to index
                // the list.
                if (position != RecyclerView.NO_POSITION) {
                    clicks.onNext(venues.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((StoreListItemView) holder.itemView).bindStore(venues.get(i), location);
    }

    @Override
    public int getItemCount() {
        return venues.size();
    }
}
