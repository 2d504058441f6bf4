/*
 * Robolectric tests for the redemption panel inside the treat detail screen. setUp starts the
 * local server, signs in, grants fine location and plants a last known GPS fix. It then fetches
 * treat 1 into the repository, builds TreatDetailActivity for it, and picks out the detail
 * fragment and its redemption panel. Each test triggers the panel by a click or through its
 * presenter, then polls with waitFor until the asynchronous result shows in views, the repository
 * or started intents. tearDown stops the server after every test.
 */
package com.garvovex.android.treats.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.SavedTreatListActivity;
import com.garvovex.android.treats.activity.TreatDetailActivity;
import com.garvovex.android.treats.activity.TreatListActivity;
import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.android.treats.presenter.RedemptionPresenter;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.TreatsServer;

import static com.garvovex.android.treats.activity.ScreenTests.signIn;
import static com.garvovex.android.treats.activity.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The redemption panel in the details of treat 1 (tap to redeem, code BC-UPSIZE as CODE_128,
 * venues 101-103), with the device near venue 101 (Flinders Lane).
 */
@RunWith(RobolectricTestRunner.class)
public class RedemptionManagerFragmentTest {
    /**
     * Set afresh in every setUp; panel is reached through the fragment's own field, not through
     * the fragment manager.
     */
    TreatDetailActivity activity;
    TreatDetailFragment details;
    RedemptionManagerFragment panel;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(8089);
        signIn();
        // Granted before the activity is built, so the screen starts with location permission
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location device = new android.location.Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(-37.8170);
        device.setLongitude(144.9630);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
        // Blocks until the first emission, so the activity opens on a treat the repository already
        // holds.
        KnownTreats.repository().fetchTreat(1).toBlocking().first();
        // Robolectric's setup() takes the activity through create, start, resume and visible
        // before get() hands it back.
        activity = Robolectric.buildActivity(TreatDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TreatDetailActivity.class).putExtra("_treat_id", 1))
                .setup().get();
        details = (TreatDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.treat_detail_container);
        panel = details.redemptionManagerFragment;
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    @Test
    public void redeemingShowsTheCodeTheTimeLeftAndTheWayToTheStore() throws Exception {
        assertEquals(View.GONE, panel.panelContainer.getVisibility());

        details.redeemBtn.performClick();
        // Visibility alone is not enough: the barcode drawable arrives separately, so the wait
        // also needs it to be non-null.
        waitFor(() -> panel.panelContainer.getVisibility() == View.VISIBLE && panel.barcodeImage.getDrawable() != null);

        // Read back from the repository to confirm the redemption was recorded on the treat
        // itself, not just shown.
        Treat redeemed = KnownTreats.repository().fetchTreat(1).toBlocking().first();
        assertTrue(redeemed.isActivated());
        assertEquals("BC-UPSIZE", panel.barcodeText.getText().toString());
        // The pattern accepts 10:00 or any 09:xx, so the countdown may tick down by up to a minute
        // before the check; for example "09:58 left" matches.
        assertTrue(panel.redemptionSubtitle.getText().toString().matches("Show this screen at the counter: (10:00|09:[0-5]\\d) left"));
        assertEquals(View.VISIBLE, panel.headerBar.findViewById(R.id.header_location_container).getVisibility());
        // The expected bearing uses the model's own bearingTo from the device coordinates to the
        // venue; the header arrow's rotation must match within 0.01 degrees.
        assertEquals(new Location(-37.8170, 144.9630).bearingTo(redeemed.getVenue().getLocation()),
                panel.headerBar.findViewById(R.id.header_bearing_iv).getRotation(), 0.01f);
        assertEquals("126 m", ((TextView) panel.headerBar.findViewById(R.id.header_distance_tv)).getText().toString());
    }

    @Test
    public void aTreatTheServerDoesNotRedeemIsLeftPending() throws Exception {
        // Redeems treat 1 directly first, so the presenter's call below asks for a treat that is
        // already redeemed.
        KnownTreats.repository().redeem(KnownTreats.repository().findTreat(1)).toBlocking().first();

        ((RedemptionPresenter) panel.getPresenter()).onRedeemClicked();
        // The fragment's pendingTreat is the sign that the treat was left pending; the progress
        // dialog must also be closed by then.
        waitFor(() -> details.pendingTreat != null);
        assertEquals(1, details.pendingTreat.getId());
        assertFalse(panel.progressDialog.isShowing());
    }

    @Test
    public void theBagGoesToTheSavedTreatsAndBackToTheList() throws Exception {
        panel.headerBar.findViewById(R.id.header_treats_bag_btn).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bag = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedTreatListActivity.class.getName(), bag.getComponent().getClassName());
        // An exact equality on flags, so any extra flag added to the intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, bag.getFlags());

        panel.headerBar.findViewById(R.id.header_back_btn).performClick();
        waitFor(activity::isFinishing);
        // The bag intent was already taken from the queue above, so the next one is the intent
        // started by back.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, list.getFlags());
    }
}
