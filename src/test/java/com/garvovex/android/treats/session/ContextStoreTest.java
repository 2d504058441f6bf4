package com.garvovex.android.treats.session;

import android.content.Context;

import com.garvovex.android.treats.injection.TreatsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContextStoreTest {

    ContextStore newStore() {
        Context context = RuntimeEnvironment.getApplication();
        TreatsModule module = new TreatsModule(RuntimeEnvironment.getApplication());
        return module.provideContextStore(module.providePreferenceStore(module.provideSharedPreferences(context)));
    }

    @Test
    public void theSelectedCategoryIsKeptInPreferences() {
        ContextStore store = newStore();
        assertFalse(store.hasSelectedCategory());
        assertEquals(0, store.getUserId());

        store.setSelectedCategory(0);

        ContextStore later = newStore();
        assertTrue(later.hasSelectedCategory());
        assertEquals(0, later.getSelectedCategory());
    }
}
