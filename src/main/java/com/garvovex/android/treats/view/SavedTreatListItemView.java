package com.garvovex.android.treats.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.DistanceUtils;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

import rx.Observable;
import rx.android.view.ViewObservable;
import rx.subjects.PublishSubject;

/**
 * One saved treat: its picture, title, merchant and distance. A tap opens it (a row moved aside
 * by a swipe is first put back); swiped away, it leaves the list.
 */
public class SavedTreatListItemView extends SwipeableItemView {

    @InjectView(R.id.offer_image_iv) ImageView offerIv;
    @InjectView(R.id.title_tv) TextView title;
    @InjectView(R.id.merchant_tv) TextView merchant;
    @InjectView(R.id.details_tv) TextView details;
    @InjectView(R.id.distance_tv) DistanceTextView distance;

    /**
     * A PublishSubject only passes a treat to subscribers already listening, so taps made before
     * anyone subscribes are lost.
     */
    final PublishSubject<Treat> treatClicks = PublishSubject.create();
    final PublishSubject<Treat> removedTreats = PublishSubject.create();

    Treat treat;
    /**
     * Shown in the picture's place until the treat's image has loaded; made once the picture has
     * its size (SavedTreatImageLoader).
     */
    Drawable offerDrawable;

    public SavedTreatListItemView(Context context) {
        this(context, null);
    }

    public SavedTreatListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SavedTreatListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only once inflation is done, so the fields are filled here and not
        // in a constructor.
        ButterKnife.inject(this);
        // The placeholder needs the picture's width and height, which stay 0 until the view has
        // been laid out, so the loader waits for layout.
        ViewUtils.runAfterLayout(offerIv, new SavedTreatImageLoader(this));
        // A tap goes through the filter, then the mapper, then the action, in that order; a tap
        // the filter drops reaches neither of the other two.
        ViewObservable.clicks(this)
                .filter(new ClickCenteredFilter(this))
                .map(new ClickTreatMapper(this))
                .subscribe(new ClickTreatAction(this));
    }

    /**
     * @param location    where the user is, or null while it is unknown, which hides the distance.
     * @param largeScreen true on wide screens, which have room for the treat's description.
     */
    public void bind(Treat treat, Location location, boolean largeScreen) {
        this.treat = treat;
        // Rows are reused, and a row last moved or faded by a swipe would otherwise show the new
        // treat off to the side or faded.
        resetSwipe();
        title.setText(treat.getTitle());
        // A treat may have no merchant; the name is only read when there is one.
        ViewUtils.setText(merchant, treat.getMerchant() == null ? null : treat.getMerchant().getName());
        // Narrow screens pass null, so no description is shown there.
        ViewUtils.setTextOrHide(details, largeScreen ? treat.getDescription() : null);
        Picasso.with(getContext()).load(treat.getImage()).placeholder(offerDrawable).into(offerIv);
        // The distance needs both the user's position and the venue's; if either is missing, it is
        // hidden.
        if (location == null || !treat.hasVenueLocation()) {
            ViewUtils.hide(distance);
        } else {
            ViewUtils.show(distance);
            distance.setDistance(DistanceUtils.distanceBetween(treat.getVenue().getLocation(), location));
        }
    }

    /**
     * A picture of the given size in the placeholder colour.
     */
    Bitmap createOfferBitmap(int width, int height) {
        // ARGB_8888 takes 4 bytes a pixel, so a 300 x 200 picture takes 240,000 bytes. A width or
        // height of 0 makes createBitmap throw IllegalArgumentException.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(ContextCompat.getColor(getContext(), R.color.saved_treat_image_placeholder));
        return bitmap;
    }

    ItemViewState getViewState() {
        // This is an exact comparison, so a row still part way through sliding back, even by a
        // fraction of a pixel, counts as SWIPED.
        return getTranslationX() == 0f ? ItemViewState.CENTERED : ItemViewState.SWIPED;
    }

    /**
     * Moves the row back into its place.
     */
    void centerView() {
        // Alpha is restored as well, since a swipe fades the row. Until the animation ends,
        // getViewState still reports SWIPED.
        animate().translationX(0f).alpha(1f);
    }

    void onTreatClick() {
        treatClicks.onNext(treat);
    }

    @Override
    protected void onDismissed() {
        removedTreats.onNext(treat);
    }

    /**
     * asObservable hides the subject, so callers can listen but cannot push treats into it.
     */
    public Observable<Treat> observeTreatClicks() {
        return treatClicks.asObservable();
    }

    /**
     * The treats swiped out of the list.
     */
    public Observable<Treat> observeRemovedTreats() {
        return removedTreats.asObservable();
    }
}
