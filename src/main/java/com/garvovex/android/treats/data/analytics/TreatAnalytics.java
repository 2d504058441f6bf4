package com.garvovex.android.treats.data.analytics;

import com.garvovex.treats.model.Choice;
import com.garvovex.treats.model.ListType;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.network.NetworkClient;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Collects what the user does with a list of treats (the list viewed, treats selected or removed)
 * and hands it to the server on send.
 */
public class TreatAnalytics {
    static final String SELECTED = "selected";
    static final String REMOVED = "removed";

    final NetworkClient networkClient;
    /**
     * choices and listType are touched only under this object's lock.
     */
    final List<Choice> choices = new ArrayList<>();
    ListType listType;

    public TreatAnalytics(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    public synchronized void trackListView(ListType listType) {
        this.listType = listType;
    }

    public synchronized void trackSelected(Treat treat) {
        choices.add(new Choice(treat.getId(), SELECTED));
    }

    public synchronized void trackRemoval(int treatId) {
        choices.add(new Choice(treatId, REMOVED));
    }

    /**
     * Sends what was collected since the last send, if anything, and starts collecting afresh.
     */
    public synchronized void send() {
        // Sends if either part is set: a list view with no choices, or choices with a null list
        // type.
        if (listType == null && choices.isEmpty()) {
            return;
        }
        // Copy, because choices is cleared below while the request and the log line still use the
        // list.
        final List<Choice> sent = new ArrayList<>(choices);
        networkClient.viewOffers(null, listType, sent)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void result) {
                        Timber.d("Sent %s list choices", sent.size());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        Timber.e(error, "Error sending list views");
                    }
                });
        // Reset at once rather than on success. A failed send is only logged, and its choices are
        // not sent again.
        listType = null;
        choices.clear();
    }
}
