/*
 * Answers every getAuthorization request with the same fixed Basic header string.
 */
package com.garvovex.android.treats.http;

import com.garvovex.treats.network.AuthorizationSource;

public class StaticAuthProvider implements AuthorizationSource {
    @Override
    public String getAuthorization() {
        return "Basic YOUR_BASE64_CREDENTIALS";
    }
}
