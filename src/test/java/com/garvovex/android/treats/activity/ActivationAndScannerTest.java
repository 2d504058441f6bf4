/*
 * Robolectric tests that drive the redeem screens against a local test server on port 8089 while
 * signed in, then check the treat's state by fetching it again from the server. The QR flow goes
 * from the detail screen to the warning screen, then to the scanner started for a result, and
 * back. Each step is checked through the intent the previous screen started, and the scan itself
 * is fed straight into the scanner's result handler. Other tests cover a wrong venue code, a treat
 * the server has already redeemed, and a tap treat confirmed on the warning.
 */
package com.garvovex.android.treats.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.treats.model.Treat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Redeeming treats with a redeem warning: treat 3 (QR, at venue 105 only) from its details through
 * the activation warning and the scan of the store's code, treat 8 (tap) on confirming the
 * warning.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationAndScannerTest {

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(8089);
        ScreenTests.signIn();
        // Blocks for the first emission, so treat 3 is fetched before any screen asks for it; the
        // tap test does the same for treat 8 before opening its screen.
        KnownTreats.repository().fetchTreat(3).toBlocking().first();
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    static Intent forTreat(Class<? extends Activity> screen) {
        return forTreat(screen, 3);
    }

    /**
     * The warning and scanner screens read the id from "_extra_treat_id", while the detail screen
     * takes "_treat_id"; the key must match the screen being opened.
     */
    static Intent forTreat(Class<? extends Activity> screen, int treatId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("_extra_treat_id", treatId);
    }

    ScannerActivity scan(String code) {
        // Always opens the scanner for treat 3, whatever code is then scanned.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, forTreat(ScannerActivity.class)).setup().get();
        // as ZXingScannerView hands over what it has read
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    /**
     * Fetches again after the screens have acted, so the assertions read the state the server now
     * reports.
     */
    static Treat treatOnServer() throws Exception {
        return KnownTreats.repository().fetchTreat(3).toBlocking().first();
    }

    @Test
    public void redeemingFirstWarnsThenScansAndTheStoresCodeRedeemsTheTreat() throws Exception {
        TreatDetailActivity details = Robolectric.buildActivity(TreatDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TreatDetailActivity.class).putExtra("_treat_id", 3)).setup().get();
        details.findViewById(R.id.treat_details_redeem_btn).performClick();
        Intent warningStart = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivationWarningActivity.class.getName(), warningStart.getComponent().getClassName());
        assertEquals(3, warningStart.getIntExtra("_extra_treat_id", -1));

        ActivationWarningActivity warning = Robolectric.buildActivity(ActivationWarningActivity.class, warningStart).setup().get();
        assertEquals("Half-price sourdough after 3pm", warning.titleTv.getText().toString());
        assertEquals("You will have 10 minutes to show this screen once you redeem.", warning.subtitleTv.getText().toString());

        warning.actionBtn.performClick();
        ShadowActivity.IntentForResult scannerStart = shadowOf(warning).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scannerStart.intent.getComponent().getClassName());
        assertEquals(3, scannerStart.intent.getIntExtra("_extra_treat_id", -1));

        // The plain venue id of the store where treat 3 may be redeemed; the scanner finishes with
        // RESULT_OK once the server has redeemed it.
        ScannerActivity scanner = scan("105");
        ScreenTests.waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Treat redeemed = treatOnServer();
        assertTrue(redeemed.isActivated());
        assertEquals("HB-HALF-3PM", redeemed.getStatus().getRedemptionCode());

        // Robolectric doesn't return the scanner's result on its own, so it is delivered to the
        // warning by hand, and the warning then finishes.
        shadowOf(warning).receiveResult(scannerStart.intent, Activity.RESULT_OK, null);
        ScreenTests.waitFor(warning::isFinishing);
    }

    @Test
    public void confirmingATapTreatRedeemsItAtOnce() throws Exception {
        // treat 8: tap to redeem, with a redeem warning
        KnownTreats.repository().fetchTreat(8).toBlocking().first();
        ActivationWarningActivity warning = Robolectric.buildActivity(ActivationWarningActivity.class,
                forTreat(ActivationWarningActivity.class, 8)).setup().get();
        warning.actionBtn.performClick();
        ScreenTests.waitFor(warning::isFinishing);
        assertTrue(KnownTreats.repository().fetchTreat(8).toBlocking().first().isActivated());
    }

    @Test
    public void anotherStoresCodeShowsTheInvalidLocationMessage() throws Exception {
        // A scan URL that names venue 101 instead, so the location check fails and the treat is
        // never redeemed.
        ScannerActivity scanner = scan("https://treats.example/scan?locationid=101");
        ScreenTests.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(scanner.getString(R.string.default_message_invalid_location), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, scanner.scannerProgress.getVisibility());
        assertFalse(scanner.isFinishing());
        assertTrue(treatOnServer().isAvailable());
    }

    @Test
    public void aRefusalOfTheServerShowsItsMessage() throws Exception {
        // Redeems treat 3 through the repository first, so the server refuses the scan of the
        // right venue and its message is shown as the toast.
        KnownTreats.repository().redeem(KnownTreats.repository().findTreat(3)).toBlocking().first();
        ScannerActivity scanner = scan("105");
        ScreenTests.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This treat is activated", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }
}
