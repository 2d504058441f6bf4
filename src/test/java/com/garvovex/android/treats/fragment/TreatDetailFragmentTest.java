/*
 * Robolectric tests of the treat detail fragment hosted in TreatDetailActivity. setUp starts the
 * server on port 8089, signs in and runs the repository's init. open fetches the treat before
 * openKnown builds the activity. The controller is kept in screen, so a test can drive the
 * lifecycle down to destroy. clickAndGetStarted clicks a view, idles the main looper and returns
 * the next started intent. Tests check field texts and visibility, the server's records in
 * ServerRecords, and the intents each action starts.
 */
package com.garvovex.android.treats.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.HelpActivity;
import com.garvovex.android.treats.activity.ReportTreatActivity;
import com.garvovex.android.treats.activity.StoreMapActivity;
import com.garvovex.android.treats.activity.TreatDetailActivity;
import com.garvovex.android.treats.activity.WebViewerActivity;
import com.garvovex.android.treats.data.ImageStore;
import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.treats.model.Treat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import stubs.backend.ServerRecords;
import stubs.backend.TreatsServer;

import static com.garvovex.android.treats.activity.ScreenTests.signIn;
import static com.garvovex.android.treats.activity.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The treat details screen in its host, on treats from the back-end stand-in: what it shows and
 * where each of its actions goes.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatDetailFragmentTest {
    /**
     * Kept so a test can pause, stop and destroy the activity itself.
     */
    ActivityController<TreatDetailActivity> screen;
    TreatDetailActivity activity;
    TreatDetailFragment fragment;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(8089);
        signIn();
        // As at start-up: the server's features and texts.
        KnownTreats.repository().init().toBlocking().first();
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    void open(int treatId) throws Exception {
        // As a list would have it, the treat is known before its details open.
        KnownTreats.repository().fetchTreat(treatId).toBlocking().first();
        openKnown(treatId);
    }

    void openKnown(int treatId) {
        screen = Robolectric.buildActivity(TreatDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TreatDetailActivity.class).putExtra("_treat_id", treatId))
                .setup();
        activity = screen.get();
        fragment = (TreatDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.treat_detail_container);
    }

    Intent clickAndGetStarted(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing; the no-store test relies on that.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheTreatAndItsStore() throws Exception {
        open(5);

        assertEquals("Ten percent off the eight-course banquet.", fragment.treatDetails.getText().toString());
        assertEquals("Only a limited number are on offer.", fragment.moreInfoText.getText().toString());
        assertEquals("Minimum two people.", fragment.finePrintText.getText().toString());
        assertEquals("$45 pp", fragment.discountAmount.getText().toString());
        assertEquals("Save 10% off", fragment.discountPercentage.getText().toString());
        assertEquals("21", fragment.daysLeft.getText().toString());
        assertEquals("20", fragment.availableNo.getText().toString());
        assertEquals(View.VISIBLE, fragment.availableNo.getVisibility());
        assertEquals("Little Dumpling House", fragment.merchantStoreName.getText().toString());
        assertEquals("7 Heffernan Lane, Level 1, Melbourne", fragment.address.getText().toString());
        assertEquals("03 9000 1104", fragment.phoneNumber.getText().toString());
        assertEquals(View.VISIBLE, fragment.storeHoursContainer.getVisibility());
        ViewGroup monday = (ViewGroup) fragment.storeHoursContainer.findViewById(R.id.store_hours_mon);
        // The second child of the Monday row holds its hours text.
        assertEquals("Closed", ((TextView) monday.getChildAt(1)).getText().toString());
    }

    @Test
    public void saveAddsTheTreatToTheBagOnTheServer() throws Exception {
        open(5);

        fragment.saveBtn.performClick();
        // Waits for the button to become disabled while still visible, the state after a completed
        // save.
        waitFor(() -> !fragment.saveBtn.isEnabled() && fragment.saveBtn.getVisibility() == View.VISIBLE);

        // Checks the server side: the saved list for 1001 must contain treat 5.
        assertTrue(ServerRecords.saved(1001).contains(5));
        // A treat in limited stock says so as it is saved.
        assertEquals("Limited treat", ((TextView) fragment.limitedStockContainer.findViewById(R.id.limited_stock_title)).getText().toString());
    }

    @Test
    public void theShareIconComesBackAfterALimitedTreatsNotice() throws Exception {
        open(5);
        // No share animation is under way: the picture is not waited for, and one already shown
        // has come and gone.
        Picasso.with(activity).cancelRequest(fragment);
        // Fifteen seconds of scheduler time let any animation already running finish, so the check
        // below sees only the notice's effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        // As saving a treat with a save warning does.
        fragment.showLimitedStockMessage("Limited treat", "Only a few are left");

        // The notice disables the share icon, and it is enabled again after five more seconds.
        assertFalse(fragment.shareIcon.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(fragment.shareIcon.isEnabled());
    }

    @Test
    public void leavingSoonAfterOpeningLeavesNothingToRun() throws Exception {
        // Left before the map's delay is up.
        open(1);
        // Destroyed at once; idling two seconds then runs anything left posted, and the test
        // passes if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Left once the picture is in, as it fades in and before the share animation.
        open(2);
        // Waits until the picture for treat 2 is stored before leaving.
        waitFor(() -> new ImageStore(activity).getImagePath(2) != null);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void shareOffersAChooserWithTheTextAndPictureAndTellsTheServer() throws Exception {
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, filter);
        open(1);
        // The details screen loads the treat's picture from the stand-in through Picasso and keeps it.
        waitFor(() -> new ImageStore(activity).getImagePath(1) != null);
        assertEquals(View.VISIBLE, fragment.shareIcon.getVisibility());

        Intent chooser = clickAndGetStarted(fragment.shareIcon);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, so text and stream are read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Free upsize on any coffee"));
        // The picture is shared through a content URI from the file provider, not as a file path.
        assertEquals(Uri.parse("content://com.telstra.labs.treats.fileprovider/images/treat_1.jpg"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The server is told of the share asynchronously, so the test waits until a record
        // appears.
        waitFor(() -> !ServerRecords.shares(1).isEmpty());
        assertEquals(Collections.singletonList(chat.getClassName()), ServerRecords.shares(1));
    }

    @Test
    public void thePhoneNumberDials() throws Exception {
        open(1);

        Intent dial = clickAndGetStarted(fragment.phoneNumberBtn);

        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Spaces in the number are percent-encoded in the tel: URI.
        assertEquals("tel:03%209000%201101", dial.getData().toString());
    }

    @Test
    public void theBookingLinkOpensInTheWebViewer() throws Exception {
        open(2);
        assertEquals(View.VISIBLE, fragment.dimmiBookingContainer.getVisibility());

        Intent web = clickAndGetStarted(fragment.dimmiBookingContainer);

        assertEquals(WebViewerActivity.class.getName(), web.getComponent().getClassName());
        // The booking URL points at the local server on the port started in setUp.
        assertEquals("http://127.0.0.1:8089/bookings/104", web.getStringExtra("_url"));
    }

    @Test
    public void helpAndReportOpenTheirScreensForTheTreat() throws Exception {
        open(1);

        // Each call takes one intent off the queue, so help and report are read in click order.
        Intent help = clickAndGetStarted(fragment.helpView);
        Intent report = clickAndGetStarted(fragment.reportBtn);

        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(ReportTreatActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("_treat_id", -1));
    }

    @Test
    public void theMapPreviewOpensTheStoreMap() throws Exception {
        open(1);
        // Two seconds of scheduler time let the map preview's delay pass before it is expected to
        // be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, fragment.mapFragmentHolder.getVisibility());

        Intent map = clickAndGetStarted(fragment.mapFragmentHolder);

        assertEquals(StoreMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("_treat_id", -1));
        // With default false, this passes whether the flag is absent or set to false.
        assertFalse(map.getBooleanExtra("_open_store_list", false));
    }

    @Test
    public void otherStoresOpenTheStoreList() throws Exception {
        open(1);
        assertEquals(View.VISIBLE, fragment.otherStoresContainer.getVisibility());

        Intent list = clickAndGetStarted(fragment.otherStoresContainer);

        assertEquals(StoreMapActivity.class.getName(), list.getComponent().getClassName());
        // With default false, this passes only when the flag is present and true.
        assertTrue(list.getBooleanExtra("_open_store_list", false));
    }

    @Test
    public void aTreatWithoutAStoreShowsNoStoreAndDialsNothing() throws Exception {
        Treat coffee = KnownTreats.repository().fetchTreat(1).toBlocking().first();
        // Makes a copy of treat 1 with id 99, no venue and no other stores, and opens it with
        // openKnown, so the server is never asked for it.
        KnownTreats.put(Treat.toBuilder(coffee).withId(99).withVenue(null).withMoreLocations(false).build());
        openKnown(99);

        for (View storeView : new View[] { fragment.merchantStoreName, fragment.address, fragment.phoneNumberContainer,
                fragment.storeHoursContainer, fragment.mapFragmentHolder, fragment.otherStoresContainer }) {
            assertEquals(View.GONE, storeView.getVisibility());
        }
        // Confirms the copy was built from treat 1.
        assertEquals("Free upsize on any coffee", coffee.getTitle());
        // No intent is started, so the phone button dials nothing without a store.
        assertNull(clickAndGetStarted(fragment.phoneNumberBtn));
    }
}
