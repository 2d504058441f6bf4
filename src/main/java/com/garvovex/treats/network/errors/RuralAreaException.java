package com.garvovex.treats.network.errors;

import com.garvovex.treats.network.model.GetOffersResponse;

/**
 * The user is in a rural area, which has no offers; carries the raw response, and its message
 * comes from the response status.
 */
public class RuralAreaException extends ApiException {

    final GetOffersResponse response;

    public RuralAreaException(GetOffersResponse response) {
        // ApiException builds the message from the response status; this field keeps the same
        // response for getResponse.
        super(response);
        this.response = response;
    }

    public GetOffersResponse getResponse() {
        return response;
    }
}
