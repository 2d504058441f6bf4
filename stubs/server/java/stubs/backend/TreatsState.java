/*
 * Stand-in for the app's back end (the Treats API and the Foghorn push registry), used for tests
 * and local runs. This file holds the server's state, loaded from treats-data.json and kept in
 * memory, and does the work of each call; TreatsServer carries the calls over HTTP.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class TreatsState {

    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final String[] CHANNELS = {"eat", "shop", "out"};

    /** A refused call: HTTP status and the reason for status.message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int id;
        String token;
        final Map<String, String> profile = new HashMap<>();
        /** Channel (eat, shop, out) to the user's answer: yes, no or sometimes. */
        final Map<String, String> preferences = new HashMap<>();
        /** Saved offer ids, in the order saved, with the note sent along. */
        final Map<Integer, String> saved = new LinkedHashMap<>();
        final Set<Integer> dismissed = new HashSet<>();
        /** Offer id to the time (ms) its last redemption started. */
        final Map<Integer, Long> redeemedAt = new HashMap<>();
        final Map<Integer, String> answers = new HashMap<>();
        final Map<Integer, Integer> promptAnswers = new HashMap<>();
        String ratingAnswer;
        boolean totdAnswered;
    }

    final JsonObject data;
    final Map<Integer, JsonObject> offers = new LinkedHashMap<>();
    final Map<Integer, JsonObject> merchants = new HashMap<>();
    final Map<Integer, JsonObject> venues = new HashMap<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> prompts = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** Remaining count of limited offers, counted down by each redemption. */
    final Map<Integer, Integer> availableCounts = new HashMap<>();
    final Map<Integer, Integer> views = new HashMap<>();
    final Map<Integer, List<String>> shares = new HashMap<>();
    final Map<Integer, List<String>> reports = new HashMap<>();
    /** Foghorn registrations: device id to user id. */
    final Map<String, String> devices = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    final ZoneId zone;
    final int pageSize;

    TreatsState(JsonObject data) {
        this.data = data;
        zone = ZoneId.of(data.get("time_zone").getAsString());
        pageSize = data.get("page_size").getAsInt();
        for (JsonElement element : data.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            offers.put(offer.get("id").getAsInt(), offer);
            if (has(offer, "available_count")) {
                availableCounts.put(offer.get("id").getAsInt(), offer.get("available_count").getAsInt());
            }
        }
        index(data.getAsJsonArray("merchants"), merchants);
        index(data.getAsJsonArray("venues"), venues);
        index(data.getAsJsonArray("questions"), questions);
        index(data.getAsJsonArray("prompts"), prompts);
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject given = element.getAsJsonObject();
            User user = new User();
            user.id = given.get("id").getAsInt();
            user.token = given.get("token").getAsString();
            for (Map.Entry<String, JsonElement> entry : given.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    user.profile.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            for (Map.Entry<String, JsonElement> entry : given.getAsJsonObject("answers").entrySet()) {
                user.preferences.put(entry.getKey(), entry.getValue().getAsString());
            }
            for (JsonElement id : given.getAsJsonArray("saved")) {
                user.saved.put(id.getAsInt(), "");
            }
            users.put(user.id, user);
        }
    }

    static TreatsState load(java.io.Reader reader) {
        return new TreatsState(new JsonParser().parse(reader).getAsJsonObject());
    }

    static void index(JsonArray items, Map<Integer, JsonObject> into) {
        for (JsonElement element : items) {
            into.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
    }

    static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    static boolean flag(JsonObject object, String key) {
        return has(object, key) && object.get(key).getAsBoolean();
    }

    // ---- users

    User authenticate(int userId, String token) {
        User user = users.get(userId);
        if (user == null || !user.token.equals(token)) {
            throw new Refusal(401, "Unknown user or wrong token");
        }
        return user;
    }

    static User required(User user) {
        if (user == null) {
            throw new Refusal(401, "Sign in first: this call needs a registered user");
        }
        return user;
    }

    JsonObject register(Map<String, String> form) {
        User user = new User();
        user.id = users.isEmpty() ? 1 : 1 + java.util.Collections.max(users.keySet());
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.token = token.toString();
        String age = form.get("age");
        if (age != null) {
            try {
                Integer.parseInt(age);
            } catch (NumberFormatException e) {
                throw new Refusal(400, "Age must be a number");
            }
        }
        user.profile.putAll(form);
        String[] answers = {form.get("answer1"), form.get("answer2"), form.get("answer3")};
        for (int i = 0; i < CHANNELS.length; i++) {
            if (answers[i] != null) {
                user.preferences.put(CHANNELS[i], preference(answers[i]));
            }
        }
        users.put(user.id, user);
        JsonObject payload = new JsonObject();
        payload.addProperty("user_id", user.id);
        payload.addProperty("user_token", user.token);
        payload.add("init", init(user, form));
        return payload;
    }

    static String preference(String answer) {
        return "yes".equals(answer) || "no".equals(answer) ? answer : "sometimes";
    }

    /** The feature access, the treat of the day (until the user has responded to it) and the messages version. */
    JsonObject init(User user, Map<String, String> form) {
        if (user != null) {
            for (String key : new String[] {"timezone", "location", "receiver_id", "receiver_key"}) {
                if (form.get(key) != null) {
                    user.profile.put(key, form.get(key));
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("access", data.get("access"));
        if (user == null || !user.totdAnswered) {
            JsonObject totd = data.getAsJsonObject("treat_of_the_day");
            JsonObject treatOfTheDay = new JsonObject();
            treatOfTheDay.add("offer", offerJson(user, offer(totd.get("offer_id").getAsInt()), null));
            treatOfTheDay.add("question", totd.get("question"));
            payload.add("totd", treatOfTheDay);
        } else {
            payload.add("totd", JsonNull.INSTANCE);
        }
        payload.add("messages_version", data.get("messages_version"));
        return payload;
    }

    JsonObject messages() {
        JsonObject payload = new JsonObject();
        payload.add("messages_version", data.get("messages_version"));
        payload.add("messages", data.get("messages"));
        return payload;
    }

    String message(String key) {
        return data.getAsJsonObject("messages").get(key).getAsString();
    }

    /** The status fields that depend on the user: saved count, app rating question and server prompt. */
    void fillStatus(JsonObject status, User user) {
        status.addProperty("saved_count", user == null ? 0 : user.saved.size());
        JsonElement rating = JsonNull.INSTANCE;
        JsonElement prompt = JsonNull.INSTANCE;
        if (user != null) {
            // the rating is asked of users who have redeemed something, until they answer it
            if (user.ratingAnswer == null && !user.redeemedAt.isEmpty()) {
                rating = data.get("appstore_rating");
            }
            for (Map.Entry<Integer, JsonObject> entry : prompts.entrySet()) {
                if (!user.promptAnswers.containsKey(entry.getKey())) {
                    prompt = entry.getValue();
                    break;
                }
            }
        }
        status.add("appstore_rating", rating);
        status.add("prompt", prompt);
    }

    // ---- offers

    JsonObject offer(int offerId) {
        JsonObject offer = offers.get(offerId);
        if (offer == null) {
            throw new Refusal(404, "No treat with id " + offerId);
        }
        return offer;
    }

    /** AVAILABLE, ACTIVATED while its redemption window runs, then USED if single use (else AVAILABLE again), or EXPIRED. */
    String state(User user, JsonObject offer) {
        if (flag(offer, "expired")) {
            return "EXPIRED";
        }
        Long redeemedAt = user == null ? null : user.redeemedAt.get(offer.get("id").getAsInt());
        if (redeemedAt != null) {
            if (secondsLeft(offer, redeemedAt) > 0) {
                return "ACTIVATED";
            }
            if (flag(offer, "single_use")) {
                return "USED";
            }
        }
        return "AVAILABLE";
    }

    static long secondsLeft(JsonObject offer, long redeemedAt) {
        long window = offer.get("activation_seconds").getAsLong();
        return window - (System.currentTimeMillis() - redeemedAt) / 1000;
    }

    JsonObject statusJson(User user, JsonObject offer) {
        int offerId = offer.get("id").getAsInt();
        String state = state(user, offer);
        JsonObject status = new JsonObject();
        status.addProperty("state", state);
        status.add("redemption_mechanic", offer.get("redemption_mechanic"));
        status.add("days_left_to_use", offer.get("days_left_to_use"));
        long timeRemaining = 0;
        if ("ACTIVATED".equals(state)) {
            timeRemaining = secondsLeft(offer, user.redeemedAt.get(offerId));
        } else if ("AVAILABLE".equals(state)) {
            timeRemaining = offer.get("days_left_to_use").getAsLong() * 24 * 3600;
        }
        status.addProperty("time_remaining", timeRemaining);
        status.addProperty("available_count", availableCounts.get(offerId));
        status.addProperty("saved", user != null && user.saved.containsKey(offerId));
        status.addProperty("single_use", flag(offer, "single_use"));
        status.addProperty("emphasize_availability", flag(offer, "emphasize_availability"));
        status.addProperty("save_warning", flag(offer, "save_warning"));
        status.addProperty("redeem_warning", flag(offer, "redeem_warning"));
        JsonObject copy = data.getAsJsonObject("status_copy").getAsJsonObject(state);
        for (String key : new String[] {"copy_title", "copy_subtitle", "copy_subtitle_short", "copy_redeem_action", "copy_footer"}) {
            status.add(key, copy.get(key));
        }
        status.add("copy_redeem_warning_time", has(copy, "copy_redeem_warning_time")
                ? new JsonPrimitive(String.format(Locale.US, copy.get("copy_redeem_warning_time").getAsString(),
                        offer.get("activation_seconds").getAsInt() / 60))
                : JsonNull.INSTANCE);
        // the code to show at the counter is given out only while the treat is activated
        status.add("promo_code", "ACTIVATED".equals(state) && has(offer, "promo_code") ? offer.get("promo_code") : JsonNull.INSTANCE);
        return status;
    }

    JsonObject offerJson(User user, JsonObject offer, double[] position) {
        JsonObject json = new JsonObject();
        json.add("id", offer.get("id"));
        json.add("merchant", merchants.get(offer.get("merchant_id").getAsInt()));
        json.add("supermerchant", has(offer, "supermerchant_id") ? merchants.get(offer.get("supermerchant_id").getAsInt()) : JsonNull.INSTANCE);
        json.add("location", venueJson(sortedVenues(offer, position).get(0)));
        json.add("status", statusJson(user, offer));
        json.addProperty("image", "http://127.0.0.1:8089/images/offer-" + offer.get("id").getAsInt() + ".png");
        for (String key : new String[] {"title", "description", "terms", "more_information", "pricing"}) {
            json.add(key, offer.get(key));
        }
        json.addProperty("share_url", data.get("share_url").getAsString() + offer.get("share_key").getAsString());
        json.addProperty("more_locations", offer.getAsJsonArray("venue_ids").size() > 1);
        return json;
    }

    /** The offer's venues, the nearest to the position first (in data order without a position). */
    List<JsonObject> sortedVenues(JsonObject offer, final double[] position) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : offer.getAsJsonArray("venue_ids")) {
            list.add(venues.get(id.getAsInt()));
        }
        if (position != null) {
            list.sort((a, b) -> Double.compare(distanceKm(position, a), distanceKm(position, b)));
        }
        return list;
    }

    JsonObject venueJson(JsonObject venue) {
        JsonObject json = new JsonObject();
        for (String key : new String[] {"id", "name", "phone", "address", "geo_position"}) {
            json.add(key, venue.get(key));
        }
        json.add("dimmi_booking_url", has(venue, "dimmi_booking_url") ? venue.get("dimmi_booking_url") : JsonNull.INSTANCE);
        ZonedDateTime now = ZonedDateTime.now(zone);
        int today = now.getDayOfWeek().getValue() - 1;
        JsonObject hours = venue.getAsJsonObject("opening_hours");
        JsonArray days = new JsonArray();
        for (int i = 0; i < DAYS.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", DAYS[i]);
            day.add("hours", hours.get(DAYS[i]));
            day.addProperty("today", i == today);
            days.add(day);
        }
        json.addProperty("open_now", isOpen(hours.get(DAYS[today]).getAsString(), hours.get(DAYS[(today + 6) % 7]).getAsString(), now.toLocalTime()));
        json.add("opening_hours", days);
        return json;
    }

    /** Hours are "HH:mm-HH:mm" or "Closed"; a closing time before the opening runs past midnight. */
    static boolean isOpen(String todayHours, String yesterdayHours, LocalTime now) {
        LocalTime[] today = parseHours(todayHours);
        LocalTime[] yesterday = parseHours(yesterdayHours);
        if (yesterday != null && yesterday[1].isBefore(yesterday[0]) && now.isBefore(yesterday[1])) {
            return true;
        }
        if (today == null) {
            return false;
        }
        if (today[1].isBefore(today[0])) {
            return !now.isBefore(today[0]);
        }
        return !now.isBefore(today[0]) && now.isBefore(today[1]);
    }

    static LocalTime[] parseHours(String hours) {
        String[] parts = hours.split("-");
        return parts.length == 2 ? new LocalTime[] {LocalTime.parse(parts[0].trim()), LocalTime.parse(parts[1].trim())} : null;
    }

    static double distanceKm(double[] position, JsonObject venue) {
        JsonObject geo = venue.getAsJsonObject("geo_position");
        return distanceKm(position[0], position[1], geo.get("latitude").getAsDouble(), geo.get("longitude").getAsDouble());
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    boolean isRural(double[] position) {
        for (JsonElement element : data.getAsJsonArray("rural_areas")) {
            JsonObject area = element.getAsJsonObject();
            if (distanceKm(position[0], position[1], area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble())
                    <= area.get("radius_km").getAsDouble()) {
                return true;
            }
        }
        return false;
    }

    boolean inArea(JsonObject offer, double[] position) {
        return position == null
                || distanceKm(position, sortedVenues(offer, position).get(0)) <= data.get("area_radius_km").getAsDouble();
    }

    /**
     * The offers a user sees in a channel (all channels for null): in the area, not dismissed,
     * not expired or used; channels the user likes first, those the user said no to last.
     */
    List<JsonObject> listed(User user, String channel, double[] position) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject offer : offers.values()) {
            String state = state(user, offer);
            if ((channel == null || channel.equals(offer.get("channel").getAsString()))
                    && (user == null || !user.dismissed.contains(offer.get("id").getAsInt()))
                    && !"EXPIRED".equals(state) && !"USED".equals(state)
                    && inArea(offer, position)) {
                list.add(offer);
            }
        }
        if (user != null) {
            list.sort((a, b) -> rank(user, a) - rank(user, b));
        }
        return list;
    }

    static int rank(User user, JsonObject offer) {
        String preference = user.preferences.get(offer.get("channel").getAsString());
        return "yes".equals(preference) ? 0 : "no".equals(preference) ? 2 : 1;
    }

    JsonArray offersJson(User user, List<JsonObject> list, double[] position) {
        JsonArray array = new JsonArray();
        for (JsonObject offer : list) {
            array.add(offerJson(user, offer, position));
        }
        return array;
    }

    JsonObject offersPage(User user, int page, String channel, double[] position) {
        if (channel != null && !java.util.Arrays.asList(CHANNELS).contains(channel)) {
            throw new Refusal(400, "Unknown channel " + channel);
        }
        page = Math.max(page, 1);
        JsonObject payload = new JsonObject();
        boolean rural = position != null && isRural(position);
        boolean offersInArea = false;
        for (JsonObject offer : offers.values()) {
            offersInArea |= !rural && !flag(offer, "expired") && inArea(offer, position);
        }
        List<JsonObject> list = offersInArea ? listed(user, channel, position) : new ArrayList<JsonObject>();
        int from = Math.min((page - 1) * pageSize, list.size());
        int to = Math.min(from + pageSize, list.size());
        payload.add("offers", offersJson(user, list.subList(from, to), position));
        payload.addProperty("offers_more", to < list.size());
        payload.addProperty("rural_area", rural);
        payload.addProperty("offers_in_area", offersInArea);
        payload.add("question", page == 1 && offersInArea ? nextQuestion(user, channel) : JsonNull.INSTANCE);
        return payload;
    }

    /** The first question the user has not answered, of the channel's theme or a generic one; none for guests. */
    JsonElement nextQuestion(User user, String channel) {
        if (user != null) {
            for (JsonObject question : questions.values()) {
                String theme = question.get("theme").getAsString().toLowerCase(Locale.US);
                if (!user.answers.containsKey(question.get("id").getAsInt())
                        && (channel == null || "generic".equals(theme) || channel.equals(themeChannel(theme)))) {
                    return question;
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    static String themeChannel(String theme) {
        switch (theme.toUpperCase(Locale.US)) {
            case "EAT": return "eat";
            case "SHOP": return "shop";
            case "OUT": return "out";
            default: return null;
        }
    }

    JsonObject offerPayload(User user, JsonObject offer, double[] position) {
        JsonObject payload = new JsonObject();
        payload.add("offer", offerJson(user, offer, position));
        return payload;
    }

    JsonObject sharedOffer(User user, String shareKey, double[] position) {
        for (JsonObject offer : offers.values()) {
            if (offer.get("share_key").getAsString().equals(shareKey)) {
                return offerPayload(user, offer, position);
            }
        }
        throw new Refusal(404, "No treat is shared under " + shareKey);
    }

    JsonObject savedOffers(User user, double[] position) {
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (int offerId : required(user).saved.keySet()) {
            JsonObject offer = offer(offerId);
            String state = state(user, offer);
            ("AVAILABLE".equals(state) || "ACTIVATED".equals(state) ? available : unavailable).add(offerJson(user, offer, position));
        }
        JsonObject payload = new JsonObject();
        payload.add("available", available);
        payload.add("unavailable", unavailable);
        return payload;
    }

    JsonObject save(User user, int offerId, String note, double[] position) {
        JsonObject offer = offer(offerId);
        String state = state(required(user), offer);
        if ("EXPIRED".equals(state) || "USED".equals(state)) {
            throw new Refusal(409, message("ERROR_SAVE"));
        }
        user.saved.put(offerId, note == null ? "" : note);
        user.dismissed.remove(offerId);
        return offerPayload(user, offer, position);
    }

    /** A dismissed offer leaves the user's pages and bag. */
    void dismiss(User user, int offerId) {
        offer(offerId);
        required(user).dismissed.add(offerId);
        user.saved.remove(offerId);
    }

    /**
     * Starts the offer's redemption window: ACTIVATED with the seconds left and the promo code; a
     * window of 0 uses a single-use offer at once. A tap needs no venue (-1); a qr-nfc scan names
     * the venue, which must be one of the offer's.
     */
    JsonObject redeem(User user, int offerId, int venueId, String mechanic, double[] position) {
        JsonObject offer = offer(offerId);
        required(user);
        if (!"tap".equals(mechanic) && !"qr-nfc".equals(mechanic)) {
            throw new Refusal(400, "Unknown redemption mechanic " + mechanic);
        }
        if (!mechanic.equals(offer.get("redemption_mechanic").getAsString())) {
            throw new Refusal(400, "This treat is redeemed by " + offer.get("redemption_mechanic").getAsString());
        }
        boolean venueOfOffer = false;
        for (JsonElement id : offer.getAsJsonArray("venue_ids")) {
            venueOfOffer |= id.getAsInt() == venueId;
        }
        if (!venueOfOffer && ("qr-nfc".equals(mechanic) || venueId != -1)) {
            throw new Refusal(400, message("INVALID_LOCATION"));
        }
        String state = state(user, offer);
        if (!"AVAILABLE".equals(state)) {
            throw new Refusal(409, "This treat is " + state.toLowerCase(Locale.US));
        }
        Integer left = availableCounts.get(offerId);
        if (left != null) {
            if (left <= 0) {
                throw new Refusal(409, "This treat has all been claimed");
            }
            availableCounts.put(offerId, left - 1);
        }
        user.redeemedAt.put(offerId, System.currentTimeMillis());
        return offerPayload(user, offer, position);
    }

    JsonObject answerQuestion(User user, int questionId, String type, String answer, double[] position) {
        JsonObject question = questions.get(questionId);
        if (question == null) {
            throw new Refusal(404, "No question with id " + questionId);
        }
        required(user);
        if (!question.get("type").getAsString().equals(type) || !isResponse(question, answer)) {
            throw new Refusal(400, message("ERROR_ANSWER_QUESTION"));
        }
        user.answers.put(questionId, answer);
        String channel = themeChannel(question.get("theme").getAsString());
        if (channel != null) {
            user.preferences.put(channel, preference(answer));
        }
        List<JsonObject> list = listed(user, channel, position);
        JsonObject payload = new JsonObject();
        payload.add("offers", offersJson(user, list.subList(0, Math.min(pageSize, list.size())), position));
        payload.add("question", nextQuestion(user, null));
        return payload;
    }

    static boolean isResponse(JsonObject question, String answer) {
        for (JsonElement response : question.getAsJsonArray("responses")) {
            if (response.getAsJsonObject().get("value").getAsString().equals(answer)) {
                return true;
            }
        }
        return false;
    }

    /** The user's answer to the treat of the day's question decides what the app does with the offer. */
    JsonObject respondToTotd(User user, int offerId, String action) {
        offer(offerId);
        required(user);
        JsonObject totd = data.getAsJsonObject("treat_of_the_day");
        if (offerId != totd.get("offer_id").getAsInt()) {
            throw new Refusal(400, "Treat " + offerId + " is not the treat of the day");
        }
        if (action == null || !totd.getAsJsonObject("actions").has(action)) {
            throw new Refusal(400, message("ERROR_ANSWER_QUESTION"));
        }
        String clientAction = totd.getAsJsonObject("actions").get(action).getAsString();
        if ("save".equals(clientAction)) {
            save(user, offerId, "", null);
        } else if ("drop".equals(clientAction)) {
            dismiss(user, offerId);
        }
        user.totdAnswered = true;
        JsonObject payload = new JsonObject();
        payload.addProperty("client_action", clientAction);
        return payload;
    }

    JsonObject locations(int offerId, double[] position) {
        JsonObject offer = offer(offerId);
        JsonArray list = new JsonArray();
        for (JsonObject venue : sortedVenues(offer, position)) {
            list.add(venueJson(venue));
        }
        JsonObject payload = new JsonObject();
        payload.add("merchant", merchants.get(offer.get("merchant_id").getAsInt()));
        payload.add("locations", list);
        return payload;
    }

    /** A plain HTML booking page of a venue that takes bookings: its name, merchant, address and phone. */
    String bookingPage(int venueId) {
        JsonObject venue = venues.get(venueId);
        if (venue == null || !has(venue, "dimmi_booking_url")) {
            throw new Refusal(404, "No bookings are taken at venue " + venueId);
        }
        JsonObject address = venue.getAsJsonObject("address");
        StringBuilder lines = new StringBuilder();
        for (String key : new String[] {"line1", "line2", "suburb", "state", "postcode"}) {
            if (has(address, key)) {
                lines.append(lines.length() == 0 ? "" : ", ").append(address.get(key).getAsString());
            }
        }
        String name = html(venue.get("name").getAsString());
        return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>Book at " + name + "</title></head><body>\n"
                + "<h1>Book at " + name + "</h1>\n"
                + "<p>" + html(merchants.get(venue.get("merchant_id").getAsInt()).get("name").getAsString()) + "</p>\n"
                + "<p>" + html(lines.toString()) + "</p>\n"
                + "<p>Phone " + html(venue.get("phone").getAsString()) + "</p>\n"
                + "<p>This is the back-end stand-in's booking page: it takes no bookings.</p>\n"
                + "</body></html>\n";
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    void view(int offerId, String action) {
        offer(offerId);
        if (!"view".equals(action)) {
            throw new Refusal(400, "Unknown view action " + action);
        }
        views.merge(offerId, 1, Integer::sum);
    }

    /** choices is a JSON object of offer id to the choice made in a list. */
    void viewOffers(String choices, String listType, String placement) {
        if (listType != null && !listType.equals("main_list") && !listType.equals("saved_list")) {
            throw new Refusal(400, "Unknown list type " + listType);
        }
        if (placement != null && !placement.equals("time") && !placement.equals("action")) {
            throw new Refusal(400, "Unknown placement " + placement);
        }
        JsonObject parsed;
        try {
            parsed = new JsonParser().parse(choices == null ? "" : choices).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "choices must be a JSON object of offer ids");
        }
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : parsed.entrySet()) {
            try {
                ids.add(offer(Integer.parseInt(entry.getKey())).get("id").getAsInt());
            } catch (NumberFormatException e) {
                throw new Refusal(400, "Not an offer id: " + entry.getKey());
            }
        }
        for (int id : ids) {
            views.merge(id, 1, Integer::sum);
        }
    }

    void share(int offerId, String channel) {
        offer(offerId);
        if (!data.getAsJsonObject("access").get("share_offers").getAsBoolean()) {
            throw new Refusal(403, "Sharing is switched off");
        }
        if (channel == null || channel.isEmpty()) {
            throw new Refusal(400, "Say where the treat was shared");
        }
        shares.computeIfAbsent(offerId, k -> new ArrayList<>()).add(channel);
    }

    void report(int offerId, String reason) {
        offer(offerId);
        if (reason == null || reason.trim().isEmpty()) {
            throw new Refusal(400, "Say why the treat is reported");
        }
        reports.computeIfAbsent(offerId, k -> new ArrayList<>()).add(reason);
    }

    void answerRating(User user, String answer) {
        required(user);
        if (!isResponse(data.getAsJsonObject("appstore_rating"), answer)) {
            throw new Refusal(400, message("ERROR_ANSWER_QUESTION"));
        }
        user.ratingAnswer = answer;
    }

    void answerPrompt(User user, int promptId, String response) {
        if (!prompts.containsKey(promptId)) {
            throw new Refusal(404, "No prompt with id " + promptId);
        }
        required(user);
        if (!"1".equals(response) && !"0".equals(response)) {
            throw new Refusal(400, "The response must be 1 or 0");
        }
        user.promptAnswers.put(promptId, Integer.parseInt(response));
    }

    void registerDevice(String userId, String deviceId, String platform) {
        if (userId == null || deviceId == null || deviceId.isEmpty() || platform == null) {
            throw new Refusal(400, "user_id, device_id and platform are needed");
        }
        devices.put(deviceId, userId);
    }
}
