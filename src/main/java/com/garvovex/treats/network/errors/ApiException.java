/*
 * Unchecked error whose message can come from an API response's status; messageOf returns null for
 * any throwable that is not an ApiException.
 */
package com.garvovex.treats.network.errors;

import com.garvovex.treats.network.model.ApiResponse;

public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(ApiResponse response) {
        // A null response or a missing status leaves the message null rather than throwing.
        this(response != null && response.getStatus() != null ? response.getStatus().getMessage() : null);
    }

    public static String messageOf(Throwable error) {
        return error instanceof ApiException ? error.getMessage() : null;
    }
}
