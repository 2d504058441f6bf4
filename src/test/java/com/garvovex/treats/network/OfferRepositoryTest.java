/*
 * Tests OfferRepository against a TreatsService built as a java.lang.reflect.Proxy, so no network
 * is used. Each test queues parsed JSON replies per service method with answer(), then calls the
 * repository. The proxy hands out one queued reply per call and records the arguments of the
 * latest call, which the assertions check alongside the mapped result.
 */
package com.garvovex.treats.network;

import com.google.gson.Gson;
import com.garvovex.treats.model.Category;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.OfferStatus;
import com.garvovex.treats.model.Prompt;
import com.garvovex.treats.model.RedeemMechanic;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.model.GetOffersResponse;
import com.garvovex.treats.network.model.StatusOnlyApiResponse;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OfferRepositoryTest {

    /**
     * Replies per service method name, handed out first in first out; calling a method with no
     * queued replies makes get return null and the poll throw.
     */
    final Map<String, Deque<Object>> answers = new HashMap<>();
    final Map<String, Object[]> calls = new HashMap<>();
    final TreatsService service = (TreatsService) Proxy.newProxyInstance(TreatsService.class.getClassLoader(),
            new Class<?>[] {TreatsService.class}, (proxy, method, args) -> {
                // Only the last call's arguments are kept per method name.
                calls.put(method.getName(), args);
                return Observable.just(answers.get(method.getName()).poll());
            });
    final OfferRepository repository = new OfferRepository(new ClientBuilder(), service, null);

    void answer(String method, Class<?> type, String... json) {
        Deque<Object> queue = new ArrayDeque<>();
        for (String each : json) {
            // Single quotes become double quotes so JSON can be written inside Java strings
            // without escapes, which means a value cannot hold an apostrophe.
            queue.add(new Gson().fromJson(each.replace('\'', '"'), type));
        }
        answers.put(method, queue);
    }

    static Throwable errorOf(Observable<?> call) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        // Throws if no error has arrived by the time subscribe returns, since the list of error
        // events is then empty.
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void getOffersMapsOffersStatusLocationAndQuestionIntoThePage() {
        answer("getOffers", GetOffersResponse.class, "{'status':{'saved_count':2},'payload':{"
                + "'offers_more':true,'offers_in_area':true,'offers':[{'id':1,'title':'Coffee',"
                + "'pricing':{'price':'$4','save':'50'},'merchant':{'id':9,'name':'Cafe'},'more_locations':true,"
                + "'status':{'state':'ACTIVATED','redemption_mechanic':'qr-nfc','time_remaining':600,"
                + "'available_count':3,'copy_subtitle':'Use within %s','promo_code':{'code':'X1','type':'QR_CODE'}},"
                + "'location':{'id':5,'address':{'line1':'1 George St','suburb':'Sydney'},"
                + "'geo_position':{'latitude':-33.86,'longitude':151.2},"
                + "'opening_hours':[{'day':'Monday','hours':'7am - 3pm','today':true}]}},"
                + "{'id':2,'status':{'state':'available'}}],"
                + "'question':{'id':4,'type':1,'theme':'eat','responses':[{'value':'no','label':'No'},{'value':'yes','label':'Yes'}]}}}");

        // Taken before the call, so the end time derived from time_remaining 600 must fall between
        // now + 600 and now + 601 seconds.
        long now = System.currentTimeMillis() / 1000;
        TreatPage page = repository.getOffers(StatusFlags.forFilter(FilterType.EATING), 2).toBlocking().single();

        // The proxy saw page 2 and the EATING filter sent as the theme string eat.
        assertArrayEquals(new Object[] {2, "eat"}, calls.get("getOffers"));
        assertEquals(2, page.getPage());
        assertTrue(page.hasMore());
        Treat treat = page.findTreatById(1);
        assertEquals("Cafe", treat.getMerchant().getName());
        assertEquals("50", treat.getDiscountPercentage());
        assertTrue(treat.hasOtherStores());
        OfferStatus status = treat.getStatus();
        assertTrue(status.isActivated());
        assertEquals(RedeemMechanic.QR_NFC, status.getRedeemMechanic());
        assertEquals("X1", status.getRedemptionCode());
        // The %s in copy_subtitle takes the given text, so Use within %s becomes Use within 10
        // min.
        assertEquals("Use within 10 min", status.formatSubtitle("10 min"));
        assertTrue(status.getEndTime() >= now + 600 && status.getEndTime() <= now + 601);
        Venue venue = treat.getVenue();
        assertEquals(-33.86f, venue.getLocation().getLatitude(), 0f);
        // line1 and suburb are joined with a comma and a space.
        assertEquals("1 George St, Sydney", venue.getAddress().getFormattedAddress());
        assertTrue(venue.getOpeningHours().getHoursForDay(Calendar.MONDAY).isToday());
        // Only Monday is listed in opening_hours, so any other day has no entry.
        assertNull(venue.getOpeningHours().getHoursForDay(Calendar.TUESDAY));
        // states match case-sensitively: an unknown state gives no status
        assertNull(page.findTreatById(2).getStatus());
        assertEquals(Category.EAT, page.getQuestions().get(0).getCategory());
        // The yes response is second in the list, which shows the lookup goes by value rather than
        // by position.
        assertEquals("Yes", page.getQuestions().get(0).findYesResponse().getLabel());
    }

    @Test
    public void promptsAndPromptKeysPassOnlyWhenNew() {
        // The four replies, in order: prompt 1 with a positive label and the saved redirect,
        // prompt 1 again with the saved redirect, nothing, then prompt 2 with the list redirect.
        answer("dismissOffer", StatusOnlyApiResponse.class,
                "{'status':{'prompt':{'id':1,'message':'Rate us?','positive_response':{'label':'Sure'}},'redirect_url':'treats://saved'}}",
                "{'status':{'prompt':{'id':1,'message':'Rate us?'},'redirect_url':'treats://saved'}}",
                "{'status':{}}",
                "{'status':{'prompt':{'id':2,'message':'Share?'},'redirect_url':'treats://list'}}");
        List<Prompt> prompts = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        // Subscribed before the four calls so that what is emitted during them is collected.
        repository.observeServerPrompts().subscribe(prompts::add);
        repository.observePromptKeys().subscribe(keys::add);

        for (int i = 0; i < 4; i++) {
            repository.dismissOffer(7).toBlocking().single();
        }

        // The repeat of prompt 1 and the empty status add nothing, so two prompts arrive, and the
        // first kept is the one with the Sure label; the repeated saved redirect likewise passes
        // once.
        assertEquals(2, prompts.size());
        assertEquals("Sure", prompts.get(0).getPositiveLabel());
        assertEquals("Share?", prompts.get(1).getMessage());
        assertEquals(Arrays.asList("treats://saved", "treats://list"), keys);
    }
}
