/*
 * Answers every getApiKey request with the same fixed string, whatever the state.
 */
package com.garvovex.android.treats.http;

import com.garvovex.treats.network.ApiKeySource;

public class ApiKeyProvider implements ApiKeySource {
    @Override
    public String getApiKey() {
        return "YOUR_API_KEY";
    }
}
