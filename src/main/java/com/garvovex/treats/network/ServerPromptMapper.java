/*
 * Last step of observeServerPrompts: converts a prompt that passed NewPromptFilter and was stored
 * by PromptStorer into the model Prompt via PromptMapper.mapPrompt.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.mapper.PromptMapper;
import com.garvovex.treats.network.model.ServerPromptResponse;

import rx.functions.Func1;

class ServerPromptMapper implements Func1<ServerPromptResponse, com.garvovex.treats.model.Prompt> {
    final OfferRepository repository;

    ServerPromptMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public com.garvovex.treats.model.Prompt call(ServerPromptResponse prompt) {
        return PromptMapper.mapPrompt(prompt);
    }
}
