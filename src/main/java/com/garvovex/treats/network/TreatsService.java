/*
 * Declares the Treats endpoints for Retrofit, which generates the implementation. @Path values are
 * put into the URL, @Query values onto its query string, and @Field values into the form body of
 * the @FormUrlEncoded posts. Each method returns an rx Observable of the parsed envelope instead
 * of blocking. Primitive int parameters cannot be null, so they are always sent, 0 included; only
 * String and Integer parameters can be null and so omitted.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.model.AnswerQuestionResponse;
import com.garvovex.treats.network.model.GetMessagesResponse;
import com.garvovex.treats.network.model.GetOfferLocationsResponse;
import com.garvovex.treats.network.model.GetOfferResponse;
import com.garvovex.treats.network.model.GetOffersResponse;
import com.garvovex.treats.network.model.GetSavedOffersResponse;
import com.garvovex.treats.network.model.InitResponse;
import com.garvovex.treats.network.model.RedeemOfferResponse;
import com.garvovex.treats.network.model.RegistrationResponse;
import com.garvovex.treats.network.model.RespondToTotdResponse;
import com.garvovex.treats.network.model.SaveOfferResponse;
import com.garvovex.treats.network.model.StatusOnlyApiResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * The Treats back end. Every answer is the status and payload envelope; a null field or query is
 * left out of the request.
 */
interface TreatsService {

    /**
     * Every field is a String, so each one may be omitted.
     */
    @FormUrlEncoded
    @POST("/init")
    Observable<InitResponse> init(@Field("timezone") String timezone,
                                  @Field("location") String location,
                                  @Field("receiver_id") String receiverId,
                                  @Field("receiver_key") String receiverKey);

    /**
     * age is an int and so is always sent; every other field is a String and drops out when null.
     */
    @FormUrlEncoded
    @POST("/register")
    Observable<RegistrationResponse> register(@Field("age") int age,
                                              @Field("gender") String gender,
                                              @Field("name") String name,
                                              @Field("email") String email,
                                              @Field("answer1") String answer1,
                                              @Field("answer2") String answer2,
                                              @Field("answer3") String answer3,
                                              @Field("timezone") String timezone,
                                              @Field("location") String location,
                                              @Field("access_token") String accessToken,
                                              @Field("mat_id") String matId,
                                              @Field("phone") String phone);

    /**
     * page is always sent; channel is left off the query when null.
     */
    @GET("/offers")
    Observable<GetOffersResponse> getOffers(@Query("page") int page, @Query("channel") String channel);

    @GET("/offers/saved")
    Observable<GetSavedOffersResponse> getSavedOffers();

    /**
     * The id fills the {id} segment, e.g. 42 gives /offers/42.
     */
    @GET("/offers/{id}")
    Observable<GetOfferResponse> getOffer(@Path("id") int offerId);

    /**
     * Shares the response type of getOffer, so one mapper can turn either answer into a Treat.
     */
    @GET("/offers/shared/{key}")
    Observable<GetOfferResponse> getOfferByShareKey(@Path("key") String shareKey);

    /**
     * note is the only form field and may be null.
     */
    @FormUrlEncoded
    @POST("/offers/{id}/save")
    Observable<SaveOfferResponse> saveOffer(@Path("id") int offerId, @Field("note") String note);

    /**
     * venue_id is an int and always sent; mechanic is a String and is omitted when null.
     */
    @FormUrlEncoded
    @POST("/offers/{id}/redeem")
    Observable<RedeemOfferResponse> redeemOffer(@Path("id") int offerId,
                                                @Field("venue_id") int venueId,
                                                @Field("mechanic") String mechanic);

    /**
     * The question id goes in the path while its type travels in the form.
     */
    @FormUrlEncoded
    @POST("/questions/{id}/answer")
    Observable<AnswerQuestionResponse> answerQuestion(@Path("id") int questionId,
                                                      @Field("type") int questionType,
                                                      @Field("answer") String answer);

    @FormUrlEncoded
    @POST("/offers/{id}/totd")
    Observable<RespondToTotdResponse> respondToTotd(@Path("id") int offerId, @Field("action") String action);

    @GET("/offers/{id}/locations")
    Observable<GetOfferLocationsResponse> getOfferLocations(@Path("id") int offerId);

    @GET("/messages")
    Observable<GetMessagesResponse> getMessages();

    /**
     * The path id and venue_id are ints and always sent; only action can be omitted.
     */
    @FormUrlEncoded
    @POST("/offers/{id}/view")
    Observable<StatusOnlyApiResponse> viewOffer(@Path("id") int offerId,
                                                @Field("action") String action,
                                                @Field("venue_id") int venueId);

    /**
     * All three fields are plain Strings; how the choices list becomes one String is up to the
     * caller.
     */
    @FormUrlEncoded
    @POST("/offers/views")
    Observable<StatusOnlyApiResponse> viewOffers(@Field("choices") String choices,
                                                 @Field("list_type") String listType,
                                                 @Field("placement") String placement);

    @FormUrlEncoded
    @POST("/rating")
    Observable<StatusOnlyApiResponse> answerAppRating(@Field("answer") String answer);

    @FormUrlEncoded
    @POST("/offers/{id}/share")
    Observable<StatusOnlyApiResponse> shareOffer(@Path("id") int offerId, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/offers/{id}/report")
    Observable<StatusOnlyApiResponse> reportOffer(@Path("id") int offerId, @Field("reason") String reason);

    /** A form needs a field, so dismiss is always sent as 1 */
    @FormUrlEncoded
    @POST("/offers/{id}/dismiss")
    Observable<StatusOnlyApiResponse> dismissOffer(@Path("id") int offerId, @Field("dismiss") int dismiss);

    /**
     * response is boxed, so a null Integer drops the field while 0 is still sent.
     */
    @FormUrlEncoded
    @POST("/prompts/{id}/answer")
    Observable<StatusOnlyApiResponse> answerPrompt(@Path("id") int messageId, @Field("response") Integer response);
}
