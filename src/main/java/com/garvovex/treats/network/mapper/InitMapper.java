/*
 * Converts the start-up response into InitData, taking the messages version and feature access
 * from its payload and passing the treat of the day to TreatOfTheDayMapper.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.InitData;
import com.garvovex.treats.network.model.InitResponse;

public class InitMapper extends Mapper<InitResponse, InitData> {

    /**
     * Package-private rather than private, so code in this package can read or replace it.
     */
    static InitMapper instance;

    public static InitData mapInit(InitResponse initResponse) {
        if (instance == null) {
            instance = new InitMapper();
        }
        return instance.buildInit(initResponse);
    }

    InitData buildInit(InitResponse initResponse) {
        InitData.Builder builder = null;
        // A null response and a response without a payload both give a null result.
        InitResponse.Payload payload = (initResponse == null) ? null : initResponse.getPayload();
        if (payload != null) {
            builder = InitData.newBuilder()
                    .withMessagesVersion(payload.getMessagesVersion())
                    .withFeatureAccess(payload.getFeatureAccess())
                    .withTreatOfTheDay(TreatOfTheDayMapper.mapTreatOfTheDay(payload.getTreatOfTheDayResponse()));
        }
        return (builder == null) ? null : builder.build();
    }
}
