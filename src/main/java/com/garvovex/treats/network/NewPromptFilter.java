/*
 * Filter in observeServerPrompts that drops a prompt whose message is null or equals the message
 * of repository.lastPrompt, which PromptStorer updates after each prompt that passes.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.model.ServerPromptResponse;

import rx.functions.Func1;

class NewPromptFilter implements Func1<ServerPromptResponse, Boolean> {
    final OfferRepository repository;

    NewPromptFilter(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Boolean call(ServerPromptResponse prompt) {
        String message = prompt.getMessage();
        // passes only a message that differs from the last stored prompt
        return message == null ? Boolean.valueOf(false)
                : Boolean.valueOf(repository.lastPrompt == null || !message.equals(repository.lastPrompt.getMessage()));
    }
}
