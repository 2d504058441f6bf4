package com.garvovex.android.treats.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telstra.labs.treats.R;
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
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bag against the stand-in back end, as its pre-registered user (saved: treat 2, available,
 * and treat 11, expired) standing in Melbourne.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTreatListActivityTest {

    ActivityController<SavedTreatListActivity> controller;
    SavedTreatListActivity activity;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(TreatsServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("_user_id", 1001).putString("_user_password", "5f0c2d9a7e3b4c18a6d1f4e2b9c7a053").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location melbourne = new Location(LocationManager.GPS_PROVIDER);
        melbourne.setLatitude(-37.8136);
        melbourne.setLongitude(144.9631);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, melbourne);
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /** Opens the bag once the server's texts are in, as they are after the app's start. */
    void openBag() throws Exception {
        controller = Robolectric.buildActivity(SavedTreatListActivity.class).create();
        activity = controller.get();
        activity.treatRepository.init().toBlocking().single();
        controller.start().resume().visible();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.recyclerView.getChildCount() > 0 || activity.emptyContainer.getVisibility() == View.VISIBLE;
            }
        });
    }

    List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            rows.add(row instanceof SavedTreatListItemView
                    ? ((TextView) row.findViewById(R.id.title_tv)).getText().toString()
                    : "# " + ((TextView) row).getText());
        }
        return rows;
    }

    @Test
    public void showsTheSavedTreatsUnderTheServersHeadings() throws Exception {
        openBag();
        assertEquals("My bag", activity.title.getText().toString());
        assertEquals("[# Ready to use, Dumplings for two, # Used and expired, Free shoe hire]", rows().toString());
        waitFor(bagCount("2"));
    }

    @Test
    public void tapOpensTheTreatsDetails() throws Exception {
        openBag();
        activity.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("_treat_id", -1));
    }

    @Test
    public void swipingATreatAwayDeletesItAndTheBagCountFollows() throws Exception {
        openBag();
        swipeAway(1);
        assertEquals("[# Used and expired, Free shoe hire]", rows().toString());
        waitFor(bagCount("1"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("error_dialog"));
    }

    @Test
    public void swipingTheLastTreatAwayShowsTheEmptyStateAsTheServerThen() throws Exception {
        openBag();
        swipeAway(1);
        swipeAway(1);
        assertEquals("Your bag is empty", activity.emptyTitle.getText().toString());
        waitFor(bagCount(""));
        controller.pause().stop().destroy();
        openBag();
        assertEquals(View.VISIBLE, activity.emptyContainer.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void aFailedDeleteSaysWhy() throws Exception {
        openBag();
        TreatsServer.stop();
        swipeAway(1);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null;
            }
        });
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertEquals("Something went wrong. Please try again.", dialog.getArguments().getString("_message"));
    }

    Callable<Boolean> bagCount(final String count) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                return count.equals(activity.treatsBagButton.getText().toString());
            }
        };
    }

    /** Drags the row at the position across the list and lets go, then lets its animations run. */
    void swipeAway(int position) throws Exception {
        RecyclerView list = activity.recyclerView;
        View row = list.getChildAt(position);
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 10 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10 + list.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
