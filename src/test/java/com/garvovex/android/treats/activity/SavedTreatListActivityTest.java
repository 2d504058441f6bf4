/*
 * Robolectric tests of the saved-treats screen against a local test server, with the user signed
 * in, fine location granted, a GPS fix in Melbourne, and the repository initialised before each
 * test. openBag builds the screen and waits for either rows or the empty state. rows reads what is
 * on screen, with heading rows prefixed "# ", and ServerRecords shows what the server keeps for
 * user 1001. The tests cover the headings, a treat moving after it is used, opening details, swipe
 * deletes with the bag count following, the empty state and a failed delete.
 */
package com.garvovex.android.treats.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.android.treats.view.SavedTreatListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.ServerRecords;
import stubs.backend.TreatsServer;

import static com.garvovex.android.treats.activity.ScreenTests.signIn;
import static com.garvovex.android.treats.activity.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bag of the back-end stand-in's registered user (treat 2 saved and available, treat 11 saved
 * and expired), standing in Melbourne, once the app has started its session.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTreatListActivityTest {

    /**
     * Kept so a test can run the screen's pause, stop and destroy before opening it again.
     */
    ActivityController<SavedTreatListActivity> controller;
    SavedTreatListActivity activity;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(TreatsServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location melbourne = new Location(LocationManager.GPS_PROVIDER);
        melbourne.setLatitude(-37.8136);
        melbourne.setLongitude(144.9631);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, melbourne);
        KnownTreats.repository().init().toBlocking().single();
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    void openBag() throws Exception {
        // setup() runs the screen to resumed, but its list loads asynchronously, hence the wait
        // below.
        controller = Robolectric.buildActivity(SavedTreatListActivity.class).setup();
        activity = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // Either condition ends the wait, since a bag with no treats never gets rows.
                return activity.recyclerView.getChildCount() > 0 || activity.emptyContainer.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The rows shown: a heading as "# text", a treat as its title. */
    List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            // Treat rows are SavedTreatListItemView; every other row is taken to be a heading
            // TextView, and the cast fails on anything else.
            rows.add(row instanceof SavedTreatListItemView
                    ? ((TextView) row.findViewById(R.id.title_tv)).getText().toString()
                    : "# " + ((TextView) row).getText());
        }
        return rows;
    }

    /**
     * Compares the exact button text; an empty bag shows "" and not "0".
     */
    Callable<Boolean> bagCount(final String count) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                return count.equals(activity.treatsBagButton.getText().toString());
            }
        };
    }

    @Test
    public void showsTheSavedTreatsUnderTheServersHeadings() throws Exception {
        openBag();
        assertEquals("My bag", activity.title.getText().toString());
        assertEquals("[# Ready to use, Dumplings for two, # Used and expired, Free shoe hire]", rows().toString());
        waitFor(bagCount("2"));
    }

    @Test
    public void aTreatUsedSinceTheBagWasShownMovesUnderTheSecondHeading() throws Exception {
        // Saves treat 4 for the user first, so the bag opens with three treats.
        KnownTreats.repository().save(4).toBlocking().first();
        openBag();
        assertEquals("[# Ready to use, Dumplings for two, Pastry with any coffee, # Used and expired, Free shoe hire]",
                rows().toString());
        // Its window is none: a tap uses it at once.
        KnownTreats.repository().redeem(KnownTreats.repository().findTreat(4)).toBlocking().first();

        // The bag checks each minute whether its treats are stale, and loads them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Treat 4 leaves the first group and goes last in the second, after treat 11.
        waitFor(() -> "[# Ready to use, Dumplings for two, # Used and expired, Free shoe hire, Pastry with any coffee]"
                .equals(rows().toString()));
        // Five items: two headings and three treats.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensTheTreatsDetails() throws Exception {
        openBag();
        // Child 0 is the first heading, so child 1 is treat 2, the first saved treat.
        activity.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("_treat_id", -1));
    }

    @Test
    public void swipingATreatAwayDeletesItOnTheServerAndTheBagCountFollows() throws Exception {
        openBag();
        // Swipes the row at child 1, which is treat 2; with no treat left under the first heading,
        // that heading goes too.
        ScreenTests.swipeAway(activity.recyclerView, 1);
        assertEquals("[# Used and expired, Free shoe hire]", rows().toString());
        waitFor(bagCount("1"));
        // The server now keeps only treat 11 for user 1001.
        assertEquals(Arrays.asList(11), ServerRecords.saved(1001));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("error_dialog"));
    }

    @Test
    public void swipingTheLastTreatAwayShowsTheEmptyState_asTheServerDoesThen() throws Exception {
        openBag();
        ScreenTests.swipeAway(activity.recyclerView, 1);
        // After the first delete, child 1 is treat 11, so the second swipe removes the last treat.
        ScreenTests.swipeAway(activity.recyclerView, 1);
        assertEquals(View.VISIBLE, activity.emptyContainer.getVisibility());
        assertEquals("Your bag is empty", activity.emptyTitle.getText().toString());
        waitFor(bagCount(""));
        assertEquals(Collections.<Integer>emptyList(), ServerRecords.saved(1001));
        // Runs the screen to destroyed and opens a new one, so the empty state is checked as
        // loaded from the server, not as left by the swipes.
        controller.pause().stop().destroy();
        openBag();
        assertEquals(View.VISIBLE, activity.emptyContainer.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void aFailedDeleteSaysWhy() throws Exception {
        openBag();
        // With the server down, the delete request fails and the screen shows the generic message
        // in its error dialog.
        TreatsServer.stop();
        ScreenTests.swipeAway(activity.recyclerView, 1);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null;
            }
        });
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertEquals("Something went wrong. Please try again.", dialog.getArguments().getString("_message"));
    }
}
