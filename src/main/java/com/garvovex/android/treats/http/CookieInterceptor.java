package com.garvovex.android.treats.http;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.garvovex.treats.network.CookieSource;

import java.io.IOException;

/**
 * Sends the kept session cookie with each request and keeps the one the server sets.
 */
public class CookieInterceptor implements Interceptor {
    final CookieSource source;

    public CookieInterceptor(CookieSource source) {
        this.source = source;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = source.getCookie();
        if (cookie != null) {
            // header() replaces any Cookie header already on the request.
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        Response response = chain.proceed(request);
        // Only one Set-Cookie value is read, and it overwrites the kept cookie. For example,
        // "SID=1; Path=/; HttpOnly" is kept as "SID=1".
        String setCookie = response.header("Set-Cookie");
        if (setCookie != null) {
            // Only name=value goes back to the server; the attributes after it are for the client.
            source.setCookie(setCookie.split(";", 2)[0].trim());
        }
        return response;
    }
}
