/*
 * Sits between the repository and the Retrofit service: each call method forwards its arguments
 * unchanged and wraps the returned Observable with doOnNext, so StatusPublisher sees each answer
 * before the subscriber does. Publishing therefore happens per emission to a subscriber, not when
 * the method is called. An unsubscribed call publishes nothing, and neither does a failed call,
 * which emits an error instead of a value. The five PublishSubjects are shared by all calls and
 * keep no history, so an observer gets only the statuses that arrive after it subscribes.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.model.AnswerQuestionResponse;
import com.garvovex.treats.network.model.ApiResponse;
import com.garvovex.treats.network.model.GetMessagesResponse;
import com.garvovex.treats.network.model.GetOfferLocationsResponse;
import com.garvovex.treats.network.model.GetOfferResponse;
import com.garvovex.treats.network.model.GetOffersResponse;
import com.garvovex.treats.network.model.GetSavedOffersResponse;
import com.garvovex.treats.network.model.InitResponse;
import com.garvovex.treats.network.model.QuestionResponse;
import com.garvovex.treats.network.model.RedeemOfferResponse;
import com.garvovex.treats.network.model.RegistrationResponse;
import com.garvovex.treats.network.model.RespondToTotdResponse;
import com.garvovex.treats.network.model.SaveOfferResponse;
import com.garvovex.treats.network.model.ServerPromptResponse;
import com.garvovex.treats.network.model.StatusOnlyApiResponse;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Passes each call on to the Treats service and publishes the status of every answer but a view's
 * on the streams: saved_count on count, message on sessionKey, appstore_rating on questions,
 * redirect_url on promptKeys and prompt on serverPrompts. Absent values are published as null.
 */
class TreatsServiceWrapper {
    /**
     * Set once by the constructor; every call method goes through it.
     */
    final TreatsService service;
    /**
     * Subjects are written only by StatusPublisher and read through the asObservable views below.
     */
    final PublishSubject<Integer> count = PublishSubject.create();
    final PublishSubject<String> sessionKey = PublishSubject.create();
    final PublishSubject<QuestionResponse> questions = PublishSubject.create();
    final PublishSubject<String> promptKeys = PublishSubject.create();
    final PublishSubject<ServerPromptResponse> serverPrompts = PublishSubject.create();
    /**
     * Created with this during field initialization; StatusPublisher only stores the reference, so
     * touching the subjects waits until an answer arrives.
     */
    final StatusPublisher statusPublisher = new StatusPublisher(this);

    TreatsServiceWrapper(TreatsService service) {
        this.service = service;
    }

    /**
     * asObservable hides the subject, so callers can subscribe but cannot push values of their
     * own.
     */
    Observable<Integer> count() {
        return count.asObservable();
    }

    Observable<String> sessionKey() {
        return sessionKey.asObservable();
    }

    Observable<QuestionResponse> questions() {
        return questions.asObservable();
    }

    Observable<String> promptKeys() {
        return promptKeys.asObservable();
    }

    Observable<ServerPromptResponse> serverPrompts() {
        return serverPrompts.asObservable();
    }

    <T extends ApiResponse<?>> Observable<T> publishStatus(Observable<T> call) {
        // The bound T extends ApiResponse<?> lets a StatusPublisher, an Action1 of ApiResponse<?>,
        // serve as doOnNext's Action1 of a supertype of T for every response type. The answer
        // itself passes through unchanged.
        return call.doOnNext(statusPublisher);
    }

    Observable<InitResponse> init(String timezone, String location, String receiverId, String receiverKey) {
        return publishStatus(service.init(timezone, location, receiverId, receiverKey));
    }

    Observable<RegistrationResponse> register(int age, String gender, String name, String email,
                                              String answer1, String answer2, String answer3,
                                              String timezone, String location, String accessToken,
                                              String matId, String phone) {
        return publishStatus(service.register(age, gender, name, email, answer1, answer2, answer3,
                timezone, location, accessToken, matId, phone));
    }

    Observable<GetOffersResponse> getOffers(int page, String channel) {
        return publishStatus(service.getOffers(page, channel));
    }

    Observable<GetSavedOffersResponse> getSavedOffers() {
        return publishStatus(service.getSavedOffers());
    }

    Observable<GetOfferResponse> getOffer(int offerId) {
        return publishStatus(service.getOffer(offerId));
    }

    Observable<GetOfferResponse> getOfferByShareKey(String shareKey) {
        return publishStatus(service.getOfferByShareKey(shareKey));
    }

    Observable<SaveOfferResponse> saveOffer(int offerId, String note) {
        return publishStatus(service.saveOffer(offerId, note));
    }

    Observable<RedeemOfferResponse> redeemOffer(int offerId, int venueId, String mechanic) {
        return publishStatus(service.redeemOffer(offerId, venueId, mechanic));
    }

    Observable<AnswerQuestionResponse> answerQuestion(int questionId, int questionType, String answer) {
        return publishStatus(service.answerQuestion(questionId, questionType, answer));
    }

    Observable<RespondToTotdResponse> respondToTotd(int offerId, String action) {
        return publishStatus(service.respondToTotd(offerId, action));
    }

    Observable<GetOfferLocationsResponse> getOfferLocations(int offerId) {
        return publishStatus(service.getOfferLocations(offerId));
    }

    Observable<GetMessagesResponse> getMessages() {
        return publishStatus(service.getMessages());
    }

    /**
     * A view's answer is not published: views go with every row the list binds, as the list's
     * saves and dismissals do, and the saved_count of one answered out of turn would undo theirs.
     */
    Observable<StatusOnlyApiResponse> viewOffer(int offerId, String action, int venueId) {
        return service.viewOffer(offerId, action, venueId);
    }

    Observable<StatusOnlyApiResponse> viewOffers(String choices, String listType, String placement) {
        return publishStatus(service.viewOffers(choices, listType, placement));
    }

    Observable<StatusOnlyApiResponse> answerAppRating(String answer) {
        return publishStatus(service.answerAppRating(answer));
    }

    Observable<StatusOnlyApiResponse> shareOffer(int offerId, String channel) {
        return publishStatus(service.shareOffer(offerId, channel));
    }

    Observable<StatusOnlyApiResponse> reportOffer(int offerId, String reason) {
        return publishStatus(service.reportOffer(offerId, reason));
    }

    Observable<StatusOnlyApiResponse> dismissOffer(int offerId) {
        // Callers pass only the offer id; the 1 is filled in here.
        return publishStatus(service.dismissOffer(offerId, 1));
    }

    /**
     * A null response drops the field from the form.
     */
    Observable<StatusOnlyApiResponse> answerPrompt(int messageId, Integer response) {
        return publishStatus(service.answerPrompt(messageId, response));
    }
}

/**
 * Publishes the parts of an answer's status on the wrapper's streams; an answer without a status
 * publishes nothing.
 */
final class StatusPublisher implements Action1<ApiResponse<?>> {
    /**
     * Only the subjects of this wrapper are used.
     */
    final TreatsServiceWrapper wrapper;

    StatusPublisher(TreatsServiceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Runs inside doOnNext, so an exception thrown here reaches the caller's subscriber as an
     * error in place of the answer.
     */
    @Override
    public void call(ApiResponse<?> response) {
        // Status is an inner class of ApiResponse, hence the qualified ApiResponse<?>.Status type.
        ApiResponse<?>.Status status = response.getStatus();
        // An envelope without a status publishes nothing. With one, all five subjects fire in this
        // order, synchronously on the thread delivering the answer: e.g. if getSavedCount returns
        // 3 and getPrompt null, count emits 3 and serverPrompts emits null.
        if (status != null) {
            wrapper.count.onNext(status.getSavedCount());
            wrapper.sessionKey.onNext(status.getMessage());
            wrapper.questions.onNext(status.getAppStoreRatingPrompt());
            wrapper.promptKeys.onNext(status.getRedirectUrl());
            wrapper.serverPrompts.onNext(status.getPrompt());
        }
    }
}
