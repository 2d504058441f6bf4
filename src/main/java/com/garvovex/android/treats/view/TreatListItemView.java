package com.garvovex.android.treats.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.DistanceUtils;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * One treat in the treat list. Its button adds the treat to the bag, flying the row to the bag
 * button, or, once the treat is in the bag, opens it to redeem; a tap anywhere else opens the
 * treat and a swipe dismisses it.
 */
public class TreatListItemView extends SwipeableItemView {

    @InjectView(R.id.offer_image_iv) ImageView offerImage;
    @InjectView(R.id.title_tv) TextView title;
    @InjectView(R.id.merchant_tv) TextView merchant;
    @InjectView(R.id.discount_tv) TextView discount;
    @InjectView(R.id.distance_tv) DistanceTextView distance;
    @InjectView(R.id.save_btn) Button saveButton;

    final PublishSubject<Treat> bagClicks = PublishSubject.create();
    final PublishSubject<Treat> infoClicks = PublishSubject.create();
    final PublishSubject<Treat> treatClicks = PublishSubject.create();
    final PublishSubject<Treat> removedTreats = PublishSubject.create();
    /**
     * Swipes reach this one through onDismissed; removedTreats is separate.
     */
    final PublishSubject<Treat> dismissedTreats = PublishSubject.create();

    Treat treat;
    /**
     * Where the bag button is on screen; null until the list is told.
     */
    Point treatBagButtonPosition;
    /**
     * Null until setLabels is called, and the button shows that.
     */
    String saveLabel;
    String redeemLabel;

    public TreatListItemView(Context context) {
        this(context, null);
    }

    public TreatListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreatListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    /**
     * @param location where the user is, or null while it is unknown, which hides the distance.
     */
    public void bind(Treat treat, Location location) {
        this.treat = treat;
        resetSwipe();
        title.setText(treat.getTitle());
        ViewUtils.setText(merchant, treat.getMerchant() == null ? null : treat.getMerchant().getName());
        ViewUtils.setText(discount, treat.getDiscountPercentage());
        Picasso.with(getContext()).load(treat.getImage()).into(offerImage);
        if (location == null || !treat.hasVenueLocation()) {
            ViewUtils.hide(distance);
        } else {
            ViewUtils.show(distance);
            distance.setDistance(DistanceUtils.distanceBetween(treat.getVenue().getLocation(), location));
        }
        // The button's word depends on whether the treat is saved, so it is set again on every
        // bind.
        updateSaveButton();
    }

    public void setTreatBagButtonPosition(Point position) {
        treatBagButtonPosition = position;
    }

    /**
     * @param save   the button's word for a treat that is not in the bag
     * @param redeem its word for a treat already in the bag
     */
    public void setLabels(String save, String redeem) {
        saveLabel = save;
        redeemLabel = redeem;
        // This makes bind and setLabels work in either order.
        updateSaveButton();
    }

    private void updateSaveButton() {
        // The labels can arrive before the first bind, while there is still no treat.
        if (treat != null) {
            saveButton.setText(treat.isSaved() ? redeemLabel : saveLabel);
        }
    }

    @OnClick(R.id.save_btn)
    void onSaveClicked() {
        // A treat already in the bag goes to the redeem path; otherwise listeners hear of the bag
        // click before the flight starts.
        if (treat.isSaved()) {
            infoClicks.onNext(treat);
        } else {
            bagClicks.onNext(treat);
            flyToBag();
        }
    }

    @OnClick(R.id.treat_container)
    void onTreatClicked() {
        treatClicks.onNext(treat);
    }

    /**
     * Shrinks the row into the bag button; the treat leaves the list when it gets there.
     */
    private void flyToBag() {
        final Runnable remove = new RemoveFromListRunnable(this, treat);
        // While the bag button's position is unknown, the treat leaves the list at once, with no
        // flight.
        if (treatBagButtonPosition == null) {
            remove.run();
        } else {
            final Point position = ViewUtils.getLocationOnScreen(this);
            // The pivot is moved to the top-left corner so the row shrinks toward that point, and
            // that point is what is moved onto the button. For example, a row at (0, 400) and a
            // bag at (600, 50) give a move of (600, -350).
            setPivotX(0f);
            setPivotY(0f);
            animate().translationX(treatBagButtonPosition.x - position.x)
                    .translationY(treatBagButtonPosition.y - position.y)
                    .scaleX(0f).scaleY(0f).alpha(0f)
                    .withEndAction(remove);
        }
    }

    @Override
    protected void resetSwipe() {
        // This also undoes a flight to the bag, which moves the row vertically and shrinks it.
        super.resetSwipe();
        setTranslationY(0f);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    protected void onDismissed() {
        // A swipe reports here, apart from treats taken into the bag.
        dismissedTreats.onNext(treat);
    }

    public Observable<Treat> observeBagClicks() {
        return bagClicks.asObservable();
    }

    public Observable<Treat> observeInfoClicks() {
        return infoClicks.asObservable();
    }

    public Observable<Treat> observeTreatClicks() {
        return treatClicks.asObservable();
    }

    public Observable<Treat> observeRemovedTreats() {
        return removedTreats.asObservable();
    }

    public Observable<Treat> observeDismissedTreats() {
        return dismissedTreats.asObservable();
    }
}
