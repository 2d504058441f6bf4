/*
 * Keeps the network layer's cookie string in PreferenceStore under the key "_cookie", so it
 * survives restarts.
 */
package com.garvovex.android.treats.http;

import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.network.CookieSource;

public class CookieStore implements CookieSource {
    final PreferenceStore prefs;

    public CookieStore(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getCookie() {
        // Passes null as the default, so a caller can tell "never stored" from a stored value.
        return prefs.get("_cookie", null);
    }

    @Override
    public void setCookie(String cookies) {
        prefs.set("_cookie", cookies);
    }
}
