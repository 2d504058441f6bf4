/*
 * Implements NetworkClient over two Retrofit services that run on separate OkHttp clients: the
 * treats API, reached through TreatsServiceWrapper, and the Foghorn push service. Each method
 * calls one endpoint and shapes the reply with Rx operators, usually extractPayload followed by
 * one of this package's small Func1 mappers, which are handed this repository. The two prompt
 * streams share mutable state on this object: their filters compare against lastPromptKey and
 * lastPrompt, and a side-effect step stores each value that passes, so the most recent key or
 * message is not emitted again by later subscriptions either.
 */
package com.garvovex.treats.network;

import com.squareup.okhttp.OkHttpClient;
import com.garvovex.treats.model.Choice;
import com.garvovex.treats.model.InitData;
import com.garvovex.treats.model.ListType;
import com.garvovex.treats.model.OfferPlacement;
import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.model.Prompt;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.RedeemMechanic;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.UserProfile;
import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.mapper.BooleanMapper;
import com.garvovex.treats.network.model.AnswerQuestionResponse;
import com.garvovex.treats.network.model.GetMessagesResponse;
import com.garvovex.treats.network.model.GetOfferLocationsResponse;
import com.garvovex.treats.network.model.GetOfferResponse;
import com.garvovex.treats.network.model.GetSavedOffersResponse;
import com.garvovex.treats.network.model.LocationResponse;
import com.garvovex.treats.network.model.RedeemOfferResponse;
import com.garvovex.treats.network.model.RegistrationResponse;
import com.garvovex.treats.network.model.RespondToTotdResponse;
import com.garvovex.treats.network.model.SaveOfferResponse;
import com.garvovex.treats.network.model.ServerPromptResponse;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit.RestAdapter.Builder;
import retrofit.client.OkClient;

import rx.Observable;

import static com.garvovex.treats.network.functions.ResponseFunctions.extractPayload;
import static com.garvovex.treats.network.functions.ResponseFunctions.flattenList;
import static com.garvovex.treats.network.functions.ResponseFunctions.notNull;
import static com.garvovex.treats.network.functions.ResponseFunctions.toVoid;
import static com.garvovex.treats.network.mapper.AnswerMapper.mapAnswer;
import static com.garvovex.treats.network.mapper.ChoicesJsonMapper.mapChoices;
import static com.garvovex.treats.network.mapper.GenderMapper.mapGender;
import static com.garvovex.treats.network.mapper.ListTypeMapper.mapListType;
import static com.garvovex.treats.network.mapper.OfferChannelMapper.mapChannel;
import static com.garvovex.treats.network.mapper.RedeemMechanicMapper.mapRedeemMechanic;
import static com.garvovex.treats.network.mapper.RefreshTriggerMapper.mapRefreshTrigger;
import static java.lang.String.format;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static retrofit.RestAdapter.LogLevel.FULL;
import static retrofit.RestAdapter.LogLevel.NONE;

public class OfferRepository implements NetworkClient {
    /**
     * Ten seconds as 10000 ms, used by newHttpClient for the read, write and connect timeouts of
     * both clients.
     */
    private static final long timeoutMillis = SECONDS.toMillis(10);

    final String appKey;
    final TreatsServiceWrapper treatsApi;
    final FoghornService foghornService;
    /**
     * Last server prompt passed on by observeServerPrompts; PromptStorer writes it and
     * NewPromptFilter reads its message. While null, any non-null message passes.
     */
    ServerPromptResponse lastPrompt;
    /**
     * Last key emitted by observePromptKeys; PromptKeySetter writes it and NewPromptKeyFilter
     * reads it. While null, any non-null key passes.
     */
    String lastPromptKey;

    /**
     * Builds both services from the builder's endpoints, interceptors and logging flag, then
     * delegates to the constructor that takes ready services.
     */
    OfferRepository(ClientBuilder builder) {
        this(builder, createTreatsService(builder), createFoghornService(builder));
    }

    /**
     * Accepts ready-made services instead of building them; only the treats service is wrapped, in
     * TreatsServiceWrapper, through which every treats call below goes.
     */
    OfferRepository(ClientBuilder builder, TreatsService treatsService, FoghornService foghornService){
        this.appKey = builder.apiKey;
        this.treatsApi = new TreatsServiceWrapper(treatsService);
        this.foghornService = foghornService;
    }

    /**
     * Joins country and region with a hyphen, so "US" and "CA" give "US-CA"; returns null if
     * either part is null.
     */
    static String joinLocation(String country, String region) {
        return (country == null || region == null) ? null : format("%s-%s", country, region);
    }

    public static ClientBuilder builder() {
        return new ClientBuilder();
    }

    /**
     * Called once per service, so the treats and Foghorn clients have separate interceptor lists
     * and adding to one never affects the other.
     */
    static OkHttpClient newHttpClient() {
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setReadTimeout(timeoutMillis, MILLISECONDS);
        httpClient.setWriteTimeout(timeoutMillis, MILLISECONDS);
        httpClient.setConnectTimeout(timeoutMillis, MILLISECONDS);
        return httpClient;
    }

    /**
     * The builder's treats interceptors are added before ApiKeyInterceptor, so they come first in
     * the network interceptor chain; with a null apiKey no key interceptor is added. Errors go
     * through TreatsErrorHandler, and logging is FULL only when debugLogging is set.
     */
    static TreatsService createTreatsService(ClientBuilder config) {
        OkHttpClient httpClient = newHttpClient();
        if (config.treatsInterceptors != null)
            httpClient.networkInterceptors().addAll(config.treatsInterceptors);
        if (config.apiKey != null)
            httpClient.networkInterceptors().add(new ApiKeyInterceptor(config.apiKey));
        return (new Builder())
                .setEndpoint(config.treatsEndpoint)
                .setErrorHandler(new TreatsErrorHandler())
                .setClient(new OkClient(httpClient))
                .setLogLevel(config.debugLogging ? FULL : NONE)
                .build().create(TreatsService.class);
    }

    /**
     * Mirrors createTreatsService without ApiKeyInterceptor or TreatsErrorHandler, so Foghorn
     * requests get no API key from this code and errors use Retrofit's default handler.
     */
    static FoghornService createFoghornService(ClientBuilder config) {
        OkHttpClient httpClient = newHttpClient();
        if (config.foghornInterceptors != null)
            httpClient.networkInterceptors().addAll(config.foghornInterceptors);
        return (new Builder())
                .setEndpoint(config.foghornEndpoint)
                .setClient(new OkClient(httpClient))
                .setLogLevel(config.debugLogging ? FULL : NONE)
                .build().create(FoghornService.class);
    }

    @Override
    public Observable<Integer> observeCount() {
        return treatsApi.count()
                .distinctUntilChanged();
    }

    @Override
    public Observable<String> observeSessionKey() {
        return treatsApi.sessionKey()
                .filter(notNull());
    }

    @Override
    public Observable<Question> observeQuestions() {
        return treatsApi.questions()
                .filter(notNull())
                .map(new QuestionMapper(this));
    }

    @Override
    public Observable<TreatCollection> observeSavedOffers() {
        return treatsApi.getSavedOffers()
                .map(extractPayload(GetSavedOffersResponse.class))
                .map(new SavedOffersMapper(this));
    }

    @Override
    public Observable<String> observePromptKeys() {
        return treatsApi.promptKeys()
                .filter(new NewPromptKeyFilter(this))
                .distinctUntilChanged()
                .doOnNext(new PromptKeySetter(this));
    }

    @Override
    public Observable<Prompt> observeServerPrompts() {
        return treatsApi.serverPrompts()
                // skip empty prompts and those repeating the last stored message
                .filter(notNull())
                .filter(new NewPromptFilter(this))
                .doOnNext(new PromptStorer(this))
                .map(new ServerPromptMapper(this));
    }

    @Override
    public Observable<Void> viewOffer(Treat offer) {
        return treatsApi.viewOffer(offer.getId(), "view", offer.getVenue() == null ? -1 : offer.getVenue().getId())
                .map(toVoid());
    }

    @Override
    public Observable<Treat> redeemOffer(int offerId, int venueId, RedeemMechanic redeem) {
        return treatsApi.redeemOffer(offerId, venueId, mapRedeemMechanic(redeem))
                .map(extractPayload(RedeemOfferResponse.class))
                .map(new RedeemOfferMapper(this));
    }

    @Override
    public Observable<TreatPage> answerQuestion(Question question, String answer) {
        return treatsApi.answerQuestion(question.getId(), question.getType(), answer)
                .map(extractPayload(AnswerQuestionResponse.class))
                .map(new AnswerQuestionMapper(this));
    }

    @Override
    public Observable<com.garvovex.treats.model.Registration> register(UserProfile user) {
        return treatsApi.register(
                user.getAge(),
                mapGender(user.getGender()),
                user.getName(),
                user.getEmail(),
                user.getPreferences() == null ? null : mapAnswer(user.getPreferences().getEatRating()),
                user.getPreferences() == null ? null : mapAnswer(user.getPreferences().getShopRating()),
                user.getPreferences() == null ? null : mapAnswer(user.getPreferences().getOutRating()),
                user.getTimezone(),
                joinLocation(user.getCountry(), user.getRegion()),
                user.getAccessToken(),
                user.getMatId(),
                user.getPhone())
                .map(extractPayload(RegistrationResponse.class))
                .map(new RegistrationMapper(this));
    }

    @Override
    public Observable<TreatPage> getOffers(StatusFlags channel, int page) {
        return treatsApi.getOffers(page, mapChannel(channel))
                .map(new OffersPageMapper(this, page));
    }

    @Override
    public Observable<Void> viewOffers(OfferPlacement placement, ListType type, List<Choice> choices) {
        return treatsApi.viewOffers(mapChoices(choices), mapListType(type), mapRefreshTrigger(placement))
                .map(toVoid());
    }

    @Override
    public Observable<Void> answerAppRating(String answer) {
        return treatsApi.answerAppRating(answer)
                .map(toVoid());
    }

    @Override
    public Observable<Void> shareOffer(Treat treat, String channel) {
        return treatsApi.shareOffer(treat.getId(), channel)
                .map(toVoid());
    }

    @Override
    public Observable<Treat> getOfferByShareKey(String shareKey) {
        return treatsApi.getOfferByShareKey(shareKey)
                .map(extractPayload(GetOfferResponse.class))
                .map(new GetOfferMapper(this));
    }

    @Override
    public Observable<InitData> initSession(String country, String region, String receiverId, String receiverKey) {
        String timeZone = TimeZone.getDefault().getID();
        String deviceLocation = joinLocation(country, region);
        return treatsApi.init(timeZone, deviceLocation, receiverId, receiverKey)
                .map(new InitMapper(this));
    }

    @Override
    public Observable<String> registerForPush(int userId, String deviceId) {
        return foghornService.register(String.valueOf(userId), deviceId, "android")
                .map(new ConstantKeyMapper(this, deviceId));
    }

    @Override
    public Observable<Void> reportOffer(int offerId, String reason) {
        return treatsApi.reportOffer(offerId, reason)
                .map(toVoid());
    }

    @Override
    public Observable<Map<String, String>> getMessages() {
        return treatsApi.getMessages()
                .map(extractPayload(GetMessagesResponse.class))
                .map(new MessagesMapper(this));
    }

    @Override
    public Observable<BagAction> respondToTotd(int offerId, String action) {
        return treatsApi.respondToTotd(offerId, action)
                .map(extractPayload(RespondToTotdResponse.class))
                .map(new TotdActionMapper(this));
    }

    @Override
    public Observable<Treat> saveOffer(int offerId) {
        return treatsApi.saveOffer(offerId, "")
                .map(extractPayload(SaveOfferResponse.class))
                .map(new SaveOfferMapper(this));
    }

    @Override
    public Observable<Treat> getOffer(int offerId) {
        return treatsApi.getOffer(offerId)
                .map(extractPayload(GetOfferResponse.class))
                .map(new GetOfferMapper(this));
    }

    @Override
    public Observable<Void> dismissOffer(int offerId) {
        return treatsApi.dismissOffer(offerId)
                .map(toVoid());
    }

    @Override
    public Observable<List<Venue>> getOfferLocations(int offerId) {
        return treatsApi.getOfferLocations(offerId)
                .map(extractPayload(GetOfferLocationsResponse.class))
                .map(new OfferLocationsMapper(this))
                .filter(notNull())
                .flatMap(flattenList(LocationResponse.class))
                .map(new LocationMapper(this))
                .toList();
    }

    @Override
    public Observable<Void> answerPrompt(int messageId, boolean choice) {
        return treatsApi.answerPrompt(messageId, BooleanMapper.mapBoolean(choice))
                .map(toVoid());
    }
}
