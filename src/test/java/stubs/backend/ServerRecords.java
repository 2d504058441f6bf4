package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the running back-end stand-in has been told, for tests to check: the shares, reports and
 * views of an offer, and a user's saved offers, registration form and token.
 */
public final class ServerRecords {

    private ServerRecords() {
    }

    public static List<String> shares(int offerId) {
        return copy(TreatsServer.running.state.shares.get(offerId));
    }

    public static List<String> reports(int offerId) {
        return copy(TreatsServer.running.state.reports.get(offerId));
    }

    /** How often the offer was told to have been shown. */
    public static int views(int offerId) {
        return TreatsServer.running.state.views.getOrDefault(offerId, 0);
    }

    public static List<Integer> saved(int userId) {
        return new ArrayList<>(TreatsServer.running.state.users.get(userId).saved.keySet());
    }

    public static Map<String, String> profile(int userId) {
        return new HashMap<>(TreatsServer.running.state.users.get(userId).profile);
    }

    public static String token(int userId) {
        return TreatsServer.running.state.users.get(userId).token;
    }

    static List<String> copy(List<String> records) {
        return records == null ? Collections.<String>emptyList() : new ArrayList<>(records);
    }
}
