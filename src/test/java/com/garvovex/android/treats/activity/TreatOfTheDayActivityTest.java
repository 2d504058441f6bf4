/*
 * Opens TreatOfTheDayActivity for signed-in user 1001 against a TreatsServer on port 8089, then
 * checks its treat details, its three answer buttons and where each answer leads. setUp signs in,
 * sets the position through QuestionBubbleTest, initialises the app's shared treat repository, and
 * waits until the question bubble shows its question and buttons, so each test starts from a
 * settled screen. answer clicks a button, waits for the activity to finish and returns the class
 * of the activity it started. outingsOffered reads the going-out offers from the same repository
 * the screen uses.
 */
package com.garvovex.android.treats.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.Treat;
import com.telstra.labs.treats.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.ServerRecords;
import stubs.backend.TreatsServer;

import static com.garvovex.android.treats.activity.QuestionBubbleTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The treat of the day the back-end stand-in starts the session with (treat 12, question 31), for
 * its user 1001 in Melbourne.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatOfTheDayActivityTest {

    /**
     * Rebuilt in setUp for every test.
     */
    TreatOfTheDayActivity activity;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(8089);
        ScreenTests.signIn();
        QuestionBubbleTest.standInMelbourne();
        // as at the app's start
        KnownTreats.repository().init().toBlocking().single();
        activity = Robolectric.buildActivity(TreatOfTheDayActivity.class).setup().get();
        // The question arrives asynchronously; without this wait the tests would inspect a bubble
        // that has no question text or buttons yet.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Keep today's treat?".equals(text(R.id.question_text))
                        && view(R.id.button_container).getVisibility() == View.VISIBLE;
            }
        });
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /**
     * Looks ids up inside the question bubble fragment's view rather than the activity's, since
     * the buttons and question text live there.
     */
    View view(int id) {
        return activity.questionBubble.getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Answers with the button, and gives the screen the answer opens. */
    String answer(int button) throws Exception {
        view(button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Takes the intent the activity started, which is only reached once the activity is
        // finishing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    List<Integer> outingsOffered() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Asks the shared repository for page 1 of going-out offers, blocks until the single
        // result arrives, and collects the treats' ids.
        for (Treat treat : KnownTreats.repository().loadOffers(FilterType.GOING_OUT, 1).toBlocking().single().getTreats()) {
            ids.add(treat.getId());
        }
        return ids;
    }

    @Test
    public void showsItsTreatAndItsQuestion() {
        View details = activity.getSupportFragmentManager().findFragmentById(R.id.treat_detail_container).getView();
        assertEquals("Bowl two games and the third is free.",
                ((TextView) details.findViewById(R.id.details_tv)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.question_layout).getVisibility());
        assertEquals("Save it", text(R.id.button_one));
        assertEquals("Add to my list", text(R.id.button_two));
        assertEquals("Not for me", text(R.id.button_three));
    }

    @Test
    public void savingItKeepsItInTheBagThatOpens() throws Exception {
        // Button one saves the treat, so the server's records for user 1001 must then include
        // treat 12.
        assertEquals(SavedTreatListActivity.class.getName(), answer(R.id.button_one));

        assertTrue(ServerRecords.saved(1001).contains(12));
    }

    @Test
    public void droppingItOpensTheListWithoutIt() throws Exception {
        // Checks that treat 12 is offered before answering, so its later absence comes from the
        // answer.
        assertTrue(outingsOffered().contains(12));

        assertEquals(TreatListActivity.class.getName(), answer(R.id.button_three));

        assertFalse(outingsOffered().contains(12));
        assertFalse(ServerRecords.saved(1001).contains(12));
    }

    @Test
    public void aRefusedAnswerBringsTheQuestionBackWithTheServersWord() throws Exception {
        // Replacing the password after setUp makes the next request fail on the server while the
        // screen is already showing.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("_user_password", "a token the server does not know").commit();

        view(R.id.button_two).performClick();

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The error dialog is added to the bubble's child fragment manager under the tag
                // "error_dialog"; polling for it waits for the failed answer to come back.
                return activity.questionBubble.getChildFragmentManager().findFragmentByTag("error_dialog") != null;
            }
        });
        DialogFragment dialog = (DialogFragment) activity.questionBubble.getChildFragmentManager().findFragmentByTag("error_dialog");
        // The dialog carries the server's refusal text in its "_message" argument, and the buttons
        // stay visible so the user can answer again.
        assertEquals("Unknown user or wrong token", dialog.getArguments().getString("_message"));
        assertEquals(View.VISIBLE, view(R.id.button_container).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
