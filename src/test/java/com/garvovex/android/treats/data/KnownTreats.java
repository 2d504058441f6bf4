package com.garvovex.android.treats.data;

import com.garvovex.android.treats.TreatsApp;
import com.garvovex.treats.model.Treat;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Provider;

/**
 * The app's treat repository as its screens get it, for tests to fill as the app's lists would.
 */
public final class KnownTreats {

    private KnownTreats() {
    }

    @SuppressWarnings("unchecked")
    public static TreatRepository repository() throws Exception {
        Object component = ((TreatsApp) RuntimeEnvironment.getApplication()).getAppComponent();
        // Reads the app component's private provider field by name, so tests share the repository
        // the screens are given. Renaming that field makes this throw NoSuchFieldException.
        Field provider = component.getClass().getDeclaredField("treatRepositoryProvider");
        provider.setAccessible(true);
        return ((Provider<TreatRepository>) provider.get(component)).get();
    }

    /**
     * Keeps a treat the server does not know, as if a list had brought it.
     */
    public static void put(Treat treat) throws Exception {
        // Caching the treat lets screens find it even though the server does not know it.
        repository().cache(treat);
    }
}
