/*
 * Shows one store's details (image, name, address, phone number, distance and opening hours) and
 * turns phone and directions taps into presenter calls. The presenter then calls back into
 * dialPhoneNumber or openDirections to launch an intent. The view fields are filled by the
 * injector, so showStore and the click handlers depend on injection having run. The presenter
 * comes from createPresenter, which defers to the overridable createDetailsPresenter.
 */
package com.garvovex.android.treats.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.StoreDetailsPresenter;
import com.garvovex.android.treats.contract.PhotoView;
import com.garvovex.android.treats.util.DistanceUtils;
import com.garvovex.android.treats.util.ImageTransformation;
import com.garvovex.android.treats.util.IntentHelper;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.DistanceTextView;
import com.garvovex.android.treats.view.StoreHoursView;
import com.garvovex.android.treats.view.TreatPillButton;
import com.garvovex.treats.model.Merchant;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

public class StoreDetailsFragment extends PresenterFragment<StoreDetailsPresenter> implements PhotoView {

    @InjectView(R.id.store_details_container) ViewGroup detailsContainer;

    @InjectView(R.id.title_tv) TextView merchantTitle;
    @InjectView(R.id.merch_icon_iv) ImageView merchantIcon;
    @InjectView(R.id.address_tv) TextView merchantAddress;
    @InjectView(R.id.distance_tv) DistanceTextView distanceText;

    @InjectView(R.id.phone_number_container) ViewGroup phoneNumberContainer;
    @InjectView(R.id.phone_btn) TreatPillButton phoneButton;
    @InjectView(R.id.phone_tv) TextView phoneText;

    @InjectView(R.id.direction_container) ViewGroup directionContainer;
    @InjectView(R.id.direction_btn) TreatPillButton directionButton;
    @InjectView(R.id.direction_tv) TextView directionText;

    @InjectView(R.id.store_hours_container) StoreHoursView storeHours;

    public static StoreDetailsFragment newInstance() {
        return new StoreDetailsFragment();
    }

    /**
     * The icon loads asynchronously through Picasso with a placeholder in the meantime. A null
     * address leaves the address text unchanged, and an empty phone number hides the whole phone
     * row.
     */
    @Override public void showStore(Merchant merchant, Venue venue, Location currentLocation) {
        Picasso.with(getContext())
            .load(merchant.getImage())
            .placeholder(R.drawable.background_merchant_placeholder)
            .transform(new ImageTransformation())
            .into(merchantIcon);

        merchantTitle.setText(venue.getName());
        if (venue.getAddress() != null) {
            merchantAddress.setText(venue.getAddress().getFormattedAddress());
        }

        String phoneNumber = venue.formatPhoneNumber();
        // TextUtils.isEmpty is true for both null and "", so a venue with no number hides the row
        // either way.
        if (TextUtils.isEmpty(phoneNumber)) {
            ViewUtils.hide(phoneNumberContainer);
        } else {
            // The row is shown again explicitly, because a previous venue without a number may
            // have hidden it.
            ViewUtils.show(phoneNumberContainer);
            phoneText.setText(phoneNumber);
        }

        // The distance is computed from the venue's location to the current location passed in by
        // the caller.
        distanceText.setDistance(DistanceUtils.distanceBetween(venue.getLocation(), currentLocation));

        storeHours.bindHours(venue);
    }

    /**
     * Delegates to createDetailsPresenter so that a subclass can supply a different presenter
     * without overriding the framework hook.
     */
    @Override protected StoreDetailsPresenter createPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return createDetailsPresenter(appComponent, savedInstanceState);
    }

    @Override public void dialPhoneNumber(String phoneNumber) {
        // phoneText is passed along with the dial intent to ViewUtils.startActivity.
        ViewUtils.startActivity(IntentHelper.createDialIntent(phoneNumber), phoneText);
    }

    @Override public void openDirections(String address) {
        Intent intent = IntentHelper.createDirectionsIntent(address);
        // The directions intent starts only when some activity can resolve it; otherwise the tap
        // does nothing.
        if(IntentHelper.canResolve(getContext(), intent)) {
            ViewUtils.startActivity(intent, directionContainer);
        }
    }

    protected StoreDetailsPresenter createDetailsPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        return new StoreDetailsPresenter(this, appComponent);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_store_details;
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override public Context getContext() {
        return getActivity();
    }

    /**
     * Replaces the details container's background with the bitmap, wrapped using this fragment's
     * resources.
     */
    @Override public void setImage(Bitmap imageBitmap) {
        detailsContainer.setBackgroundDrawable(new BitmapDrawable(getResources(), imageBitmap));
    }

    /**
     * Both the phone button and the phone text route here, through the injector's listeners.
     */
    @OnClick({ R.id.phone_btn, R.id.phone_tv })
    void onPhoneClicked() {
        getPresenter().onPhoneClicked();
    }

    @OnClick({ R.id.direction_btn, R.id.direction_tv })
    void onDirectionsClicked() {
        getPresenter().onDirectionsClicked();
    }

}
