/*
 * Checks how TreatsErrorHandler turns Retrofit errors into the app's exceptions: a network
 * failure, an HTTP error whose body parses as a status envelope, and one whose body does not.
 */
package com.garvovex.treats.network;

import com.google.gson.Gson;
import com.garvovex.treats.network.errors.ApiException;
import com.garvovex.treats.network.errors.ErrorResponseException;
import com.garvovex.treats.network.errors.NetworkException;
import com.garvovex.treats.network.model.StatusOnlyApiResponse;

import org.junit.Test;

import java.net.UnknownHostException;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TreatsErrorHandlerTest {

    /**
     * Builds a 404 error with a JSON-typed body that Gson reads as StatusOnlyApiResponse.
     */
    static RetrofitError httpError(String body) {
        Response response = new Response("http://127.0.0.1/treats/offers/9", 404, "Not Found",
                Collections.<Header>emptyList(), new TypedByteArray("application/json", body.getBytes()));
        return RetrofitError.httpError(response.getUrl(), response, new GsonConverter(new Gson()), StatusOnlyApiResponse.class);
    }

    @Test
    public void mapsNetworkFailuresAndErrorEnvelopes() {
        TreatsErrorHandler handler = new TreatsErrorHandler();

        Throwable network = handler.handleError(RetrofitError.networkError("http://treats/offers", new UnknownHostException("treats")));
        // The envelope's status message becomes the exception's message.
        Throwable envelope = handler.handleError(httpError("{\"status\":{\"message\":\"No such offer\"},\"payload\":null}"));
        RetrofitError page = httpError("<html>Not Found</html>");

        assertTrue(network instanceof NetworkException);
        // An UnknownHostException cause makes isNotUnknownHost false.
        assertFalse(((NetworkException) network).isNotUnknownHost());
        assertTrue(envelope instanceof ErrorResponseException);
        assertEquals("No such offer", ApiException.messageOf(envelope));
        // An HTML body does not parse as the envelope, so the handler gives back the very same
        // error object.
        assertSame(page, handler.handleError(page));
    }
}
