package com.garvovex.android.treats.http;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.garvovex.treats.network.AuthorizationSource;

import java.io.IOException;

/**
 * Puts the source's credential in the Authorization header; a request goes without one while the
 * source has none.
 */
public class AuthorizationInterceptor implements Interceptor {
    final AuthorizationSource source;

    public AuthorizationInterceptor(AuthorizationSource source) {
        this.source = source;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The credential is read for every request, so one the source gets later applies from the
        // next call on.
        String authorization = source.getAuthorization();
        if (authorization != null) {
            // header() replaces any Authorization header the caller already set.
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        return chain.proceed(request);
    }
}
