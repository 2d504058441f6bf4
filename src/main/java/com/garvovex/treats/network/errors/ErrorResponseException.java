/*
 * ApiException subtype built from a response, taking its message from that response's status.
 */
package com.garvovex.treats.network.errors;

import com.garvovex.treats.network.model.ApiResponse;

public class ErrorResponseException extends ApiException {
    public ErrorResponseException(ApiResponse response) {
        super(response);
    }
}
