/*
 * Side effect in observePromptKeys: records each emitted key in repository.lastPromptKey so
 * NewPromptKeyFilter drops it next time.
 */
package com.garvovex.treats.network;

import rx.functions.Action1;

class PromptKeySetter implements Action1<String> {
    final OfferRepository repository;

    PromptKeySetter(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(String key) {
        repository.lastPromptKey = key;
    }
}
