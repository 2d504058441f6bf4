/*
 * Passes a prompt key only when it is non-null and differs from repository.lastPromptKey, which
 * PromptKeySetter records downstream.
 */
package com.garvovex.treats.network;

import rx.functions.Func1;

class NewPromptKeyFilter implements Func1<String, Boolean> {
    final OfferRepository repository;

    NewPromptKeyFilter(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Boolean call(String key) {
        return key != null && !key.equals(repository.lastPromptKey);
    }
}
