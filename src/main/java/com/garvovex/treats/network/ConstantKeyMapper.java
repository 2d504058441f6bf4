/*
 * Replaces each emitted value with the key fixed at construction, so registerForPush emits the
 * device ID once push registration replies.
 */
package com.garvovex.treats.network;

import rx.functions.Func1;

class ConstantKeyMapper implements Func1<Void, String> {
    final OfferRepository repository;
    final String key;

    ConstantKeyMapper(OfferRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public String call(Void aVoid) {
        return key;
    }
}
