package com.garvovex.android.treats.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.ViewUtils;

import rx.Observable;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;

/**
 * Header of a treat's details: back, the merchant's name with the way to the store (an arrow
 * turned towards it and the distance), and the bag button with the number of saved treats.
 */
public class DetailsHeaderBarView extends RelativeLayout {

    /**
     * Fields are package-private so the injector in this package can set them.
     */
    @InjectView(R.id.header_back_btn)
    View backButton;

    @InjectView(R.id.header_text_container)
    View textContainer;

    @InjectView(R.id.header_title_tv)
    TextView titleText;

    @InjectView(R.id.header_location_container)
    View locationContainer;

    @InjectView(R.id.header_bearing_iv)
    ImageView bearingImage;

    @InjectView(R.id.header_distance_tv)
    DistanceTextView distanceText;

    @InjectView(R.id.header_treats_bag_btn)
    Button treatsBagButton;

    public DetailsHeaderBarView(Context context) {
        this(context, null);
    }

    public DetailsHeaderBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsHeaderBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating into this layout must come before inject, which looks the ids up among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_details_header_bar, this, true);
        ButterKnife.inject(this);

        // The title keeps clear of the buttons on either side once they have their places.
        ViewUtils.runAfterLayout(this, new HeaderLayoutAdjuster(this));
    }

    public Observable<OnClickEvent> backClicks() {
        return ViewObservable.clicks(backButton);
    }

    public Observable<OnClickEvent> treatBagClicks() {
        return ViewObservable.clicks(treatsBagButton);
    }

    public void setBackButtonVisible(boolean visible) {
        ViewUtils.setVisible(visible, backButton);
    }

    public void setTitle(String title) {
        ViewUtils.setText(titleText, title);
    }

    public void setShowLocationFeatures(boolean show) {
        ViewUtils.setVisible(show, locationContainer);
    }

    /**
     * Degrees east of north.
     */
    public void setBearingToTarget(float bearing) {
        // View rotation turns clockwise, as bearings do, so the value is passed through unchanged.
        bearingImage.setRotation(bearing);
    }

    /**
     * Metres.
     */
    public void setDistanceToTarget(float distance) {
        distanceText.setDistance(distance);
    }

    public void setTreatBagVisible(boolean visible) {
        ViewUtils.setVisible(visible, treatsBagButton);
    }

    public void setTreatBagCount(int count) {
        // Zero or a negative count leaves the button blank rather than showing "0".
        treatsBagButton.setText(count > 0 ? String.valueOf(count) : "");
    }

    /**
     * Inversed, the bag button is light on the dark redemption panel; else dark on the details.
     */
    public void setTreatsBagInversed(boolean inversed) {
        treatsBagButton.setBackgroundResource(inversed ? R.drawable.button_treats_bag_inversed : R.drawable.button_treats_bag_main_normal);
        // The text colour opposes the background: dark text on the light inversed button, light
        // text on the normal one.
        treatsBagButton.setTextColor(ContextCompat.getColor(getContext(), inversed ? R.color.text_dark : R.color.text_light));
    }
}
