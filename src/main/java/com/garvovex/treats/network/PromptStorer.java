/*
 * Stores each prompt that reaches it in repository.lastPrompt; NewPromptFilter then compares later
 * messages against this prompt's message.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.model.ServerPromptResponse;

import rx.functions.Action1;

class PromptStorer implements Action1<ServerPromptResponse> {
    final OfferRepository repository;

    PromptStorer(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(ServerPromptResponse prompt) {
        repository.lastPrompt = prompt;
    }
}
