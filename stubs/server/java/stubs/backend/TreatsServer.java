/*
 * Stand-in for the app's back end (the Treats API and the Foghorn push registry), used for tests
 * and local runs. It is not the real service: a small HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver) that answers the paths of the app's TreatsService and FoghornService,
 * keeps its state in memory (TreatsState) and loads its data from treats-data.json on the class
 * path (stubs/server/treats-data.json).
 *
 * Start: `TreatsServer.start(8089)` / `TreatsServer.stop()` in process (each start reloads the
 * data, so state does not carry over), or `main` with an optional port (default 8089). The app's
 * endpoints are http://127.0.0.1:8089/treats and http://127.0.0.1:8089/foghorn.
 *
 * It also serves, by GET, what its data and the app's settings point at, from files beside the
 * data: /terms, a plain terms page (terms.html; the app's terms_url); /images/<name>, the offers'
 * and merchants' pictures (images/offer-<id>.png, images/merchant-<id>.png: plain placeholders,
 * a square for offers and a circle for merchants); /bookings/<venueId>, a plain booking page of a
 * venue that takes bookings (its dimmi_booking_url). An unknown picture or venue answers 404.
 *
 * Treats calls answer {"status":{message, saved_count, appstore_rating, prompt, redirect_url},
 * "payload":{...}}; a refused call answers 4xx with status.message saying why and payload null.
 * - X-Api-Key: any non-empty key; a Treats call without one is refused (403).
 * - Authorization: Basic base64(userId:token) names a user; an unknown id or wrong token is
 *   refused (401). Without it the call is a guest's: init, register, offers, an offer, a shared
 *   offer, locations, messages, views, share and report work; calls on a user's own treats
 *   (saved, save, dismiss, redeem, totd, answers, rating, prompts) are refused (401).
 *   Pre-registered user: id 1001, token 5f0c2d9a7e3b4c18a6d1f4e2b9c7a053.
 * - Cookie: a request without a session cookie is answered with Set-Cookie: session=<key>; a
 *   call that succeeds carries its session key in status.message (the app's session key stream).
 * - X-Location: <lat>,<lon>. Offers are those with a venue within area_radius_km (30 km) of it,
 *   each shown at its nearest venue. A position inside one of the data's rural_areas (Channel
 *   Country, around -25.9,139.35, 250 km) gives rural_area true and offers_in_area false; a
 *   position far from every venue and not rural (e.g. 0,0) gives offers_in_area false. Without the
 *   header every offer is in the area. A header that is not two numbers is refused (400).
 * - Redeeming starts the offer's activation window (activation_seconds): the state is ACTIVATED
 *   with time_remaining in seconds and the promo code; when the window ends a single-use offer is
 *   USED, others are AVAILABLE again; a window of 0 (offer 4) makes a single-use offer USED at
 *   once. tap needs no venue (venue_id -1); qr-nfc needs the scanned venue to be the offer's.
 * - POST /foghorn/register (user_id, device_id, platform) answers 200 with {}.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TreatsServer {

    public static final int DEFAULT_PORT = 8089;

    static TreatsServer running;

    final HttpServer server;
    final ExecutorService executor;
    final TreatsState state;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    TreatsServer(int port) throws IOException {
        try (InputStream in = TreatsServer.class.getResourceAsStream("/treats-data.json")) {
            if (in == null) {
                throw new IOException("treats-data.json is not on the class path");
            }
            state = TreatsState.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port with fresh data, stopping one already running. */
    public static synchronized TreatsServer start(int port) throws IOException {
        stop();
        running = new TreatsServer(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Treats stand-in on http://127.0.0.1:" + port + "/treats and /foghorn");
    }

    void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement body;
        String cookieKey = sessionKey(exchange.getRequestHeaders().getFirst("Cookie"));
        String sessionKey = cookieKey != null ? cookieKey : Long.toHexString(state.random.nextLong());
        TreatsState.User user = null;
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && servePage(exchange, path)) {
                return;
            }
            Map<String, String> params = params(exchange);
            synchronized (state) {
                if (path.startsWith("/foghorn/")) {
                    body = foghorn(exchange.getRequestMethod(), path.substring("/foghorn".length()), params);
                } else if (path.startsWith("/treats/")) {
                    String apiKey = exchange.getRequestHeaders().getFirst("X-Api-Key");
                    if (apiKey == null || apiKey.trim().isEmpty()) {
                        throw new TreatsState.Refusal(403, "Missing API key");
                    }
                    user = user(exchange.getRequestHeaders().getFirst("Authorization"));
                    double[] position = position(exchange.getRequestHeaders().getFirst("X-Location"));
                    JsonElement payload = treats(exchange.getRequestMethod(), path.substring("/treats".length()).split("/"),
                            params, user, position);
                    body = envelope(sessionKey, user, payload);
                } else {
                    throw new TreatsState.Refusal(404, "No such path: " + path);
                }
            }
        } catch (TreatsState.Refusal refusal) {
            code = refusal.code;
            synchronized (state) {
                body = envelope(refusal.getMessage(), user, JsonNull.INSTANCE);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            synchronized (state) {
                body = envelope(state.message("UNKNOWN"), user, JsonNull.INSTANCE);
            }
        }
        if (cookieKey == null) {
            exchange.getResponseHeaders().add("Set-Cookie", "session=" + sessionKey + "; Path=/");
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The session cookie's value, or null when the request has none. */
    static String sessionKey(String cookie) {
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("session=")) {
                    return part.trim().substring("session=".length());
                }
            }
        }
        return null;
    }

    JsonObject envelope(String message, TreatsState.User user, JsonElement payload) {
        JsonObject status = new JsonObject();
        status.addProperty("message", message);
        state.fillStatus(status, user);
        status.add("redirect_url", JsonNull.INSTANCE);
        JsonObject envelope = new JsonObject();
        envelope.add("status", status);
        envelope.add("payload", payload);
        return envelope;
    }

    /**
     * Answers the terms page (/terms), a picture (/images/<name>) or a venue's booking page
     * (/bookings/<venueId>), or false for other paths. An unknown picture or venue is refused (404).
     */
    boolean servePage(HttpExchange exchange, String path) throws IOException {
        byte[] bytes;
        String type = "text/html; charset=UTF-8";
        if (path.equals("/terms")) {
            bytes = resource("/terms.html");
        } else if (path.matches("/images/[a-z]+-\\d+\\.png")) {
            bytes = resource(path);
            type = "image/png";
        } else if (path.startsWith("/bookings/")) {
            bytes = state.bookingPage(id(path.substring("/bookings/".length()))).getBytes(StandardCharsets.UTF_8);
        } else {
            return false;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    /** A file kept with the data on the class path (stubs/server). */
    static byte[] resource(String name) throws IOException {
        try (InputStream in = TreatsServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new TreatsState.Refusal(404, "No such file: " + name);
            }
            return read(in);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The query parameters and the form-encoded body's fields. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        decode(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        return params;
    }

    static void decode(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            into.put(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
    }

    TreatsState.User user(String authorization) {
        if (authorization == null) {
            return null;
        }
        try {
            if (!authorization.startsWith("Basic ")) {
                throw new IllegalArgumentException();
            }
            String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = credentials.indexOf(':');
            return state.authenticate(Integer.parseInt(credentials.substring(0, colon)), credentials.substring(colon + 1));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            throw new TreatsState.Refusal(401, "Unknown user or wrong token");
        }
    }

    double[] position(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        try {
            if (parts.length != 2) {
                throw new NumberFormatException();
            }
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            throw new TreatsState.Refusal(400, "X-Location must be <latitude>,<longitude>");
        }
    }

    static int id(String segment) {
        try {
            return Integer.parseInt(segment);
        } catch (NumberFormatException e) {
            throw new TreatsState.Refusal(404, "No such path: " + segment);
        }
    }

    static int number(Map<String, String> params, String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            throw new TreatsState.Refusal(400, key + " must be a number");
        }
    }

    /** Routes a Treats call; path is the part after /treats split on '/', so path[0] is "". */
    JsonElement treats(String method, String[] path, Map<String, String> params, TreatsState.User user, double[] position) {
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        String first = path.length > 1 ? path[1] : "";
        JsonObject done = new JsonObject();
        if (path.length == 2 && post && first.equals("init")) {
            return state.init(user, params);
        }
        if (path.length == 2 && post && first.equals("register")) {
            return state.register(params);
        }
        if (path.length == 2 && get && first.equals("messages")) {
            return state.messages();
        }
        if (path.length == 2 && post && first.equals("rating")) {
            state.answerRating(user, params.get("answer"));
            return done;
        }
        if (path.length == 4 && post && first.equals("questions") && path[3].equals("answer")) {
            return state.answerQuestion(user, id(path[2]), params.get("type"), params.get("answer"), position);
        }
        if (path.length == 4 && post && first.equals("prompts") && path[3].equals("answer")) {
            state.answerPrompt(user, id(path[2]), params.get("response"));
            return done;
        }
        if (first.equals("offers")) {
            if (path.length == 2 && get) {
                return state.offersPage(user, params.containsKey("page") ? number(params, "page") : 1, params.get("channel"), position);
            }
            if (path.length == 3 && get && path[2].equals("saved")) {
                return state.savedOffers(user, position);
            }
            if (path.length == 3 && post && path[2].equals("views")) {
                state.viewOffers(params.get("choices"), params.get("list_type"), params.get("placement"));
                return done;
            }
            if (path.length == 4 && get && path[2].equals("shared")) {
                return state.sharedOffer(user, path[3], position);
            }
            if (path.length == 3 && get) {
                return state.offerPayload(user, state.offer(id(path[2])), position);
            }
            if (path.length == 4 && get && path[3].equals("locations")) {
                return state.locations(id(path[2]), position);
            }
            if (path.length == 4 && post) {
                int offerId = id(path[2]);
                switch (path[3]) {
                    case "save":
                        return state.save(user, offerId, params.get("note"), position);
                    case "redeem":
                        return state.redeem(user, offerId, number(params, "venue_id"), params.get("mechanic"), position);
                    case "totd":
                        return state.respondToTotd(user, offerId, params.get("action"));
                    case "view":
                        state.view(offerId, params.get("action"));
                        return done;
                    case "share":
                        state.share(offerId, params.get("channel"));
                        return done;
                    case "report":
                        state.report(offerId, params.get("reason"));
                        return done;
                    case "dismiss":
                        state.dismiss(user, offerId);
                        return done;
                    default:
                        break;
                }
            }
        }
        throw new TreatsState.Refusal(404, "No such call: " + method + " /treats" + String.join("/", path));
    }

    JsonElement foghorn(String method, String path, Map<String, String> params) {
        if (!"POST".equals(method) || !"/register".equals(path)) {
            throw new TreatsState.Refusal(404, "No such call: " + method + " /foghorn" + path);
        }
        state.registerDevice(params.get("user_id"), params.get("device_id"), params.get("platform"));
        return new JsonObject();
    }
}
