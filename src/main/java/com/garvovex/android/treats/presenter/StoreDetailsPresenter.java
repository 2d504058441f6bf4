package com.garvovex.android.treats.presenter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.PhotoView;
import com.garvovex.treats.model.Merchant;
import com.garvovex.treats.model.Venue;

/**
 * Store details screen; it holds the merchant and store so the directions and phone actions can use
 * them.
 */
public class StoreDetailsPresenter extends BasePresenter<PhotoView> {
	Venue store;
	Merchant merchant;

	public StoreDetailsPresenter(@NonNull PhotoView view, @NonNull AppComponent core) {
		super(view, core, "Store details");

		core.inject(this);
	}

	/**
	 * show offer at this store
	 */
	public void loadStore(Merchant merchant, Venue store) {
		// Both are kept for the click handlers, which check for null before using them.
		this.store = store;
		this.merchant = merchant;

		// Passes along every location update to the view, together with this merchant and store.
		subscribeScoped(locationTracker.observeLocation(), new StoreDetailsObserver(this, merchant, store));
	}

	public void showMap(Bitmap bitmap) {
		getView().setImage(bitmap);
	}

	public void onDirectionsClicked() {
		// Directions need a non-empty display address; otherwise the click does nothing.
		if (store != null && store.getAddress() != null) {
			final String address = store.getAddress().getFormattedAddress();
			if (!TextUtils.isEmpty(address)) {
				getView().openDirections(address);

				// Analytics is tracked only when both the store and the merchant are known.
				if (merchant != null) {
					analyticsTracker.trackDirections(store.getId(), merchant.getId());
				}
			}
		}
	}

	public void onPhoneClicked() {
		if (store != null) {
			getView().dialPhoneNumber(store.getPhoneNumber());

			if (merchant != null) {
				analyticsTracker.trackPhone(store.getId(), merchant.getId());
			}
		}
	}
}
