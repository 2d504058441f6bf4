/*
 * Walks a new user through StartupActivity's welcome steps (brief, age, gender, three interest
 * questions, terms and registration) against a TreatsServer on its default port, started and
 * stopped around each test. The helpers all act on whichever fragment currently sits in
 * welcome_container. step finds it; view, click and text look inside it; and click drains the main
 * looper after each tap so the next step is in place before the following assertion.
 * answerAgeAndGender is the shared path up to the first interest question, and waitFor polls for
 * results that depend on real time or on the server's answer.
 */
package com.garvovex.android.treats.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.fragment.welcome.AgeFragment;
import com.garvovex.android.treats.fragment.welcome.BriefFragment;
import com.garvovex.android.treats.fragment.welcome.GenderFragment;
import com.garvovex.android.treats.fragment.welcome.QuestionsFragment;
import com.garvovex.android.treats.fragment.welcome.RegisterFragment;
import com.garvovex.android.treats.fragment.welcome.TermsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

import stubs.backend.ServerRecords;
import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's start against the back-end stand-in: the welcome steps and the registration they
 * end in.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {

    /**
     * Set by start; every helper reads the current step from this activity.
     */
    StartupActivity activity;

    @Before
    public void startServer() throws Exception {
        TreatsServer.start(TreatsServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        TreatsServer.stop();
    }

    void start() {
        activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Runs the tasks posted during setup so the first step is attached before a test looks at
        // it.
        idle();
    }

    /**
     * The fragment in welcome_container at this moment; it changes as the flow moves on, so views
     * must be looked up again after each step.
     */
    Fragment step() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.welcome_container);
    }

    View view(int id) {
        return step().getView().findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Sends a bare touch event at (0, 0) with the given action, so a test can press and release a
     * button without a click and check what holding does.
     */
    void touch(int id, int action) {
        long now = SystemClock.uptimeMillis();
        view(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    /** From the brief on to the step after the gender, at age 30 as a woman. */
    void answerAgeAndGender() {
        // The age starts at 25, as the age test shows, so five presses of plus give 30; the
        // registration test later expects "30" and "F" on the server.
        start();
        click(R.id.next_btn);
        for (int i = 0; i < 5; i++) {
            click(R.id.age_add_btn);
        }
        click(R.id.next_btn);
        click(R.id.gender_female_btn);
        click(R.id.next_btn);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loops with 20 ms real sleeps, draining the looper each time, and fails with "timed out" once
     * 10 s have passed. The condition is checked before the first sleep, so a condition that
     * already holds returns at once.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void aNewUserStartsWithTheBriefAndGoesOnToTheAge() {
        start();
        assertTrue(step() instanceof BriefFragment);

        click(R.id.next_btn);
        assertTrue(step() instanceof AgeFragment);
    }

    @Test
    public void plusAndMinusStepTheAgeAndHoldingRepeats() throws Exception {
        start();
        click(R.id.next_btn);
        // The age step opens at 25; one plus gives 26 and two minuses take it to 24.
        assertEquals("25", text(R.id.age_tv));
        click(R.id.age_add_btn);
        assertEquals("26", text(R.id.age_tv));
        click(R.id.age_minus_btn);
        click(R.id.age_minus_btn);
        assertEquals("24", text(R.id.age_tv));

        // Pressing down steps the age once straight away (24 to 25), and holding keeps stepping on
        // a timer; waitFor lets real time pass until it reaches at least 28.
        touch(R.id.age_add_btn, MotionEvent.ACTION_DOWN);
        assertEquals("25", text(R.id.age_tv));
        waitFor(() -> Integer.parseInt(text(R.id.age_tv)) >= 28);
        touch(R.id.age_add_btn, MotionEvent.ACTION_UP);
        // After release the value must stay fixed: 300 ms later, with the looper drained, it still
        // equals the value read at release.
        String released = text(R.id.age_tv);
        Thread.sleep(300);
        idle();
        assertEquals(released, text(R.id.age_tv));
    }

    @Test
    public void theAgeStaysWithinItsBounds() {
        start();
        click(R.id.next_btn);
        AgeFragment age = (AgeFragment) step();
        // Calls the presenter directly 100 times each way, far past the bounds, so the age must
        // stop at 13 and 99.
        for (int i = 0; i < 100; i++) {
            age.getPresenter().onMinusClicked();
        }
        assertEquals("13", text(R.id.age_tv));
        for (int i = 0; i < 100; i++) {
            age.getPresenter().onAddClicked();
        }
        assertEquals("99", text(R.id.age_tv));
    }

    @Test
    public void thePickedGenderIsShownSelected() {
        start();
        click(R.id.next_btn);
        click(R.id.next_btn);
        assertTrue(step() instanceof GenderFragment);

        // Picking one gender must clear the other, so only one button is selected at a time.
        click(R.id.gender_female_btn);
        assertTrue(view(R.id.gender_female_btn).isSelected());
        assertFalse(view(R.id.gender_male_btn).isSelected());
        click(R.id.gender_male_btn);
        assertTrue(view(R.id.gender_male_btn).isSelected());
        assertFalse(view(R.id.gender_female_btn).isSelected());

        click(R.id.next_btn);
        assertTrue(step() instanceof QuestionsFragment);
    }

    @Test
    public void eachInterestIsAskedInTurn() {
        answerAgeAndGender();
        // Each answer moves on to the next question, and after the third the flow goes to the
        // terms step.
        assertEquals("How often do you eat out?", text(R.id.questions_tv));
        click(R.id.positive_btn);
        assertEquals("Do you like shopping?", text(R.id.questions_tv));
        assertEquals("Love it", text(R.id.positive_btn));
        click(R.id.negative_btn);
        assertEquals("How often do you go out?", text(R.id.questions_tv));
        click(R.id.neutral_btn);
        assertTrue(step() instanceof TermsFragment);
    }

    @Test
    public void theTermsShowTheTermsPage() {
        answerAgeAndGender();
        click(R.id.positive_btn);
        click(R.id.positive_btn);
        click(R.id.positive_btn);

        // The terms step loads the URL from the terms_url string resource into its WebView.
        assertEquals(activity.getString(R.string.terms_url),
                shadowOf((android.webkit.WebView) view(R.id.web_view)).getLastLoadedUrl());
        click(R.id.next_btn);
        assertTrue(step() instanceof RegisterFragment);
    }

    @Test
    public void registeringSendsTheAnswersKeepsTheUserAndOpensTheTreatOfTheDay() throws Exception {
        answerAgeAndGender();
        click(R.id.positive_btn);
        click(R.id.negative_btn);
        click(R.id.neutral_btn);
        click(R.id.next_btn);

        // Registration goes to the server, so the test waits in real time until an activity has
        // been started; peek leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatOfTheDayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Reads the id the flow stored, defaulting to 0 if there is none, and checks that the
        // stored password equals the token the server recorded for that id.
        int userId = PreferenceManager.getDefaultSharedPreferences(activity).getInt("_user_id", 0);
        assertEquals(ServerRecords.token(userId),
                PreferenceManager.getDefaultSharedPreferences(activity).getString("_user_password", null));
        Map<String, String> profile = ServerRecords.profile(userId);
        assertEquals("30", profile.get("age"));
        assertEquals("F", profile.get("gender"));
        // The three answers given (positive, negative, neutral) are recorded as "yes", "no" and
        // "sometimes".
        assertEquals("yes", profile.get("answer1"));
        assertEquals("no", profile.get("answer2"));
        assertEquals("sometimes", profile.get("answer3"));
    }

    @Test
    public void aFailedRegistrationShowsTheErrorAndTriesAgain() throws Exception {
        answerAgeAndGender();
        click(R.id.positive_btn);
        click(R.id.positive_btn);
        click(R.id.positive_btn);
        // Stopping the server before the final step makes the registration request fail.
        TreatsServer.stop();
        click(R.id.next_btn);

        waitFor(() -> view(R.id.loading_action_btn).getVisibility() == View.VISIBLE);
        assertEquals("Sorry, that did not work. Please try again.", text(R.id.loading_error_text));
        assertEquals("Try again", text(R.id.loading_action_btn));
        // After the failure no activity has started; restarting the server and pressing the action
        // button retries registration, which then succeeds.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        TreatsServer.start(TreatsServer.DEFAULT_PORT);
        click(R.id.loading_action_btn);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesToTheStepBeforeWithItsAnswerAndLeavesFromTheBrief() {
        answerAgeAndGender();
        // From the first interest question, system back returns to the gender step with the
        // earlier pick still selected. The step's own back button then returns to the age with 30
        // kept, then to the brief, and back from the brief finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(step() instanceof GenderFragment);
        assertTrue(view(R.id.gender_female_btn).isSelected());
        click(R.id.back_btn);
        assertEquals("30", text(R.id.age_tv));
        click(R.id.back_btn);
        assertTrue(step() instanceof BriefFragment);

        click(R.id.back_btn);
        assertTrue(activity.isFinishing());
    }
}
