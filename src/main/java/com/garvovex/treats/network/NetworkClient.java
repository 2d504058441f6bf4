package com.garvovex.treats.network;

import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.model.Choice;
import com.garvovex.treats.model.InitData;
import com.garvovex.treats.model.ListType;
import com.garvovex.treats.model.OfferPlacement;
import com.garvovex.treats.model.Prompt;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.RedeemMechanic;
import com.garvovex.treats.model.Registration;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.UserProfile;
import com.garvovex.treats.model.Venue;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The calls of the Treats back end and of the push registry, as streams of model objects. The
 * observe streams carry what the server reports in the status of every answer.
 */
public interface NetworkClient {

    /** Number of saved offers, on each change */
    Observable<Integer> observeCount();

    /** The status message of each answer that carries one */
    Observable<String> observeSessionKey();

    /** Questions (the app store rating) the server asks along with its answers */
    Observable<Question> observeQuestions();

    Observable<TreatCollection> observeSavedOffers();

    /** The redirect urls the server sends, each new one once */
    Observable<String> observePromptKeys();

    /** Prompts the server sends, skipping a repeat of the last message */
    Observable<Prompt> observeServerPrompts();

    /** Record that the user looked at the offer */
    Observable<Void> viewOffer(Treat offer);

    /**
     * Redeem the offer at one venue, by tap or by scanning the venue's QR/NFC code.
     */
    Observable<Treat> redeemOffer(int offerId, int venueId, RedeemMechanic redeem);

    /** Answer the question; gives the offers and the next question that follow from it */
    Observable<TreatPage> answerQuestion(Question question, String answer);

    /**
     * Register the user; gives the credentials with the start-up data.
     */
    Observable<Registration> register(UserProfile user);

    /** One page (from 1) of the offers of a channel; fails with RuralAreaException or NoTreatsException */
    Observable<TreatPage> getOffers(StatusFlags channel, int page);

    /** Record what the user did with the offers of a list */
    Observable<Void> viewOffers(OfferPlacement placement, ListType type, List<Choice> choices);

    Observable<Void> answerAppRating(String answer);

    Observable<Void> shareOffer(Treat treat, String channel);

    /** The offer a shared link points to */
    Observable<Treat> getOfferByShareKey(String shareKey);

    Observable<InitData> initSession(String country, String region, String receiverId, String receiverKey);

    /** Register the device for push messages; gives the device id */
    Observable<String> registerForPush(int userId, String deviceId);

    /**
     * Report the offer, with the user's reason.
     */
    Observable<Void> reportOffer(int offerId, String reason);

    /** The server's message texts by key */
    Observable<Map<String, String>> getMessages();

    /** Answer the treat of the day; gives what the app does with it */
    Observable<BagAction> respondToTotd(int offerId, String action);

    Observable<Treat> saveOffer(int offerId);

    Observable<Treat> getOffer(int offerId);

    /**
     * Dismiss the offer for the user.
     */
    Observable<Void> dismissOffer(int offerId);

    /** The venues where the offer can be used; an empty list when there are none */
    Observable<List<Venue>> getOfferLocations(int offerId);

    Observable<Void> answerPrompt(int messageId, boolean choice);
}
