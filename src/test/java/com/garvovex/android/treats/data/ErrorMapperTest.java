/*
 * Checks the order in which ErrorMapper picks an error text, using a network client and a
 * TreatsRepository built by TreatsModule over a TreatsServer on port 8089. setUp wires the objects
 * through the module's providers as the app does. The first test loads the server's texts before
 * asking; the second does not, so it shows the app's own text when no server texts are held.
 */
package com.garvovex.android.treats.data;

import android.content.Context;

import com.garvovex.android.treats.injection.TreatsModule;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.network.NetworkClient;
import com.garvovex.treats.network.errors.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;

/**
 * Error texts by key, with the server's texts of the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {
    TreatsModule module;
    NetworkClient networkClient;
    TreatsRepository texts;
    ErrorMapper errorMapper;

    @Before
    public void setUp() throws IOException {
        TreatsServer.start(8089);
        Context context = RuntimeEnvironment.getApplication();
        module = new TreatsModule(RuntimeEnvironment.getApplication());
        PreferenceStore prefs = module.providePreferenceStore(module.provideSharedPreferences(context));
        ContextStore contextStore = module.provideContextStore(prefs);
        networkClient = module.provideNetworkClient(module.provideNetworkConfig(context),
                module.provideInterceptors(context, contextStore, module.provideLocationService(context)));
        texts = module.provideTreatsRepository(prefs, networkClient);
        errorMapper = module.provideErrorMapper(context, texts);
    }

    @After
    public void tearDown() {
        TreatsServer.stop();
    }

    @Test
    public void theServersRefusalComesFirstThenTheTextForTheKeyThenTheFallback() {
        // Fetches the server's texts through updateMessages so that keyed lookups such as
        // ERROR_SAVE have a text to find.
        texts.updateMessages("3").toBlocking().single();
        // Asking for an unknown offer gets a refusal; materialize turns the error into a
        // notification, so its throwable can be taken without the blocking call throwing.
        Throwable refusal = networkClient.getOffer(999).materialize().toBlocking().single().getThrowable();
        Throwable failure = new IllegalStateException("No valid location id");

        // For a server refusal the mapper returns the refusal's own message, ahead of any keyed
        // text.
        assertEquals(ApiException.messageOf(refusal), errorMapper.getMessage(refusal, "ERROR_SAVE", "fallback"));
        assertEquals("This treat can't be saved any more.", errorMapper.getMessage(failure, "ERROR_SAVE", "fallback"));
        // For an error that is not a refusal, a key with no text falls back to the given default.
        assertEquals("fallback", errorMapper.getMessage(failure, "NO_SUCH_KEY", "fallback"));
        assertEquals("Something went wrong. Please try again.", errorMapper.getMessage(failure));
    }

    @Test
    public void withoutTheServersTextsAnUnknownErrorHasTheAppsOwnText() {
        // With no texts loaded and a null fallback, the mapper gives its own default string.
        assertEquals("Sorry, that did not work. Please try again.",
                errorMapper.getMessage(new IllegalStateException(), "ERROR_SAVE", null));
    }
}
