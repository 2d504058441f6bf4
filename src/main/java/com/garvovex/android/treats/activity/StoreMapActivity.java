package com.garvovex.android.treats.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.TreatSelectView;
import com.garvovex.android.treats.fragment.DialogHelper;
import com.garvovex.android.treats.fragment.StoreDetailsFragment;
import com.garvovex.android.treats.fragment.StoreLocationsListFragment;
import com.garvovex.android.treats.fragment.StoreMapFragment;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.TreatNavigationPresenter;
import com.garvovex.android.treats.util.SdkCheck;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * The stores of one treat: the map with the treat's stores, the list of its other stores over it,
 * and one store's details; the presenter says which one shows and what back does. Started with
 * "_treat_id" and, to open on the list, "_open_store_list".
 */
public class StoreMapActivity extends BasePresenterActivity<TreatNavigationPresenter> implements TreatSelectView {

    @InjectView(R.id.root_container) ViewGroup rootContainer;
    @InjectView(R.id.list_container) ViewGroup listContainer;
    @InjectView(R.id.details_container) ViewGroup detailsContainer;

    StoreMapFragment locationsFragment;
    StoreLocationsListFragment otherLocationsFragment;
    StoreDetailsFragment detailsFragment;

    /**
     * The treat's stores once the server has sent them; the list shows them when it is created.
     */
    List<Venue> storeList;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_store_map;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected TreatNavigationPresenter createPresenter(AppComponent component) {
        // A missing "_treat_id" reaches the presenter as -1, and a missing "_open_store_list" as
        // false.
        return new TreatNavigationPresenter(this, component,
                getIntent().getIntExtra("_treat_id", -1),
                getIntent().getBooleanExtra("_open_store_list", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and details panels take the same insets as the screen; the listener API is
        // Lollipop's.
        if (SdkCheck.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            setupWindowInsets();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupWindowInsets() {
        rootContainer.setOnApplyWindowInsetsListener(new StoreMapInsetsListener(this));
    }

    @Override
    public void onBackPressed() {
        // The presenter steps back from details or list first; only when it returns false does the
        // screen close.
        if (!getPresenter().navigateBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Adds the fragment to the container, or takes the one the fragment manager restored there.
     */
    Fragment addFragment(int containerId, Fragment fragment) {
        // After a rotation the fragment manager has already put the old fragment back, so adding
        // another would stack two.
        Fragment restored = getSupportFragmentManager().findFragmentById(containerId);
        if (restored != null) {
            return restored;
        }
        // commit is asynchronous, so the fragment is not attached yet on return; callers post
        // their follow-up work.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
        return fragment;
    }

    void createOtherLocationsFragment() {
        otherLocationsFragment = (StoreLocationsListFragment) addFragment(R.id.list_container, StoreLocationsListFragment.newInstance());
        // posted, so the fragment and its presenter exist when these run
        listContainer.post(new LoadTreatBagRunnable(this));
        // Stores that arrived before the list existed are shown now; later ones come through
        // setStores.
        if (storeList != null) {
            listContainer.post(new ShowStoreListRunnable(this, storeList));
        }
    }

    void createDetailsFragment() {
        detailsFragment = (StoreDetailsFragment) addFragment(R.id.details_container, StoreDetailsFragment.newInstance());
    }

    /**
     * Takes a picture of the map for the blurred backgrounds of the list and details panels; the
     * first call waits for the screen's layout, so the map has its size.
     */
    void snapshotMap(GoogleMap map, boolean waitForLayout) {
        if (waitForLayout) {
            // The posted runnable runs after the root container's pending layout, when the map has
            // its size.
            rootContainer.post(new ShowMarkerRunnable(this, map));
        } else {
            map.snapshot(new SnapshotReadyCallback(this));
        }
    }

    /**
     * The map of the treat's stores.
     */
    @Override
    public void showMap(Treat treat) {
        // Created once; later calls only hide the panels over the map.
        if (locationsFragment == null) {
            locationsFragment = (StoreMapFragment) addFragment(R.id.map_container, StoreMapFragment.newInstance(treat.getId()));
            // Posted, since the map fragment is only committed, not attached, at this point.
            rootContainer.post(new LoadStoreMapRunnable(this));
        }
        ViewUtils.hide(listContainer, detailsContainer);
    }

    /**
     * The treat's stores from the server: marked on the map, and listed.
     */
    @Override
    public void setStores(List<Venue> venueList) {
        storeList = venueList;
        // Precondition: showMap has created the map fragment.
        locationsFragment.getPresenter().showLocations(venueList);
        if (otherLocationsFragment != null) {
            // Without the list, the stores wait in storeList until createOtherLocationsFragment.
            listContainer.post(new ShowStoreListRunnable(this, venueList));
        }
    }

    /**
     * The map, showing the given store.
     */
    @Override
    public void showMapAtStore(Venue venue) {
        // The panels are hidden first so the selected store shows on an uncovered map.
        ViewUtils.hide(listContainer, detailsContainer);
        locationsFragment.getPresenter().selectLocation(venue);
    }

    /**
     * The list of the treat's stores.
     */
    @Override
    public void showStoreList() {
        if (otherLocationsFragment == null) {
            createOtherLocationsFragment();
        }
        ViewUtils.hide(detailsContainer);
        ViewUtils.show(listContainer);
        // request a new inset dispatch
        listContainer.post(new StoreListInsetsRunnable(this));
    }

    /**
     * One store's details.
     */
    @Override
    public void showStoreDetails(Treat treat, Venue venue) {
        if (detailsFragment == null) {
            createDetailsFragment();
        }
        ViewUtils.hide(listContainer);
        ViewUtils.show(detailsContainer);
        // Posted so the details fragment, which may have just been committed, exists when the
        // treat and store are handed to it.
        detailsContainer.post(new ShowTreatDetailsRunnable(this, treat, venue));
    }

    @Override
    public void showError(String message) {
        DialogHelper.showError(this, getSupportFragmentManager(), message);
    }
}
