/*
 * An OkHttp interceptor that asks its LocationSource for coordinates on every request. When it
 * gets some, it copies the request with the header set; the request then goes down the chain
 * either way.
 */
package com.garvovex.android.treats.http;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.garvovex.treats.network.LocationSource;

import java.io.IOException;

/**
 * Sends the device's position as "latitude,longitude" in the X-Location header once it is known.
 */
public class LocationInterceptor implements Interceptor {
    final LocationSource source;

    public LocationInterceptor(LocationSource source) {
        this.source = source;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        float[] coordinates = source.getCoordinates();
        if (coordinates != null) {
            // Reads only the first two array elements, so the source must supply at least two. For
            // 51.5f and -0.12f the value is "51.5,-0.12". header() replaces any X-Location already
            // present.
            request = request.newBuilder().header("X-Location", coordinates[0] + "," + coordinates[1]).build();
        }
        return chain.proceed(request);
    }
}
