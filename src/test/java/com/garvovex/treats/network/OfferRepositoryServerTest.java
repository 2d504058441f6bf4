/*
 * Calls each NetworkClient job built by OfferRepository.builder against a local TreatsServer on
 * port 8089, with no Android runtime. One OkHttp interceptor adds Authorization, X-Location and
 * Cookie headers from three fields read on every request. A test changes what is sent by
 * reassigning a field before a call, even after the client is built. Calls block through single,
 * and errorOf turns a failed call into its exception for type and message checks.
 */
package com.garvovex.treats.network;

import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.model.Choice;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.Gender;
import com.garvovex.treats.model.InitData;
import com.garvovex.treats.model.ListType;
import com.garvovex.treats.model.OfferPlacement;
import com.garvovex.treats.model.Preferences;
import com.garvovex.treats.model.Prompt;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.Rating;
import com.garvovex.treats.model.RedeemMechanic;
import com.garvovex.treats.model.Registration;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.UserProfile;
import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.errors.ApiException;
import com.garvovex.treats.network.errors.ErrorResponseException;
import com.garvovex.treats.network.errors.NetworkException;
import com.garvovex.treats.network.errors.NoTreatsException;
import com.garvovex.treats.network.errors.RuralAreaException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.imageio.ImageIO;

import rx.Observable;
import stubs.backend.TreatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each job of the network client through OfferRepository against the back-end stand-in, started
 * where the app's endpoints point. Its pre-registered user 1001 likes eating out, has saved treats
 * 2 and 11 (expired) and has not answered any question.
 */
public class OfferRepositoryServerTest {

    /**
     * Basic credentials for user 1001. Tests set this to null to call as nobody, or to a wrong
     * token.
     */
    String authorization = Credentials.basic("1001", "5f7bb7fab2e7c2cce161ccc357e85141");
    /**
     * "latitude,longitude" sent as X-Location. While null the header is left off.
     */
    String location;
    String cookie;
    NetworkClient client;

    @Before
    public void startServer() throws IOException {
        TreatsServer.start(8089);
        // Each header is added only while its field is non-null, and the fields are read afresh
        // for each request.
        Interceptor headers = chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (authorization != null) request.header("Authorization", authorization);
            if (location != null) request.header("X-Location", location);
            if (cookie != null) request.header("Cookie", cookie);
            return chain.proceed(request.build());
        };
        // Both endpoints point at the same local server under different paths. The header
        // interceptor is given only for the treats calls.
        client = OfferRepository.builder()
                .apiKey("test-key")
                .treatsEndpoint("http://127.0.0.1:8089/treats")
                .foghornEndpoint("http://127.0.0.1:8089/foghorn")
                .treatsInterceptors(Collections.singletonList(headers))
                .build();
    }

    @After
    public void stopServer() {
        TreatsServer.stop();
    }

    static <T> T single(Observable<T> call) {
        // single throws unless the call emits exactly one value, so every call is also checked to
        // answer once.
        return call.toBlocking().single();
    }

    /**
     * A call's error comes out of the blocking single as a RuntimeException and is returned for
     * instanceof and ApiException.messageOf checks. A call that succeeds fails the test instead.
     */
    static Throwable errorOf(Observable<?> call) {
        try {
            single(call);
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("the call did not fail");
    }

    static List<Integer> ids(List<Treat> treats) {
        List<Integer> ids = new ArrayList<>();
        for (Treat treat : treats) {
            ids.add(treat.getId());
        }
        return ids;
    }

    TreatPage page(FilterType filter, int page) {
        // StatusFlags.forFilter turns the filter into the status flags the offers call takes.
        return single(client.getOffers(StatusFlags.forFilter(filter), page));
    }

    @Test
    public void getOffersPagesAChannelWithItsQuestionFirst() {
        TreatPage first = page(FilterType.EATING, 1);
        TreatPage second = page(FilterType.EATING, 2);

        // Eating has 5 treats at 4 a page. Page 1 holds ids 1 to 4 with more to come and question
        // 21. Page 2 holds only id 5, with no more pages and no question.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(first.getTreats()));
        assertTrue(first.hasMore());
        assertEquals(21, first.getQuestions().get(0).getId());
        assertEquals(Arrays.asList(5), ids(second.getTreats()));
        assertFalse(second.hasMore());
        assertFalse(second.hasQuestions());
    }

    @Test
    public void savedOffersSplitIntoAvailableAndUnavailable() {
        TreatCollection saved = single(client.observeSavedOffers());

        // Favourites hold the available saved treat 2. The bag items hold 11, which is expired.
        assertEquals(Arrays.asList(2), ids(saved.getFavourites()));
        assertEquals(Arrays.asList(11), ids(saved.getBagItems()));
        assertTrue(saved.getBagItems().get(0).isExpired());
    }

    @Test
    public void savingAnOfferRaisesTheSavedCount() {
        List<Integer> counts = new ArrayList<>();
        client.observeCount().subscribe(counts::add);

        Treat saved = single(client.saveOffer(1));

        assertTrue(saved.isSaved());
        // The list holds exactly [3]: one count, emitted by the save.
        assertEquals(Arrays.asList(3), counts);
    }

    @Test
    public void dismissedOfferLeavesThePagesAndTheBag() {
        single(client.dismissOffer(2));

        // Dismissing 2 removes it from eating's first page and empties the favourites, where it
        // was the only one.
        assertFalse(ids(page(FilterType.EATING, 1).getTreats()).contains(2));
        assertFalse(single(client.observeSavedOffers()).hasFavourites());
    }

    @Test
    public void redeemingActivatesForTheWindowOrUsesAtOnce() {
        // Seconds, to match the status's end time. Activation should end 600 s from now, allowing
        // 1 s either way.
        long now = System.currentTimeMillis() / 1000;

        Treat activated = single(client.redeemOffer(1, -1, RedeemMechanic.TAP));
        // With the same TAP mechanic, treat 1 is activated with a code while treat 4 is used at
        // once.
        Treat used = single(client.redeemOffer(4, -1, RedeemMechanic.TAP));

        assertTrue(activated.isActivated());
        assertEquals("BC-UPSIZE", activated.getStatus().getRedemptionCode());
        assertTrue(Math.abs(activated.getStatus().getEndTime() - (now + 600)) <= 1);
        assertTrue(used.isRedeemed());
    }

    @Test
    public void qrRedemptionNeedsAVenueOfTheOffer() {
        // Venue 101 is not one of treat 3's venues, so the scan is refused with the server's
        // message. Venue 105 is, and that scan activates the treat.
        Throwable wrongVenue = errorOf(client.redeemOffer(3, 101, RedeemMechanic.QR_NFC));
        Treat scanned = single(client.redeemOffer(3, 105, RedeemMechanic.QR_NFC));

        assertEquals("That doesn't look like one of this treat's stores.", ApiException.messageOf(wrongVenue));
        assertEquals(RedeemMechanic.QR_NFC, scanned.getStatus().getRedeemMechanic());
        assertTrue(scanned.isActivated());
    }

    @Test
    public void answeringAQuestionGivesItsOffersAndTheNextQuestion() {
        Question question = page(FilterType.EATING, 1).getQuestions().get(0);

        // Answering "no" returns that question's offers, 1 to 4, along with the next question, 22.
        TreatPage answered = single(client.answerQuestion(question, "no"));

        assertEquals(Arrays.asList(1, 2, 3, 4), ids(answered.getTreats()));
        assertEquals(22, answered.getQuestions().get(0).getId());
        // eating, now answered no, goes behind shopping in the main list
        assertEquals(6, page(FilterType.ALL, 1).getTreats().get(0).getId());
    }

    @Test
    public void registeringGivesANewUserWhoCanSignIn() {
        // Registration is made without credentials. The returned id and token then sign in the
        // following call, which sees an empty bag.
        authorization = null;
        UserProfile profile = UserProfile.newBuilder().withAge(29).withGender(Gender.MALE)
                .withName("Alex").withEmail("alex@example.com").withCountry("AU").withRegion("VIC")
                .withPreferences(Preferences.newBuilder().withEatRating(Rating.POSITIVE)
                        .withShopRating(Rating.NEGATIVE).withOutRating(Rating.NEUTRAL).build())
                .build();

        Registration registration = single(client.register(profile));
        authorization = Credentials.basic(String.valueOf(registration.getUserId()), registration.getUserToken());

        assertEquals(1002, registration.getUserId());
        assertTrue(registration.getFeatureAccess().get("share_offers"));
        assertEquals(12, registration.getTreatOfTheDay().getTreat().getId());
        assertFalse(single(client.observeSavedOffers()).hasAny());
    }

    @Test
    public void initSessionGivesFeaturesTreatOfTheDayAndMessagesVersion() {
        // The server reports messages version "3", the return_later feature, treat of the day 12
        // and its question 31.
        InitData init = single(client.initSession("AU", "VIC", "receiver", "key"));

        assertEquals("3", init.getMessagesVersion());
        assertTrue(init.getFeatureAccess().get("return_later"));
        assertEquals(12, init.getTreatOfTheDay().getTreat().getId());
        assertEquals(31, init.getTreatOfTheDay().getQuestion().getId());
    }

    @Test
    public void respondingToTheTreatOfTheDaySavesItAndEndsIt() {
        // Answering "yes" saves treat 12 next to 2. The following session start has no treat of
        // the day, and it accepts null receiver and key.
        assertEquals(BagAction.SAVE, single(client.respondToTotd(12, "yes")));

        assertEquals(Arrays.asList(2, 12), ids(single(client.observeSavedOffers()).getFavourites()));
        assertNull(single(client.initSession("AU", "VIC", null, null)).getTreatOfTheDay());
    }

    @Test
    public void offerLocationsComeNearestFirst() {
        // From this position the venues of treat 1 come back ordered 103, 101, 102.
        location = "-37.84,144.99";

        List<Venue> venues = single(client.getOfferLocations(1));

        assertEquals(Arrays.asList(103, 101, 102), Arrays.asList(venues.get(0).getId(), venues.get(1).getId(), venues.get(2).getId()));
        assertEquals("240 Swan Street, Richmond", venues.get(0).getAddress().getFormattedAddress());
    }

    @Test
    public void messagesComeByKey() {
        Map<String, String> messages = single(client.getMessages());

        assertEquals("Treats", messages.get("TITLE_MAIN"));
        assertEquals("Used and expired", messages.get("SAVED_HEADING_UNAVAILABLE"));
    }

    @Test
    public void offerComesByIdAndByShareKey() {
        // The share key resolves to treat 6, with the same share URL as fetching it by id.
        Treat byId = single(client.getOffer(6));
        Treat shared = single(client.getOfferByShareKey("tn-knit"));

        assertEquals(6, shared.getId());
        assertEquals("Laneway Precinct", byId.getSuperMerchant().getName());
        assertTrue(byId.hasOtherStores());
        assertEquals(byId.getShareUrl(), shared.getShareUrl());
    }

    @Test
    public void viewsSharesAndReportsAreRecorded() {
        Treat treat = single(client.getOffer(1));

        // These recording calls only have to succeed. Reporting the unknown treat 99 fails with an
        // error response.
        single(client.viewOffer(treat));
        single(client.viewOffers(OfferPlacement.USER_ACTION, ListType.MAIN_LIST, Arrays.asList(new Choice(1, "save"))));
        single(client.shareOffer(treat, "sms"));
        single(client.reportOffer(1, "Wrong price"));

        assertTrue(errorOf(client.reportOffer(99, "Wrong price")) instanceof ErrorResponseException);
    }

    @Test
    public void ratingAndPromptsComeWithTheStatusUntilAnswered() {
        List<Question> ratings = new ArrayList<>();
        List<Prompt> prompts = new ArrayList<>();
        // Both lists are subscribed before the calls, so they collect what each answer brings.
        client.observeQuestions().subscribe(ratings::add);
        client.observeServerPrompts().subscribe(prompts::add);

        single(client.redeemOffer(1, -1, RedeemMechanic.TAP));
        single(client.answerAppRating("later"));
        // Relies on the redemption having delivered a prompt. After the rating and the prompt are
        // answered, getMessages brings neither again, so each list holds one item.
        single(client.answerPrompt(prompts.get(0).getId(), true));
        single(client.getMessages());

        assertEquals(41, ratings.get(0).getId());
        assertEquals(1, ratings.size());
        assertEquals(1, prompts.size());
    }

    @Test
    public void sessionKeyComesWithEachAnswer() {
        // The Cookie header carries session key abc123, and the key reported from the answer is
        // that same one.
        cookie = "session=abc123";
        List<String> keys = new ArrayList<>();
        client.observeSessionKey().subscribe(keys::add);

        single(client.getMessages());

        assertEquals(Arrays.asList("abc123"), keys);
    }

    @Test
    public void registerForPushGivesTheDeviceId() {
        // The call answers with the device id it registered.
        assertEquals("device-1", single(client.registerForPush(1001, "device-1")));
    }

    @Test
    public void refusedCallsFailWithTheServersMessage() {
        Throwable unknownOffer = errorOf(client.getOffer(99));
        // Swapping the token after the first call changes only the calls made afterwards.
        authorization = Credentials.basic("1001", "wrong");
        Throwable wrongToken = errorOf(client.getMessages());

        assertEquals("No treat with id 99", ApiException.messageOf(unknownOffer));
        assertEquals("Unknown user or wrong token", ApiException.messageOf(wrongToken));
    }

    @Test
    public void servesThePicturesTheTermsAndTheBookingPages() throws IOException {
        // These use plain HttpURLConnection outside the client, so no interceptor headers are
        // sent.
        HttpURLConnection picture = get("/images/offer-1.png");
        HttpURLConnection terms = get("/terms");
        HttpURLConnection booking = get("/bookings/104");

        assertEquals("image/png", picture.getContentType());
        assertNotNull(ImageIO.read(picture.getInputStream()));
        assertEquals("text/html; charset=UTF-8", terms.getContentType());
        // A Scanner delimited by \A reads the whole stream as one token.
        assertTrue(new Scanner(terms.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("Terms of use"));
        assertTrue(new Scanner(booking.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("Book at Little Dumpling House"));
        // An unknown picture and a venue without a booking page both answer 404.
        assertEquals(404, get("/images/offer-99.png").getResponseCode());
        assertEquals(404, get("/bookings/101").getResponseCode());
    }

    static HttpURLConnection get(String path) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
    }

    @Test
    public void unreachableServerGivesNetworkException() {
        // With the server stopped the connection fails, and the client reports that as
        // NetworkException.
        TreatsServer.stop();

        assertTrue(errorOf(client.getMessages()) instanceof NetworkException);
    }

    @Test
    public void ruralAreaAndAreaWithoutOffersFailTheirOwnWay() {
        location = "-25.8,139.2";
        // This rural point fails with RuralAreaException. At (0, 0) the call fails with
        // NoTreatsException carrying a page with no treats.
        Throwable rural = errorOf(client.getOffers(StatusFlags.forFilter(FilterType.ALL), 1));
        location = "0,0";
        Throwable empty = errorOf(client.getOffers(StatusFlags.forFilter(FilterType.ALL), 1));

        assertTrue(rural instanceof RuralAreaException);
        assertTrue(empty instanceof NoTreatsException);
        assertFalse(((NoTreatsException) empty).getPage().hasTreats());
    }
}
