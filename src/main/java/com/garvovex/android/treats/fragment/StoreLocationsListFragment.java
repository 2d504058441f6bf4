/*
 * Lists a store's other venues in a RecyclerView, with a progress view shown until the items
 * arrive. onViewReady creates the adapter, subscribes a LocationsObserver to its clicks for as
 * long as the fragment lives, and attaches the adapter to the list. showItems and showLocation
 * write into that adapter, so they depend on onViewReady having run first. The presenter is
 * created through createPresenter, which defers to the overridable createListPresenter.
 */
package com.garvovex.android.treats.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.adapter.StoreLocationsAdapter;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.OtherStoreLocationsPresenter;
import com.garvovex.android.treats.contract.AvatarView;
import com.garvovex.android.treats.util.LifecycleUtils;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.SafeLinearLayoutManager;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.List;

public class StoreLocationsListFragment extends PresenterFragment<OtherStoreLocationsPresenter> implements AvatarView {

    @InjectView(R.id.store_list_container) ViewGroup storeListContainer;
    @InjectView(R.id.store_list) RecyclerView storeRecyclerView;
    @InjectView(R.id.progress) ViewGroup progressView;
    /**
     * The adapter is created in onViewReady and is null before then.
     */
    StoreLocationsAdapter adapter;

    public static StoreLocationsListFragment newInstance() {
        return new StoreLocationsListFragment();
    }

    /**
     * Swaps the progress view for the list and then hands the venues to the adapter.
     */
    @Override public void showItems(List<Venue> venues) {
        ViewUtils.hide(progressView);
        ViewUtils.show(storeRecyclerView);

        adapter.setVenues(venues);
    }

    @Override protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        adapter = new StoreLocationsAdapter();

        // The click stream is bound to the fragment's lifecycle before it is subscribed, so the
        // observer stops receiving clicks according to that binding.
        LifecycleUtils.bindToFragment(this, adapter.observeClicks())
                .subscribe(new LocationsObserver(this));

        // The layout manager must be set as well as the adapter for the RecyclerView to lay out
        // any rows.
        storeRecyclerView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        storeRecyclerView.setAdapter(adapter);
    }

    @Override public void showLocation(Location location) {
        // Passes the user's location to the adapter.
        adapter.setLocation(location);
    }

    @Override protected OtherStoreLocationsPresenter createPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return createListPresenter(appComponent, savedInstanceState);
    }

    protected OtherStoreLocationsPresenter createListPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return new OtherStoreLocationsPresenter(this, appComponent);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_store_locations_list;
    }

    @Override public Context getContext() {
        return getActivity();
    }

    @Override public void setBackground(Bitmap imageBitmap) {
        // Replaces the list container's background with the bitmap, wrapped using this fragment's
        // resources.
        storeListContainer.setBackgroundDrawable(new BitmapDrawable(getResources(), imageBitmap));
    }

}
