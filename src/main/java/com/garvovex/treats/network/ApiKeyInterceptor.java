package com.garvovex.treats.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Puts the app's API key on every Treats request, in the X-Api-Key header.
 */
class ApiKeyInterceptor implements Interceptor {
    final String apiKey;

    ApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any X-Api-Key already set, so a key put on by an earlier interceptor
        // is overwritten.
        Request request = chain.request().newBuilder()
                .header("X-Api-Key", apiKey)
                .build();
        return chain.proceed(request);
    }
}
