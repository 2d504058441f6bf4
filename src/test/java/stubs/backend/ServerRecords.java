package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the running back-end stand-in has been told, for tests to check: the shares and reports of
 * an offer, and a user's saved offers.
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

    public static List<Integer> saved(int userId) {
        return new ArrayList<>(TreatsServer.running.state.users.get(userId).saved.keySet());
    }

    static List<String> copy(List<String> records) {
        return records == null ? Collections.<String>emptyList() : new ArrayList<>(records);
    }
}
