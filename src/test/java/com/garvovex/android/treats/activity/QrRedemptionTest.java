package com.garvovex.android.treats.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.TestApp;
import com.garvovex.treats.model.Treat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Redeeming treat 3 (QR, at venue 105 only, with a redeem warning) by the scan of the store's
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class QrRedemptionTest {

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(8089);
        TestApp.signIn();
        TestApp.treatRepository().fetchTreat(3).toBlocking().first();
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    static Intent forTreat(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("_extra_treat_id", 3);
    }

    ScannerActivity scan(String code) {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, forTreat(ScannerActivity.class)).setup().get();
        // as ZXingScannerView hands over what it has read
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    static Treat treatOnServer() throws Exception {
        return TestApp.treatRepository().fetchTreat(3).toBlocking().first();
    }

    @Test
    public void theStoresCodeRedeemsTheTreat() throws Exception {
        ScannerActivity scanner = scan("105");
        TestApp.waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Treat redeemed = treatOnServer();
        assertTrue(redeemed.isActivated());
        assertEquals("HB-HALF-3PM", redeemed.getStatus().getRedemptionCode());
    }

    @Test
    public void anotherStoresCodeShowsTheInvalidLocationMessage() throws Exception {
        ScannerActivity scanner = scan("https://treats.example/scan?locationid=101");
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(scanner.getString(R.string.default_message_invalid_location), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, scanner.scannerProgress.getVisibility());
        assertFalse(scanner.isFinishing());
        assertTrue(treatOnServer().isAvailable());
    }

    @Test
    public void aRefusalOfTheServerShowsItsMessage() throws Exception {
        TestApp.treatRepository().redeem(TestApp.treatRepository().findTreat(3)).toBlocking().first();
        ScannerActivity scanner = scan("105");
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This treat is activated", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }
}
