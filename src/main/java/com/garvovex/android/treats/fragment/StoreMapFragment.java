/*
 * Shows a treat's stores on a map. The presenter, built with the treat id from the fragment's
 * arguments, pushes venues and locations into this view. Each map operation is queued through
 * mapFragment.getMapAsync with its own callback object, so it runs only once the map is available.
 * mapSubject exists from onCreate to onDestroy, and observeMap exposes it to other code. After
 * showError makes the error text visible, hasError is true, so setItems and showOtherStoresButton
 * do nothing.
 */
package com.garvovex.android.treats.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.StoreLocationsPresenter;
import com.garvovex.android.treats.contract.ShareView;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class StoreMapFragment extends PresenterFragment<StoreLocationsPresenter> implements ShareView {

    /**
     * This is a one-second delay, 1000 ms, and observeMap applies it to every map emission.
     */
    private static final long markerDelayMillis = TimeUnit.SECONDS.toMillis(1);

    @InjectView(R.id.error_google_play_missing) TextView errorMessage;
    @InjectView(R.id.map_location_btn) ImageButton myLocationBtn;
    @InjectView(R.id.map_other_location_btn) ImageButton otherLocationBtn;

    final Map<String, Venue> storesByKey = new HashMap<>();
    final SparseArray<Marker> markers = new SparseArray<>();
    final GoogleMap.OnCameraChangeListener mapReadyCallback = new MapReadyCallback(this);
    final GoogleMap.OnCameraChangeListener cameraCallback = new CameraCallback(this);
    SupportMapFragment mapFragment;
    BitmapDescriptor markerIcon;
    BehaviorSubject<GoogleMap> mapSubject;

    /**
     * Stores the treat id under "_treat_id", where createMapPresenter reads it back. For example,
     * newInstance(42) gives a presenter for treat 42.
     */
    public static StoreMapFragment newInstance(int treatId) {
        StoreMapFragment fragment = new StoreMapFragment();
        Bundle args = new Bundle();
        args.putInt("_treat_id", treatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void hideOtherStoresButton() {
        ViewUtils.hide(otherLocationBtn);
    }

    @Override public void showOtherStoresButton() {
        if (!hasError()) {
            ViewUtils.show(otherLocationBtn);
        }
    }

    /**
     * The error state is not stored anywhere else; it is read from the visibility of the error
     * text, which only showError sets.
     */
    boolean hasError() {
        return errorMessage.getVisibility() == View.VISIBLE;
    }

    /**
     * Emits the map held by the BehaviorSubject, so late subscribers still receive the latest one.
     * Repeated emissions of the same map are dropped, each emission is delayed one second, and a
     * slow subscriber gets only the newest map. This must be called between onCreate and
     * onDestroy, while mapSubject is non-null.
     */
    public Observable<GoogleMap> observeMap() {
        return mapSubject.asObservable()
                .distinctUntilChanged()
                .delay(markerDelayMillis, TimeUnit.MILLISECONDS)
                .onBackpressureLatest();
    }

    @Override protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);

        // The marker icon is built once here rather than for each marker.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_store_marker);
        // The layout must contain a SupportMapFragment with id map; the cast and the getMapAsync
        // call below depend on it.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(new MapInitCallback(this));
    }

    @Override public void showStore(Venue venue) {
        // As with every getMapAsync call here, the request waits for the map, so callers may
        // invoke this before the map has loaded.
        mapFragment.getMapAsync(new ShareItemCallback(this, venue));
    }

    @Override public void showLocation(Location location, boolean myLocation) {
        mapFragment.getMapAsync(new ShareLocationCallback(this, location, myLocation));
    }

    @Override protected StoreLocationsPresenter createPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return createMapPresenter(appComponent, savedInstanceState);
    }

    @Override public void showMyLocation(Location location) {
        // A selected button is only deselected, and the map is left in place; only an unselected
        // button queues the CopyLocationCallback.
        if (myLocationBtn.isSelected()) {
            myLocationBtn.setSelected(false);
        } else {
            mapFragment.getMapAsync(new CopyLocationCallback(this));
        }
    }

    void setupInfoWindow(GoogleMap googleMap) {
        // One inflated container, created without a parent, serves every marker's info window; its
        // title and snippet views are found once and handed to the adapter.
        ViewGroup infoWindowContainer = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.view_map_info_window, null);

        TextView infoWindowTitle = ButterKnife.findById(infoWindowContainer, R.id.title);
        TextView infoWindowAddress = ButterKnife.findById(infoWindowContainer, R.id.snippet);

        googleMap.setInfoWindowAdapter(new InfoWindowAdapter(this, infoWindowTitle, infoWindowAddress, infoWindowContainer));
        googleMap.setOnInfoWindowClickListener(new InfoWindowClickCallback(this));
    }

    @Override public void addStoreMarker(Venue venue) {
        mapFragment.getMapAsync(new PreviewItemCallback(this, venue));
    }

    @Override public void showError(String message) {
        errorMessage.setText(message);
        // The map view and both buttons are hidden together, so the error text is the only thing
        // left visible.
        ViewUtils.hide(ButterKnife.findById(getView(), R.id.map), myLocationBtn, otherLocationBtn);
        ViewUtils.show(errorMessage);
    }

    protected StoreLocationsPresenter createMapPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        // A default of -1 marks a missing argument, so a fragment not made through newInstance
        // fails here when the presenter is created.
        int treatId = getArguments().getInt("_treat_id", -1);
        if (treatId == -1) {
            throw new IllegalStateException("No treat id passed!");
        }
        return new StoreLocationsPresenter(this, appComponent, treatId);
    }

    @Override public Context getContext() {
        return getActivity();
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_store_map;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new subject is created for each fragment instance and starts with no map.
        mapSubject = BehaviorSubject.create();
    }

    @Override public void onDestroy() {
        // The subject is dropped before the superclass tears down; any later observeMap call would
        // fail on the null.
        mapSubject = null;
        super.onDestroy();
    }

    @OnClick(R.id.map_location_btn)
    void onMyLocationButtonClicked() {
        getPresenter().showCurrentLocation();
    }

    @OnClick(R.id.map_other_location_btn)
    void onOtherLocationsButtonClicked() {
        getPresenter().onOtherLocationsClicked();
    }

    @Override public void onStart() {
        super.onStart();

        // getErrorDialog gives a dialog only when the status is a problem, so the search is
        // cleared and the dialog shown just in that case.
        final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext());
        final Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 0);

        if (dialog != null) {
            // Clear search on presenter
            getPresenter().clearSearch();
            dialog.show();
        }
    }

    @Override public void setItems(List<Venue> venues) {
        // Markers are skipped entirely in the error state. Otherwise each venue queues one map
        // request, and an empty list queues none.
        if (!hasError()) {
            for (Venue venue : venues) {
                addStoreMarker(venue);
            }
        }
    }

}
