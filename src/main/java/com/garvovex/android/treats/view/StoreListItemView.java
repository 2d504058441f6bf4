/*
 * Shows one store in a list: its name, its formatted address and, when both positions are known,
 * its distance from the current location. The child views come from the layout that inflates this
 * view and are bound in onFinishInflate, so bindStore must not be called before inflation
 * finishes.
 */
package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.DistanceUtils;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

public class StoreListItemView
    extends RelativeLayout
{
    @InjectView(R.id.store_distance)
    DistanceTextView distance;

    @InjectView(R.id.store_address)
    TextView storeAddress;

    @InjectView(R.id.store_name)
    TextView storeName;

    public StoreListItemView(Context context)
    {
        this(context, null);
    }

    public StoreListItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public StoreListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void bindStore(Venue store, Location currentLocation)
    {
        storeName.setText(store.getName());
        // A venue without an address passes null as the text instead of calling
        // getFormattedAddress on a null address.
        ViewUtils.setText(storeAddress, store.getAddress() == null ? null : store.getAddress().getFormattedAddress());

        // Distance
        if (currentLocation == null || store.getLocation() == null)
        {
            // Missing either location hides the distance view, so a row reused from a store that
            // had a distance does not keep the old value visible.
            ViewUtils.hide(distance);
        }
        else
        {
            ViewUtils.show(distance);
            distance.setDistance(DistanceUtils.distanceBetween(currentLocation, store.getLocation()));
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        ButterKnife.inject(this);
    }
}
