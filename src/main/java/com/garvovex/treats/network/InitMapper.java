package com.garvovex.treats.network;

import com.garvovex.treats.model.InitData;
import com.garvovex.treats.network.model.InitResponse;

import rx.functions.Func1;

import static com.garvovex.treats.network.mapper.InitMapper.mapInit;

/**
 * Turns the init response into InitData through mapper.InitMapper; the repository reference is stored
 * but not read.
 */
class InitMapper implements Func1<InitResponse, InitData> {
    final OfferRepository repository;

    InitMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public InitData call(InitResponse initResponse) {
        return mapInit(initResponse);
    }
}
