/*
 * Exercises TreatRepository built by TreatsModule over a TreatsServer on port 8089, signed in as
 * user 1001. setUp writes the credentials to shared preferences, then wires the preference store,
 * context store, network client, message texts and feature flags in the order their providers need
 * them. load subscribes a TestSubscriber to loadTreats under a given fetch policy, waits for it to
 * end and reduces each emitted collection to its ids, so a test can compare what the cache and the
 * server emitted and in what order.
 */
package com.garvovex.android.treats.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvovex.android.treats.injection.TreatsModule;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;
import com.garvovex.treats.model.TreatOrQuestion;
import com.garvovex.treats.network.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.observers.TestSubscriber;
import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The treat repository as the module builds it, against the back-end stand-in, signed in as its
 * user 1001 (saved treats 2 and 11).
 */
@RunWith(RobolectricTestRunner.class)
public class TreatRepositoryTest {
    TreatsModule module;
    PreferenceStore prefs;
    NetworkClient networkClient;
    TreatRepository repository;
    TreatsRepository texts;
    FeatureFlags featureFlags;

    @Before
    public void setUp() throws IOException {
        TreatsServer.start(8089);
        Context context = RuntimeEnvironment.getApplication();
        module = new TreatsModule(RuntimeEnvironment.getApplication());
        SharedPreferences preferences = module.provideSharedPreferences(context);
        // apply updates the in-memory preferences at once, so the stores built next already read
        // these credentials.
        preferences.edit().putInt("_user_id", 1001).putString("_user_password", "5f7bb7fab2e7c2cce161ccc357e85141").apply();
        prefs = module.providePreferenceStore(preferences);
        ContextStore contextStore = module.provideContextStore(prefs);
        networkClient = module.provideNetworkClient(module.provideNetworkConfig(context),
                module.provideInterceptors(context, contextStore, module.provideLocationService(context)));
        texts = module.provideTreatsRepository(prefs, networkClient);
        featureFlags = module.provideFeatureFlags();
        // The repository shares the network client and texts built above, and the feature flags
        // come from the same module, so tests can check what init switched on.
        repository = module.provideTreatRepository(networkClient, texts, featureFlags);
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    /**
     * Gives one list per emitted collection, with the favourites' ids followed by the bag items'
     * ids; an empty outer list means nothing was emitted.
     */
    static List<List<Integer>> savedIds(TestSubscriber<TreatCollection> subscriber) {
        List<List<Integer>> lists = new ArrayList<>();
        for (TreatCollection collection : subscriber.getOnNextEvents()) {
            List<Integer> ids = new ArrayList<>();
            for (Treat treat : collection.getFavourites()) {
                ids.add(treat.getId());
            }
            for (Treat treat : collection.getBagItems()) {
                ids.add(treat.getId());
            }
            lists.add(ids);
        }
        return lists;
    }

    List<List<Integer>> load(FetchPolicy policy) {
        TestSubscriber<TreatCollection> subscriber = new TestSubscriber<>();
        repository.loadTreats(policy).subscribe(subscriber);
        // Blocks until the stream completes or errors and fails the test on any error, so an empty
        // result means no emission rather than a failure.
        subscriber.awaitTerminalEvent();
        subscriber.assertNoErrors();
        return savedIds(subscriber);
    }

    @Test
    public void loadTreatsGivesTheCacheFirstAndTheServerOnlyWhenThePolicyLetsIt() {
        // Trace: with an empty cache, the cache-only policy emits nothing; DEFAULT then fetches
        // [2, 11]; cache-only now emits that cached copy once; DEFAULT afterwards emits the cached
        // copy and then the server's, giving two lists.
        assertEquals(Arrays.asList(), load(FetchPolicy.CACHE_ONLY_NO_RESULT_IF_EMPTY));
        assertEquals(Arrays.asList(Arrays.asList(2, 11)), load(FetchPolicy.DEFAULT));
        assertEquals(Arrays.asList(Arrays.asList(2, 11)), load(FetchPolicy.CACHE_ONLY_NO_RESULT_IF_EMPTY));
        assertEquals(Arrays.asList(Arrays.asList(2, 11), Arrays.asList(2, 11)), load(FetchPolicy.DEFAULT));
        assertEquals(2, repository.findTreat(2).getId());
    }

    @Test
    public void savingCountsKeepsAndPublishesTheTreat() {
        TestSubscriber<Treat> updates = new TestSubscriber<>();
        // Subscribed before saving so the published update is captured.
        repository.treatStates().subscribe(updates);

        // Saving treat 3 marks it saved, caches it for findTreat and publishes it once on
        // treatStates.
        Treat saved = repository.save(3).toBlocking().single();

        assertTrue(saved.isSaved());
        assertEquals(saved, repository.findTreat(3));
        assertEquals(Arrays.asList(saved), updates.getOnNextEvents());
        // a subscriber that comes later still gets the count the server reported last
        assertEquals(Integer.valueOf(3), repository.observeTreatCount().toBlocking().first());
    }

    @Test
    public void deletingDropsTheTreatFromTheCachedSavedTreats() {
        // Fills the cache with treats 2 and 11 first, so delete has a cached treat to remove.
        load(FetchPolicy.DEFAULT);

        repository.delete(repository.findTreat(2)).toBlocking().single();

        // Only 11 is left in the cached list, and the reported count drops to 1.
        assertEquals(Arrays.asList(Arrays.asList(11)), load(FetchPolicy.CACHE_ONLY_NO_RESULT_IF_EMPTY));
        assertEquals(Integer.valueOf(1), repository.observeTreatCount().toBlocking().first());
    }

    @Test
    public void initKeepsFeaturesTextsAndTheTreatOfTheDayUntilTheCacheIsCleared() {
        // init returns the treat of the day with its question (treat 12, question 31), caches the
        // treat and turns on the feature flags the server sent.
        TreatOrQuestion treatOfTheDay = repository.init().toBlocking().single();

        assertEquals(12, treatOfTheDay.getTreat().getId());
        assertEquals(31, treatOfTheDay.getQuestion().getId());
        assertEquals(treatOfTheDay.getTreat(), repository.findTreat(12));
        assertTrue(featureFlags.isEnabled("share_offers"));
        // the texts outlive the session: a new repository over the same preferences has them
        assertEquals("Book a table", new TreatsRepository(prefs, networkClient).get("DIMMI_BOOKING_LABEL", null));

        // Clearing with true drops both the cached treat and the held treat of the day, as the two
        // null checks below require.
        repository.clearCache(true);

        assertNull(repository.findTreat(12));
        assertNull(repository.getTreatOrQuestion());
    }
}
