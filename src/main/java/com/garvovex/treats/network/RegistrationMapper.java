/*
 * Copies user ID, user token and feature access from the registration payload into a Registration,
 * converting the treat of the day with TreatOfTheDayMapper; register applies it after
 * extractPayload.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.Registration;
import com.garvovex.treats.network.mapper.TreatOfTheDayMapper;
import com.garvovex.treats.network.model.RegistrationResponse;

import rx.functions.Func1;

class RegistrationMapper implements Func1<RegistrationResponse.Payload, Registration> {
    final OfferRepository repository;

    RegistrationMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Registration call(RegistrationResponse.Payload payload) {
        // Registration here is the model type imported from com.garvovex.treats.model, matching
        // the fully qualified return type of OfferRepository.register.
        return Registration.builder()
                .userId(payload.getUserId())
                .userToken(payload.getUserToken())
                .featureAccess(payload.getFeatureAccess())
                .treatOfTheDay(TreatOfTheDayMapper.mapTreatOfTheDay(payload.getTreatOfTheDayResponse()))
                .build();
    }
}
