/*
 * Robolectric tests, signed in against a local test server on port 8089, that open each screen
 * directly with the extra it reads and check the visible result. They cover the help body text,
 * the URL the web view last loaded, and the report form's two outcomes. The report checks read
 * ServerRecords to see what the server received.
 */
package com.garvovex.android.treats.activity;

import android.content.Intent;
import android.view.View;

import com.telstra.labs.treats.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;

import stubs.backend.ServerRecords;
import stubs.backend.TreatsServer;

import static com.garvovex.android.treats.activity.ScreenTests.signIn;
import static com.garvovex.android.treats.activity.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that the treat details open: help, the booking page and the report form, the report
 * going to the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() throws IOException {
        TreatsServer.start(8089);
        signIn();
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /**
     * Builds and runs the report screen through setup(), so its views exist before the test types
     * or clicks.
     */
    ReportTreatActivity openReport(int treatId) {
        return Robolectric.buildActivity(ReportTreatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportTreatActivity.class).putExtra("_treat_id", treatId))
                .setup().get();
    }

    @Test
    public void helpShowsTheHelpText() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);

        assertEquals(activity.getString(R.string.help_text), activity.body.getText().toString());
    }

    @Test
    public void theWebViewerLoadsTheLinkItIsGiven() {
        WebViewerActivity activity = Robolectric.buildActivity(WebViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewerActivity.class)
                        .putExtra("_url", "http://127.0.0.1:8089/bookings/104"))
                .setup().get();

        // Only records the URL handed to the web view; nothing is fetched from the server port
        // here.
        assertEquals("http://127.0.0.1:8089/bookings/104", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void reportSendsTheReasonAndShowsTheConfirmation() throws Exception {
        final ReportTreatActivity activity = openReport(1);
        activity.input.setText("The price is wrong");

        activity.sendButton.performClick();
        // The send completes asynchronously, so the test waits for the confirmation view before
        // reading the records.
        waitFor(() -> activity.confirmContainer.getVisibility() == View.VISIBLE);

        // ServerRecords.reports(1) holds each reason the server received for treat 1, in order;
        // exactly one was sent.
        assertEquals(Collections.singletonList("The price is wrong"), ServerRecords.reports(1));
        assertEquals(View.GONE, activity.reportInputContainer.getVisibility());
    }

    @Test
    public void anEmptyReasonIsRefusedAndTheFormComesBackWithTheError() throws Exception {
        final ReportTreatActivity activity = openReport(1);

        // No text has been entered, so the reason sent is empty.
        activity.sendButton.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);

        // After the refusal the form is usable again and no confirmation appears; the refusal text
        // reaches the dialog through its "_message" argument.
        assertTrue(activity.input.isEnabled());
        assertEquals(View.GONE, activity.confirmContainer.getVisibility());
        assertTrue(ServerRecords.reports(1).isEmpty());
        assertEquals("Say why the treat is reported",
                activity.getSupportFragmentManager().findFragmentByTag("error_dialog").getArguments().getString("_message"));
    }
}
