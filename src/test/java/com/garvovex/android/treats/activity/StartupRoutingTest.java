/*
 * Drives the launcher and init activities under Robolectric against a TreatsServer started on port
 * 8089 before each test and stopped after it, and checks which activity each start leads to. Each
 * test first seeds the default shared preferences with a user id and password, or leaves them
 * empty for a new user, then builds the activities in order. nextScreen polls the main looper
 * because the routing choice waits on a network answer that reaches the main thread from another
 * thread. startThroughInit chains the two hops so a test compares only the final intent's class
 * name.
 */
package com.garvovex.android.treats.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.garvovex.android.treats.injection.TreatsModule;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.treats.network.NetworkClient;
import com.telstra.labs.treats.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubs.backend.TreatsServer;

/**
 * The start: the launcher sends a registered user to init and a new one into the welcome flow;
 * init opens the treat of the day, the list, or the saved list after a push about the bag. Against
 * the back-end stand-in, whose user 1001 has not yet answered its treat of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupRoutingTest {
    /**
     * The password stored for user 1001: signIn(TOKEN) gives a signed-in start, while
     * aFailedInitStillOpensTheList stores a different string so the server refuses it.
     */
    static final String TOKEN = "5f0c2d9a7e3b4c18a6d1f4e2b9c7a053";

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        TreatsServer.start(8089);
    }

    @After
    public void stopServer() {
        TreatsServer.stop();
    }

    /**
     * Stores id 1001, the given password and the name "Sam" with commit rather than apply, so the
     * values are written before the activity reads them during setup.
     */
    void signIn(String password) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("_user_id", 1001).putString("_user_password", password).putString("_user_name", "Sam")
                .commit();
    }

    /**
     * The screen opened once the back end has answered (up to 5 s), null when none is.
     */
    Intent nextScreen() throws InterruptedException {
        // Polls up to 100 times, 50 ms apart: each pass drains the main looper's queued tasks,
        // then takes the next started intent from the application shadow. getNextStartedActivity
        // consumes the intent, so a second call returns the following screen, not the same one.
        for (int waited = 0; waited < 5000; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // Real sleep rather than looper time, since the server's answer arrives on a
            // background thread in wall-clock time.
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Starts the launcher with the given intent's extras and follows it through init.
     */
    Intent startThroughInit(Intent launch) throws InterruptedException {
        // The launch intent's extras reach StartupActivity, which must finish and hand on to
        // InitActivity. That intent is then used to build InitActivity, whose own finish is
        // checked and whose next intent is returned.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        Intent init = nextScreen();
        assertTrue(startup.isFinishing());
        assertEquals(InitActivity.class.getName(), init.getComponent().getClassName());
        InitActivity activity = Robolectric.buildActivity(InitActivity.class, init).setup().get();
        Intent next = nextScreen();
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void aRegisteredUserSeesTheLoadingTextThenTheTreatOfTheDay() throws InterruptedException {
        signIn(TOKEN);
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // The first nextScreen call yields the init intent and the second, in the assertion below,
        // yields the screen init opens, so the order of these calls matters.
        InitActivity init = Robolectric.buildActivity(InitActivity.class, nextScreen()).setup().get();

        // The loading text is the formatted string resource with the stored name "Sam" put in.
        assertEquals(app.getString(R.string.init_loading_message, "Sam"),
                ((TextView) init.findViewById(R.id.loading_text)).getText().toString());
        assertEquals(TreatOfTheDayActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void aUserWithoutAStoredNameIsGreetedPlainly() throws InterruptedException {
        // Same credentials as signIn but without "_user_name", so the greeting has no name to
        // insert.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("_user_id", 1001).putString("_user_password", TOKEN).commit();
        Robolectric.buildActivity(StartupActivity.class).setup();
        InitActivity init = Robolectric.buildActivity(InitActivity.class, nextScreen()).setup().get();

        assertEquals("Hi there, finding treats near you…", ((TextView) init.findViewById(R.id.loading_text)).getText().toString());
    }

    @Test
    public void aRegisteredUserWithoutATreatOfTheDayGoesToTheList() throws InterruptedException {
        signIn(TOKEN);
        // Builds a network client from the module's providers the way the app's graph does, so the
        // request below carries the signed-in credentials.
        TreatsModule module = new TreatsModule(app);
        Context context = app;
        ContextStore store = module.provideContextStore(module.providePreferenceStore(module.provideSharedPreferences(context)));
        NetworkClient client = module.provideNetworkClient(module.provideNetworkConfig(context),
                module.provideInterceptors(context, store, module.provideLocationService(context)));
        // Answers treat 12 with "no" before starting, so init finds no pending treat of the day
        // and routes to the list. toBlocking().single() waits until the server has taken the
        // answer.
        client.respondToTotd(12, "no").toBlocking().single();

        assertEquals(TreatListActivity.class.getName(), startThroughInit(new Intent()).getComponent().getClassName());
    }

    @Test
    public void aNewUserGoesIntoTheWelcomeFlow() throws InterruptedException {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();

        // With no stored user, nextScreen polls the full 5 s and returns null, because the
        // launcher stays open and shows the welcome fragment instead.
        assertNull(nextScreen());
        assertFalse(startup.isFinishing());
        assertTrue(startup.getSupportFragmentManager().findFragmentById(R.id.welcome_container) != null);
    }

    @Test
    public void aStartFromAPushAboutTheBagOpensTheSavedList() throws InterruptedException {
        signIn(TOKEN);

        Intent saved = startThroughInit(new Intent()
                .putExtra("_redirect_to_saved_list", true).putExtra("_started_from_push_notification", true));

        assertEquals(SavedTreatListActivity.class.getName(), saved.getComponent().getClassName());
        // The push flag must be carried through init onto the saved-list intent.
        assertTrue(saved.getBooleanExtra("_started_from_push_notification", false));
    }

    @Test
    public void aFailedInitStillOpensTheList() throws InterruptedException {
        // A password the server rejects makes init fail, yet the route still ends at the list.
        signIn("not-the-token");

        assertEquals(TreatListActivity.class.getName(), startThroughInit(new Intent()).getComponent().getClassName());
    }
}
