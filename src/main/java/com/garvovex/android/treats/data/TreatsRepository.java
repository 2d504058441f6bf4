package com.garvovex.android.treats.data;

import com.garvovex.android.treats.storage.PreferenceStore;
import com.garvovex.treats.network.NetworkClient;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * The server's texts by key, kept in preferences so they outlive the session; a key the server
 * has not sent gives the caller's fallback.
 */
public class TreatsRepository {
    static final String KEY_MESSAGES_VERSION = "_messages_version";
    static final String MESSAGE_PREFIX = "_message_";

    final PreferenceStore prefs;
    final NetworkClient networkClient;

    public TreatsRepository(PreferenceStore prefs, NetworkClient networkClient) {
        this.prefs = prefs;
        this.networkClient = networkClient;
    }

    /**
     * Texts are stored under MESSAGE_PREFIX + key, so "title" is read from "_message_title". The
     * prefix keeps them apart from the version entry.
     */
    public String get(String key, String fallback) {
        return prefs.get(MESSAGE_PREFIX + key, fallback);
    }

    /**
     * Fetches the texts when the server's version differs from the one kept; emits once when the
     * kept texts are current.
     */
    public Observable<Void> updateMessages(final String version) {
        // A null version never matches, so it always refetches. A first run with nothing kept also
        // fetches.
        if (version != null && version.equals(prefs.get(KEY_MESSAGES_VERSION, null))) {
            return Observable.just(null);
        }
        return networkClient.getMessages().map(new Func1<Map<String, String>, Void>() {
            @Override
            public Void call(Map<String, String> messages) {
                if (messages != null) {
                    for (Map.Entry<String, String> message : messages.entrySet()) {
                        // Nothing is removed, so a key missing from a later response keeps its old
                        // text.
                        prefs.set(MESSAGE_PREFIX + message.getKey(), message.getValue());
                    }
                }
                // Runs only after every text is written, and also when the response is null. If a
                // write throws, the version is not stored and the next call fetches again.
                prefs.set(KEY_MESSAGES_VERSION, version);
                return null;
            }
        });
    }
}
