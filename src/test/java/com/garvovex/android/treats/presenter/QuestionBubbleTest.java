package com.garvovex.android.treats.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.garvovex.android.treats.fragment.QuestionBubbleFragment;
import com.garvovex.android.treats.injection.TreatsModule;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.network.NetworkClient;
import com.telstra.labs.treats.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;
import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question bubble and its presenter in a plain host screen, against the back-end stand-in,
 * signed in as its user 1001 in Melbourne.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBubbleTest {

    public static class Host extends AppCompatActivity {
        QuestionBubbleFragment bubble;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bubble = new QuestionBubbleFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, bubble).commitNow();
        }
    }

    Application application;
    QuestionBubbleFragment bubble;
    QuestionPresenter presenter;
    NetworkClient networkClient;
    TestSubscriber<TreatPage> tagged = new TestSubscriber<>();

    @Before
    public void setUp() throws IOException {
        TreatsServer.start(8089);
        application = RuntimeEnvironment.getApplication();
        signIn("5f0c2d9a7e3b4c18a6d1f4e2b9c7a053");
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location melbourne = new Location(LocationManager.NETWORK_PROVIDER);
        melbourne.setLatitude(-37.81);
        melbourne.setLongitude(144.96);
        ShadowLocationManager locationManager = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, melbourne);
        TreatsModule module = new TreatsModule(application);
        networkClient = module.provideNetworkClient(module.provideNetworkConfig(application),
                module.provideInterceptors(application, module.provideContextStore(module.providePreferenceStore(
                        module.provideSharedPreferences(application))), module.provideLocationService(application)));

        bubble = Robolectric.buildActivity(Host.class).setup().get().bubble;
        presenter = (QuestionPresenter) bubble.getPresenter();
        presenter.treatsStream().subscribe(tagged);
        settle();
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    void signIn(String token) {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putInt("_user_id", 1001).putString("_user_password", token).apply();
    }

    /** Runs the main thread until the condition holds, while the network and the timers work. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.call());
    }

    static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    View view(int id) {
        return bubble.getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    Callable<Boolean> shows(final String question) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.question_layout).getVisibility() == View.VISIBLE
                        && view(R.id.button_container).getVisibility() == View.VISIBLE
                        && question.equals(text(R.id.question_text));
            }
        };
    }

    /** The first page's question comes while the bubble puts itself away after its first layout. */
    void askFirstListQuestion() throws Exception {
        Question question = networkClient.getOffers(StatusFlags.forFilter(FilterType.ALL), 1).toBlocking().single()
                .getQuestions().get(0);
        bubble.hide();
        presenter.updateQuestion(question);
        settle();
    }

    void answer(int button) {
        view(button).performClick();
        settle();
    }

    @Test
    public void aQuestionFromTheServerPeeksInAndATapOpensIt() throws Exception {
        askFirstListQuestion();

        assertTrue(shows("Do you grab breakfast on the way to work?").call());
        assertEquals("Yes", text(R.id.button_one));
        assertEquals(View.GONE, view(R.id.button_three_wrapper).getVisibility());
        View panel = view(R.id.question_layout);
        float peek = panel.getHeight() - view(R.id.question_text).getHeight();
        assertTrue(peek > 0);
        assertEquals(peek, panel.getTranslationY(), 0.5f);

        panel.performClick();
        settle();

        assertEquals(0f, panel.getTranslationY(), 0f);
    }

    @Test
    public void anAnswerBringsItsTreatsToTheListAndTheNextQuestion() throws Exception {
        askFirstListQuestion();

        answer(R.id.button_one);

        assertEquals(View.VISIBLE, view(R.id.progress_spinner).getVisibility());
        waitUntil(shows("Are you after new clothes this season?"));
        assertEquals(1, tagged.getOnNextEvents().size());
        assertTrue(tagged.getOnNextEvents().get(0).hasTreats());
    }

    @Test
    public void withNoQuestionLeftItSaysSoWhenTheServerWantsItThenHides() throws Exception {
        presenter.treatsRepository.init().toBlocking().single();
        askFirstListQuestion();
        for (String next : new String[] {"Are you after new clothes this season?", "Up for a movie this week?",
                "Do you like trying new places?"}) {
            answer(R.id.button_one);
            waitUntil(shows(next));
        }

        answer(R.id.button_one);

        waitUntil(shows("No more questions for now. Check back later!"));
        assertEquals(View.GONE, view(R.id.controls_container).getVisibility());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.question_layout).getVisibility() == View.GONE;
            }
        });
        assertEquals(4, tagged.getOnNextEvents().size());
    }

    @Test
    public void withNoQuestionLeftAndNoWordFromTheServerItJustHides() {
        presenter.updateQuestion(null);
        settle();

        assertEquals(View.GONE, view(R.id.question_layout).getVisibility());
    }

    @Test
    public void aRefusedAnswerBringsTheQuestionBackWithTheServersWord() throws Exception {
        askFirstListQuestion();
        signIn("a token the server does not know");

        answer(R.id.button_two);

        waitUntil(shows("Do you grab breakfast on the way to work?"));
        assertEquals(View.GONE, view(R.id.progress_spinner).getVisibility());
        DialogFragment dialog = (DialogFragment) bubble.getChildFragmentManager().findFragmentByTag("error_dialog");
        assertEquals("Unknown user or wrong token", dialog.getArguments().getString("_message"));
        assertEquals(0, tagged.getOnNextEvents().size());
    }
}
