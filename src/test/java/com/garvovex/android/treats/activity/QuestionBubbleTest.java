/*
 * Robolectric tests of the question bubble fragment on the treat list, run against a local test
 * server on port 8089 with a signed-in user and a GPS fix in Melbourne. Each test opens the list
 * after the repository's init, then polls the fragment's views with waitUntil. That helper lets
 * real time and the main looper's clock advance together, because answers travel to the server and
 * animations run on the looper. shows and hidden build the usual conditions, and answer clicks one
 * of the bubble's buttons.
 */
package com.garvovex.android.treats.activity;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvovex.android.treats.adapter.TreatListAdapter;
import com.garvovex.android.treats.data.KnownTreats;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.telstra.labs.treats.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question bubble of the treat list, against the back-end stand-in, as its user 1001 in
 * Melbourne, who has answered none of its questions.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBubbleTest {

    TreatListActivity activity;

    @Before
    public void setUp() throws Exception {
        TreatsServer.start(8089);
        ScreenTests.signIn();
        // Marks the coach marks as seen, so the list opens without them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("_coach_marks_seen", 1).commit();
        standInMelbourne();
        // A touch screen: no row's button takes the focus, which would scroll the list to it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /** Opens the list after the app's start. */
    void openList() throws Exception {
        // Blocks until the repository's init finishes, so the list opens on loaded data.
        KnownTreats.repository().init().toBlocking().single();
        ActivityController<TreatListActivity> controller = Robolectric.buildActivity(TreatListActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Grants fine location, enables the GPS provider and sets its last known fix, so a screen that
     * reads the last location gets Melbourne without waiting for an update.
     */
    static void standInMelbourne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location melbourne = new Location(LocationManager.GPS_PROVIDER);
        melbourne.setLatitude(-37.8136);
        melbourne.setLongitude(144.9631);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, melbourne);
    }

    /** Runs the main thread, its clock too, until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Runs at most 200 rounds; each sleeps 25 ms of real time so work off the main thread can
        // finish, then runs the main looper 100 ms forward. That caps the wait at about 5 s real
        // time and 20 s of looper clock, and the final assert fails the test if the condition
        // still doesn't hold.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.call());
    }

    View view(int id) {
        // Looks inside the fragment's own view, so the ids resolve to the bubble's widgets and not
        // the list's.
        return activity.questionBubble.getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    Callable<Boolean> shows(final String question) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A question counts as shown only when the panel and its buttons are visible and
                // the text matches exactly, so the loading text fails the match.
                return view(R.id.question_layout).getVisibility() == View.VISIBLE
                        && view(R.id.button_container).getVisibility() == View.VISIBLE
                        && question.equals(text(R.id.question_text));
            }
        };
    }

    Callable<Boolean> hidden() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.question_layout).getVisibility() == View.GONE;
            }
        };
    }

    void answer(int button) {
        view(button).performClick();
    }

    List<String> rows() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.treat_list);
        List<String> rows = new ArrayList<>();
        // Takes at most the first three attached children, in child order, by their title text.
        for (int i = 0; i < list.getChildCount() && rows.size() < 3; i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString());
        }
        return rows;
    }

    @Test
    public void theListsQuestionPeeksInAndATapOpensIt() throws Exception {
        openList();

        waitUntil(shows("Do you grab breakfast on the way to work?"));
        assertEquals("Yes", text(R.id.button_one));
        assertEquals(View.GONE, view(R.id.button_three_wrapper).getVisibility());
        final View panel = view(R.id.question_layout);
        // The collapsed offset keeps only the question text in view; for example, a 300 px panel
        // with 80 px of text peeks at a translationY of 220.
        final float peek = panel.getHeight() - view(R.id.question_text).getHeight();
        assertTrue(peek > 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return panel.getTranslationY() == peek;
            }
        });

        // A tap on the panel slides it fully open, back to a translation of 0.
        panel.performClick();

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return panel.getTranslationY() == 0f;
            }
        });
    }

    @Test
    public void anAnswerBringsItsTreatsOnTopOfTheListAndTheNextQuestion() throws Exception {
        openList();
        waitUntil(shows("Do you grab breakfast on the way to work?"));
        assertEquals(Arrays.asList("Free upsize on any coffee", "Dumplings for two", "Half-price sourdough after 3pm"), rows());
        answer(R.id.button_one);
        // Checked right after the click with no wait: the spinner and its placeholder text take
        // the question's place while the answer is sent.
        assertEquals(View.VISIBLE, view(R.id.progress_spinner).getVisibility());
        assertEquals("Finding treats nearby...", text(R.id.question_text));
        waitUntil(shows("Are you after new clothes this season?"));

        answer(R.id.button_one);

        // the shopping treats that come back go on top of the list, each treat listed once
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows().equals(Arrays.asList("20% off knitwear", "Buy two paperbacks, get one free", "Free pot with any plant"));
            }
        });
        // The adapter holds 8 treats in all, so the returned treats moved up rather than being
        // added a second time.
        assertEquals(8, ((TreatListAdapter) ((RecyclerView) activity.findViewById(R.id.treat_list)).getAdapter()).getTreatCount());
        waitUntil(shows("Up for a movie this week?"));
    }

    @Test
    public void withNoQuestionLeftItSaysSoWhenTheServerWantsItThenHides() throws Exception {
        openList();
        for (String next : new String[] {"Do you grab breakfast on the way to work?",
                "Are you after new clothes this season?", "Up for a movie this week?"}) {
            waitUntil(shows(next));
            // Answers yes to each of the first three questions in turn, waiting for each one
            // before clicking.
            answer(R.id.button_one);
        }
        waitUntil(shows("Do you like trying new places?"));

        answer(R.id.button_one);

        // The message takes the question's place with the controls hidden, and the panel then goes
        // away on its own.
        waitUntil(shows("No more questions for now. Check back later!"));
        assertEquals(View.GONE, view(R.id.controls_container).getVisibility());
        waitUntil(hidden());
    }

    @Test
    public void aRefusedAnswerBringsTheQuestionBackWithTheServersWord() throws Exception {
        openList();
        waitUntil(shows("Do you grab breakfast on the way to work?"));
        List<String> rows = rows();
        // Replaces the stored token with one the server doesn't know, so the next answer is
        // refused.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("_user_password", "a token the server does not know").commit();

        answer(R.id.button_two);

        waitUntil(shows("Do you grab breakfast on the way to work?"));
        assertEquals(View.GONE, view(R.id.progress_spinner).getVisibility());
        DialogFragment dialog = (DialogFragment) activity.questionBubble.getChildFragmentManager()
                .findFragmentByTag("error_dialog");
        assertEquals("Unknown user or wrong token", dialog.getArguments().getString("_message"));
        // The refusal leaves the list's top rows as they were before the answer.
        assertEquals(rows, rows());
    }
}
