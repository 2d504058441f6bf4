/*
 * Unwraps a messages payload into its string map. OfferRepository.getMessages applies it after
 * extractPayload, and a null payload here would throw NullPointerException.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.model.GetMessagesResponse;

import java.util.Map;

import rx.functions.Func1;

class MessagesMapper implements Func1<GetMessagesResponse.Payload, Map<String, String>> {
    final OfferRepository repository;

    MessagesMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Map<String, String> call(GetMessagesResponse.Payload payload) {
        return payload.getMessages();
    }
}
