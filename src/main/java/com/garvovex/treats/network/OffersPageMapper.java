/*
 * Builds a TreatPage from a full offers response: the page number given at construction, the
 * has-more flag, every offer mapped to a Treat and an optional question. It then rejects two
 * payload states by throwing, which inside getOffers' map operator reaches subscribers as onError
 * instead of a page.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.TreatPageBuilder;
import com.garvovex.treats.network.errors.NoTreatsException;
import com.garvovex.treats.network.errors.RuralAreaException;
import com.garvovex.treats.network.mapper.OfferMapper;
import com.garvovex.treats.network.model.GetOffersResponse;
import com.garvovex.treats.network.model.OfferResponse;

import rx.functions.Func1;

import static com.garvovex.treats.network.mapper.QuestionMapper.mapQuestion;

class OffersPageMapper implements Func1<GetOffersResponse, TreatPage> {
    final OfferRepository repository;
    final int page;

    OffersPageMapper(OfferRepository repository, int page) {
        this.repository = repository;
        this.page = page;
    }

    @Override
    public TreatPage call(GetOffersResponse response) {
        TreatPageBuilder pageBuilder = TreatPage.newBuilder().withPage(page);
        if (response.getPayload().hasMoreResults()) {
            pageBuilder.markHasMore();
        }
        if (response.getPayload().getOffers() != null) {
            for (OfferResponse offer : response.getPayload().getOffers()) {
                pageBuilder.addTreat(OfferMapper.mapOffer(offer));
            }
        }
        if (response.getPayload().getQuestion() != null) {
            pageBuilder.addQuestion(mapQuestion(response.getPayload().getQuestion()));
        }
        // The page is built before the checks so NoTreatsException can carry it; the rural check
        // comes first, so a rural payload throws RuralAreaException even when it also has no
        // offers in area.
        TreatPage treatPage = pageBuilder.build();
        if (response.getPayload().isFromRuralArea()) {
            throw new RuralAreaException(response);
        }
        if (!response.getPayload().hasOffersInArea()) {
            throw new NoTreatsException(treatPage);
        }
        return treatPage;
    }
}
