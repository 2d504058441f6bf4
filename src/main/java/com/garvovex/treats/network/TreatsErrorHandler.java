package com.garvovex.treats.network;

import com.garvovex.treats.network.errors.ErrorResponseException;
import com.garvovex.treats.network.errors.NetworkException;
import com.garvovex.treats.network.model.StatusOnlyApiResponse;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Turns a failed Treats call into the app's errors: a connection failure into NetworkException, an
 * HTTP error answered with the envelope into ErrorResponseException carrying its status message.
 * Any other failure stays the RetrofitError.
 */
class TreatsErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        Throwable error = cause;
        // Only the underlying cause is kept; the url and kind of the RetrofitError are not carried
        // over.
        if (cause.getKind() == RetrofitError.Kind.NETWORK) {
            error = new NetworkException(cause.getCause());
        } else if (cause.getKind() == RetrofitError.Kind.HTTP) {
            StatusOnlyApiResponse response = errorBody(cause);
            // An HTTP error whose body is not the envelope, or has no status, stays the
            // RetrofitError.
            if (response != null && response.getStatus() != null) {
                error = new ErrorResponseException(response);
            }
        }
        return error;
    }

    /** Return the error body as the envelope, or null when it is not one */
    static StatusOnlyApiResponse errorBody(RetrofitError cause) {
        try {
            // A body that can't be converted, or a failed cast, throws a RuntimeException, caught
            // here as not an envelope.
            return (StatusOnlyApiResponse) cause.getBodyAs(StatusOnlyApiResponse.class);
        } catch (RuntimeException notAnEnvelope) {
            return null;
        }
    }
}
