/*
 * Drives TreatListActivity under Robolectric against a local TreatsServer. The user is signed in
 * as user 1001 through the default shared preferences, coach marks are marked seen, and the GPS
 * provider reports a set position. Each test opens the list with openList, then taps, scrolls or
 * swipes, and waits with waitFor. waitFor polls a condition while idling the main looper, because
 * network answers arrive on other threads and their results are posted back to it. Helpers read
 * the title, bag count, adapter count and footer from the views. Two tests change the screen
 * height, which changes how many rows fit and when the footer comes into view.
 */
package com.garvovex.android.treats.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.NoTreatsInAreaActivity;
import com.garvovex.android.treats.activity.ScreenTests;
import com.garvovex.android.treats.activity.SavedTreatListActivity;
import com.garvovex.android.treats.activity.TreatDetailActivity;
import com.garvovex.android.treats.activity.TreatListActivity;
import com.garvovex.android.treats.adapter.TreatListAdapter;
import com.garvovex.android.treats.fragment.TreatListCoachMarksFragment;
import com.garvovex.android.treats.fragment.TreatListFragment;
import com.garvovex.android.treats.view.TreatListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.ServerRecords;
import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The treat list against the stand-in back end, as its pre-registered user (who likes eating, not
 * going out, and has treat 2 in the bag) standing in Melbourne: 11 treats, 4 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatListActivityTest {

    /**
     * Set by openList. Tests that reopen the screen overwrite all four with the new activity's
     * objects.
     */
    ActivityController<TreatListActivity> controller;
    TreatListActivity activity;
    RecyclerView list;
    TreatListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(TreatsServer.DEFAULT_PORT);
        // Written before any activity is built, so the app starts as the signed-in user with the
        // coach marks already seen. theCoachMarksShowOnce removes the flag again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("_user_id", 1001).putString("_user_password", "5f7bb7fab2e7c2cce161ccc357e85141")
                .putInt("_coach_marks_seen", 1).commit();
        // Melbourne is the default position. Tests for other areas call standAt again before
        // openList, replacing the last-known location.
        standAt(-37.8136, 144.9631);
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /**
     * Only grants permission, enables GPS and sets the last-known position. Nothing is simulated
     * as a live update.
     */
    static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Opens the list once the server's texts are in, as they are after the app's start. */
    void openList() throws Exception {
        // create() alone builds the fragment and its presenter without starting the screen, so the
        // presenter's init can be run to completion first.
        controller = Robolectric.buildActivity(TreatListActivity.class).create();
        activity = controller.get();
        ((TreatListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.treat_list_fragment))
                .getPresenter().source.init().toBlocking().single();
        // visible() attaches the window, so the RecyclerView gets laid out and can have children.
        controller.start().resume().visible();
        list = (RecyclerView) activity.findViewById(R.id.treat_list);
        adapter = (TreatListAdapter) list.getAdapter();
        // Waits for one of three outcomes: rows laid out, the empty text shown, or the activity
        // finishing. The last covers the rural case, where the list closes itself; without it that
        // test would time out here.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return list.getChildCount() > 0 || activity.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE
                        || activity.isFinishing();
            }
        });
    }

    /**
     * Only TreatListItemView children count, so the footer is skipped. Only rows currently laid
     * out count, not the whole adapter.
     */
    List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TreatListItemView) {
                rows.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            }
        }
        return rows;
    }

    /**
     * The title sits in the filter bar fragment's own view, and its text is the one the server
     * supplies for the active filter.
     */
    String title() {
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.filter_bar_fragment).getView()
                .findViewById(R.id.title_tv)).getText().toString();
    }

    String bagCount() {
        return ((TextView) activity.findViewById(R.id.treats_bag_button)).getText().toString();
    }

    /**
     * Counts treats held by the adapter, including ones not laid out, unlike rows().
     */
    Callable<Boolean> treatCount(final int count) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                return adapter.getTreatCount() == count;
            }
        };
    }

    /**
     * The adapter's last position is the footer. Idling after scrolling runs the layout that binds
     * it, which is what starts the next page's load.
     */
    void scrollToFooter() {
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The footer's picture shows while there are more treats to load. */
    View footerImage() {
        // The footer is taken to be the last child, which holds only while the list is scrolled to
        // its end.
        return list.getChildAt(list.getChildCount() - 1).findViewById(R.id.footer_iv);
    }

    @Test
    public void showsTheFirstPageOfTheServersTreats() throws Exception {
        openList();
        assertEquals("Treats", title());
        // The adapter holds 4 treats but rows() lists 3 titles, because only three treat rows fit
        // on the default screen height.
        assertEquals(4, adapter.getTreatCount());
        assertEquals("[Free upsize on any coffee, Dumplings for two, Half-price sourdough after 3pm]", rows().toString());
        // The rows shown are told to the server.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // The server records views of treats 1 and 3 once the shown rows are reported.
                return ServerRecords.views(1) > 0 && ServerRecords.views(3) > 0;
            }
        });
    }

    @Test
    public void reachingTheFooterLoadsTheNextPagesUntilTheLast() throws Exception {
        openList();
        scrollToFooter();
        // 11 treats at 4 a page load as 4, then 8, then 11, so the first footer brings the count
        // to 8.
        waitFor(treatCount(8));
        // Laid out at once, the footer shows before the next page's load that it hands on starts.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Measuring and laying out by hand binds the footer straight away, so its picture can be
        // checked before the third page's load finishes.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals(View.VISIBLE, footerImage().getVisibility());
        // The third page adds the last 3 treats: 4 + 4 + 3 = 11.
        waitFor(treatCount(11));
        scrollToFooter();
        // Half a second plus an idle gives any further load time to show. The count stays 11 and
        // the footer hides because the server reports no more pages.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, adapter.getTreatCount());
        assertEquals("Third game free", rows().get(rows().size() - 1));
        assertEquals(View.GONE, footerImage().getVisibility());
    }

    @Test
    public void aFilterShowsItsTreatsUnderTheServersTitle() throws Exception {
        openList();
        click(activity.findViewById(R.id.filter_doing_stuff_btn));
        // The "doing stuff" filter has 2 treats, and its title from the server is "Out".
        waitFor(treatCount(2));
        assertEquals("Out", title());
        assertEquals("[2-for-1 Tuesday tickets, Third game free]", rows().toString());
    }

    /** On a tall screen the footer is in sight at the first layout, and the next page loads at once. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void theRowsOnScreenFollowAFilterAndASave() throws Exception {
        openList();
        click(activity.findViewById(R.id.filter_eating_btn));
        // On the tall screen five rows show: the filter's first page of 4 plus the next page's 1,
        // loaded at once.
        waitFor(rowsShown("[Free upsize on any coffee, Dumplings for two, Half-price sourdough after 3pm, "
                + "Pastry with any coffee, 10% off the banquet]"));
        // Saving the first row takes it off the shown list, leaving four.
        click(list.getChildAt(0).findViewById(R.id.save_btn));
        waitFor(rowsShown("[Dumplings for two, Half-price sourdough after 3pm, Pastry with any coffee, 10% off the banquet]"));
    }

    /** On this screen a filter's first page takes the places of the rows before it, the footer's too. */
    @Test
    @Config(qualifiers = "h656dp")
    public void aFiltersFirstPageInTheSamePlacesLoadsTheNextWithTheFooterInSight() throws Exception {
        openList();
        click(activity.findViewById(R.id.filter_eating_btn));
        // The count reaching 5 shows that the second page loaded, which happens only when the
        // footer was in sight after the filter's first page.
        waitFor(treatCount(5));
    }

    Callable<Boolean> rowsShown(final String titles) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                // Compares against List.toString, so titles must be written as "[a, b, c]".
                return titles.equals(rows().toString());
            }
        };
    }

    @Test
    public void addingATreatToTheBagSavesItAndTheBagCountFollows() throws Exception {
        openList();
        click(list.getChildAt(0).findViewById(R.id.save_btn));
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // Saving raises the bag count the button shows to 3.
                return "3".equals(bagCount());
            }
        });
        // Moving the main looper's clock a second ahead runs work posted with a delay. After that
        // the saved row is gone and the next treat leads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Dumplings for two", rows().get(0));
    }

    @Test
    public void dismissingATreatRemovesIt() throws Exception {
        openList();
        // The swipe removes the row at once. The half-second sleep gives the dismiss call time to
        // reach the server, and reopening the list shows the server kept it.
        ScreenTests.swipeAway(list, 0);
        assertEquals("Dumplings for two", rows().get(0));
        Thread.sleep(500);
        controller.pause().stop().destroy();
        openList();
        assertEquals("Dumplings for two", rows().get(0));
    }

    /** A row the list cannot recycle takes its treat off the list; the footer has none, and goes with the last. */
    @Test
    public void rowsThatFailToRecycleLeaveTheList() throws Exception {
        openList();
        click(activity.findViewById(R.id.filter_doing_stuff_btn));
        waitFor(treatCount(2));
        // Called first on the last child, the footer. This removes nothing by itself.
        adapter.onFailedToRecycleView(list.getChildViewHolder(list.getChildAt(list.getChildCount() - 1)));
        for (int i = 0; i < 2; i++) {
            // Each of the two passes drops the first treat. After the second the list holds no
            // treats, and the footer goes too, so both counts end at 0.
            adapter.onFailedToRecycleView(list.getChildViewHolder(list.getChildAt(0)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aTapOpensTheTreatsDetails() throws Exception {
        openList();
        // The second row holds treat 2, and tapping its container starts TreatDetailActivity with
        // that id in _treat_id.
        click(list.getChildAt(1).findViewById(R.id.treat_container));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("_treat_id", -1));
    }

    @Test
    public void theBagButtonOpensTheSavedList() throws Exception {
        openList();
        click(activity.findViewById(R.id.treats_bag_button));
        Intent bag = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedTreatListActivity.class.getName(), bag.getComponent().getClassName());
    }

    @Test
    public void theCoachMarksShowOnce() throws Exception {
        // Removing the seen flag makes the coach marks show. The ten-second idle lets their
        // delayed display run.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("_coach_marks_seen").commit();
        openList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TreatListCoachMarksFragment coachMarks = coachMarks();
        // Each mark keeps its own size at its place instead of filling the overlay.
        ViewGroup marks = (ViewGroup) coachMarks.getView().findViewById(R.id.coach_marks_bg);
        // Nine marks, each narrower and shorter than the overlay holding it.
        assertEquals(9, marks.getChildCount());
        for (int i = 0; i < marks.getChildCount(); i++) {
            assertTrue(marks.getChildAt(i).getWidth() < marks.getWidth() && marks.getChildAt(i).getHeight() < marks.getHeight());
        }
        // OK removes the fragment. After a full destroy and reopen it stays absent, so the seen
        // flag was stored.
        click(coachMarks.getView().findViewById(R.id.ok_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(coachMarks());
        controller.pause().stop().destroy();
        openList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(coachMarks());
    }

    TreatListCoachMarksFragment coachMarks() {
        // The coach marks are added over the whole activity content, so they are looked up by
        // android.R.id.content.
        return (TreatListCoachMarksFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void anAreaWithoutTreatsShowsTheEmptyList() throws Exception {
        // At (0, 0) the server has no treats, so the list shows its empty text and holds none.
        standAt(0, 0);
        openList();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());
        assertEquals(0, adapter.getTreatCount());
    }

    @Test
    public void aRuralAreaOpensTheNoTreatsScreenWhereTheUserPicksAnInterest() throws Exception {
        // At this rural point the list finishes itself and starts NoTreatsInAreaActivity with the
        // intent checked below.
        standAt(-25.9, 139.35);
        openList();
        assertTrue(activity.isFinishing());
        Intent noTreats = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoTreatsInAreaActivity.class.getName(), noTreats.getComponent().getClassName());

        NoTreatsInAreaActivity screen = Robolectric.buildActivity(NoTreatsInAreaActivity.class, noTreats).setup().get();
        assertEquals("We're not in your area yet", ((TextView) screen.findViewById(R.id.subtitle)).getText().toString());
        click(screen.findViewById(R.id.eating_container));
        // After picking eating and idling two seconds, the content is hidden and the hero image
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.findViewById(R.id.content_container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hero_image).getVisibility());

        // A second screen built from the same intent starts with the content hidden and "Watch
        // this space" shown, so the pick outlived the first screen.
        NoTreatsInAreaActivity again = Robolectric.buildActivity(NoTreatsInAreaActivity.class, noTreats).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.content_container).getVisibility());
        assertEquals("Watch this space", ((TextView) again.findViewById(R.id.watch_this_space_title)).getText().toString());
    }

    /** Taps the view; ButterKnife takes taps again once the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The deadline is 10 seconds from the first call. The condition is checked before each pass,
     * so one that already holds returns without idling. Each failing pass sleeps 20 ms for
     * background threads, then idles the main looper to run what they posted.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
