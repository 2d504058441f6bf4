/*
 * Shows a store's opening hours as one row per weekday plus an open-now label. The constructor
 * inflates the hours layout into this vertical layout and then injects the eight child fields, so
 * bindHours works only on a constructed view. bindHours walks the days from Sunday to Saturday and
 * maps each to its row and day-name string. It then fills that row from the venue's hours and
 * highlights the row the model marks as today.
 */
package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.DayHours;
import com.garvovex.treats.model.OpeningHours;
import com.garvovex.treats.model.Venue;

public class StoreHoursView extends LinearLayout
{
    @InjectView(R.id.store_hours_fri)
    StoreHoursRowView fridayHoursView;

    @InjectView(R.id.store_hours_mon)
    StoreHoursRowView mondayHoursView;

    @InjectView(R.id.storeHoursOpenNow)
    TextView openNowLabel;

    @InjectView(R.id.store_hours_sat)
    StoreHoursRowView saturdayHoursView;

    @InjectView(R.id.store_hours_sun)
    StoreHoursRowView sundayHoursView;

    @InjectView(R.id.store_hours_thu)
    StoreHoursRowView thursdayHoursView;

    @InjectView(R.id.store_hours_tue)
    StoreHoursRowView tuesdayHoursView;

    @InjectView(R.id.store_hours_wed)
    StoreHoursRowView wednesdayHoursView;

    public StoreHoursView(Context context)
    {
        this(context, null);
    }

    public StoreHoursView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public StoreHoursView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);

        // Attaching with true makes the layout's children children of this view; injection must
        // come after it, because injection looks the rows up among those children and fails if
        // they are absent.
        LayoutInflater.from(context).inflate(R.layout.view_store_hours, this, true);
        ButterKnife.inject(this);
    }

    /**
     * Precondition: store is non-null, since getOpeningHours is called on it first. With no
     * opening hours nothing is changed, and the rows and open-now label keep whatever they showed
     * before.
     */
    public void bindHours(Venue store)
    {
        OpeningHours hours = store.getOpeningHours();
        if (hours != null)
        {
            // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so the loop makes exactly seven
            // passes, one per switch case; with these bounds the default branch cannot be reached.
            for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++)
            {
                DayHours dayHours = hours.getHoursForDay(day);

                StoreHoursRowView r;
                int dayIndex;
                switch (day)
                {
                    case Calendar.SUNDAY:
                        r = sundayHoursView;
                        dayIndex = R.string.treat_details_offer_sunday;
                        break;

                    case Calendar.MONDAY:
                        r = mondayHoursView;
                        dayIndex = R.string.treat_details_offer_monday;
                        break;

                    case Calendar.TUESDAY:
                        r = tuesdayHoursView;
                        dayIndex = R.string.treat_details_offer_tuesday;
                        break;

                    case Calendar.WEDNESDAY:
                        r = wednesdayHoursView;
                        dayIndex = R.string.treat_details_offer_wednesday;
                        break;

                    case Calendar.THURSDAY:
                        r = thursdayHoursView;
                        dayIndex = R.string.treat_details_offer_thursday;
                        break;

                    case Calendar.FRIDAY:
                        r = fridayHoursView;
                        dayIndex = R.string.treat_details_offer_friday;
                        break;

                    case Calendar.SATURDAY:
                        r = saturdayHoursView;
                        dayIndex = R.string.treat_details_offer_saturday;
                        break;

                    default:
                        throw new IllegalStateException("Unknown day index: " + day);
                }

                r.setDay(dayIndex);

                // A day with no entry shows null hours and is not highlighted, so a missing entry
                // for today leaves no row highlighted.
                if (dayHours == null)
                {
                    r.setHours(null);
                    r.setHighlighted(false);
                }
                else
                {
                    r.setHours(dayHours.getHours());
                    // The highlight comes from the model's isToday, not from reading the device
                    // clock here.
                    r.setHighlighted(dayHours.isToday());
                }



                // The label follows isOpenNow with the same outcome on each of the seven passes,
                // and it is touched only when opening hours exist.
                if (store.isOpenNow())
                {
                    ViewUtils.show(openNowLabel);
                }
                else
                {
                    ViewUtils.hide(openNowLabel);
                }
            }
        }
    }
}
