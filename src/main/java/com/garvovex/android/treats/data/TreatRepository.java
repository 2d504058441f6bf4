package com.garvovex.android.treats.data;

import com.garvovex.treats.model.BagAction;
import com.garvovex.treats.model.FilterType;
import com.garvovex.treats.model.InitData;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.StatusFlags;
import com.garvovex.treats.model.Registration;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;
import com.garvovex.treats.model.TreatOrQuestion;
import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.UserProfile;
import com.garvovex.treats.network.NetworkClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The treats the app knows of, kept in memory as the server sends them: every treat by id, the
 * saved treats and the treat of the day. Changes to a treat are published to treatStates().
 */
public class TreatRepository {
    /**
     * How long a loaded treat list stays current.
     */
    static final long OFFERS_MAX_AGE_MILLIS = 10 * 60 * 1000;

    final NetworkClient networkClient;
    final TreatsRepository treatsRepository;
    final FeatureFlags featureFlags;

    /**
     * Every treat seen from any call, by id. The map is concurrent, so reads may run while it is
     * being filled.
     */
    final Map<Integer, Treat> treats = new ConcurrentHashMap<>();
    final PublishSubject<Treat> treatUpdates = PublishSubject.create();
    /**
     * Keeps the last count, so an observer that subscribes late gets it at once.
     */
    final BehaviorSubject<Integer> treatCount = BehaviorSubject.create();
    volatile TreatCollection savedTreats;
    volatile TreatOrQuestion treatOrQuestion;
    /**
     * When a page of the treat list last came from the server; 0 before the first.
     */
    volatile long offersLoadedAt;

    public TreatRepository(NetworkClient networkClient, TreatsRepository treatsRepository, FeatureFlags featureFlags) {
        this.networkClient = networkClient;
        this.treatsRepository = treatsRepository;
        this.featureFlags = featureFlags;
        // Subscribed for the repository's whole lifetime.
        networkClient.observeCount().subscribe(treatCount);
    }

    void cache(Treat treat) {
        // Null treats are ignored. A treat whose id is already known replaces the older copy.
        if (treat != null) {
            treats.put(treat.getId(), treat);
        }
    }

    /**
     * Keeps a changed treat, in the saved treats too, and tells treatStates() of it.
     */
    final Action1<Treat> updateTreat = new Action1<Treat>() {
        @Override
        public void call(Treat treat) {
            cache(treat);
            // The field is read once into a local, so the null check and the replace see the same
            // collection.
            TreatCollection saved = savedTreats;
            if (saved != null) {
                saved.replace(treat);
            }
            treatUpdates.onNext(treat);
        }
    };

    /**
     * Starts the session: keeps the features, the server's texts and the treat of the day, and
     * emits the treat of the day (null when there is none).
     */
    public Observable<TreatOrQuestion> init() {
        return networkClient.initSession(null, null, null, null)
                .flatMap(new Func1<InitData, Observable<TreatOrQuestion>>() {
                    @Override
                    public Observable<TreatOrQuestion> call(InitData initData) {
                        featureFlags.setFeatures(initData.getFeatureAccess());
                        // Null when the session has no treat of the day; then nothing is cached.
                        treatOrQuestion = initData.getTreatOfTheDay();
                        if (treatOrQuestion != null) {
                            cache(treatOrQuestion.getTreat());
                        }
                        // The result waits on the message update. It emits once for each value the
                        // update gives, and an error from the update is init's error.
                        return treatsRepository.updateMessages(initData.getMessagesVersion())
                                .map(new Func1<Void, TreatOrQuestion>() {
                                    @Override
                                    public TreatOrQuestion call(Void updated) {
                                        // Reads the field at emission time.
                                        return treatOrQuestion;
                                    }
                                });
                    }
                });
    }

    /**
     * Registers the user; as init does, keeps the features and the treat of the day that come
     * with the registration.
     */
    public Observable<Registration> register(UserProfile user) {
        return networkClient.register(user).doOnNext(new Action1<Registration>() {
            @Override
            public void call(Registration registration) {
                featureFlags.setFeatures(registration.getFeatureAccess());
                treatOrQuestion = registration.getTreatOfTheDay();
                if (treatOrQuestion != null) {
                    cache(treatOrQuestion.getTreat());
                }
            }
        });
    }

    /**
     * Forgets the treats and the treat of the day; the saved treats too when asked.
     */
    public void clearCache(boolean includingSaved) {
        // The treat count and offersLoadedAt are left as they are.
        treats.clear();
        treatOrQuestion = null;
        if (includingSaved) {
            savedTreats = null;
        }
    }

    /**
     * Null when the treat is not known.
     */
    public Treat findTreat(int treatId) {
        return treats.get(treatId);
    }

    public TreatOrQuestion getTreatOrQuestion() {
        return treatOrQuestion;
    }

    /**
     * Milliseconds until the treat's redemption runs out, 0 when it has or has no end.
     */
    public long remainingTime(Treat treat) {
        // The end time is in seconds. Multiplying by 1000L makes the product a long, so it cannot
        // overflow an int. Example: an end 90 s from now gives about 90000.
        long endMillis = treat.getStatus() == null ? 0 : treat.getStatus().getEndTime() * 1000L;
        return Math.max(0, endMillis - System.currentTimeMillis());
    }

    public Observable<Treat> save(int treatId) {
        return networkClient.saveOffer(treatId).doOnNext(updateTreat);
    }

    public Observable<Treat> redeem(Treat treat) {
        // -1 stands for a treat with no venue.
        int venueId = treat.getVenue() == null ? -1 : treat.getVenue().getId();
        return networkClient.redeemOffer(treat.getId(), venueId, treat.getStatus().getRedeemMechanic())
                .doOnNext(updateTreat);
    }

    public Observable<Treat> fetchTreat(int treatId) {
        return networkClient.getOffer(treatId).doOnNext(updateTreat);
    }

    /**
     * Tells the server that the treat was shown to the user.
     */
    public Observable<Void> view(Treat treat) {
        return networkClient.viewOffer(treat);
    }

    public Observable<Treat> treatStates() {
        return treatUpdates.asObservable();
    }

    /**
     * Dismisses a saved treat on the server and drops it from the saved treats.
     */
    public Observable<Void> delete(final Treat treat) {
        return networkClient.dismissOffer(treat.getId()).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void result) {
                TreatCollection saved = savedTreats;
                if (saved != null) {
                    // The field is replaced with the collection that without returns.
                    savedTreats = saved.without(treat);
                }
            }
        });
    }

    /**
     * The saved treats as the policy allows: the cached ones when there are any, then (when the
     * policy lets it) the server's.
     */
    public Observable<TreatCollection> loadTreats(FetchPolicy policy) {
        TreatCollection saved = savedTreats;
        // An empty cached collection counts as none. With CACHE_ONLY_NO_RESULT_IF_EMPTY the load
        // then emits nothing.
        Observable<TreatCollection> cached = saved == null || !saved.hasAny()
                ? Observable.<TreatCollection>empty()
                : Observable.just(saved);
        if (!policy.canResultInNetworkCall()) {
            return cached;
        }
        // concatWith subscribes to the server only after the cached part completes, so the cached
        // collection is always emitted first. The server's collection then replaces savedTreats,
        // and its treats join the id map.
        return cached.concatWith(networkClient.observeSavedOffers().doOnNext(new Action1<TreatCollection>() {
            @Override
            public void call(TreatCollection collection) {
                savedTreats = collection;
                for (Treat treat : collection.getFavourites()) {
                    cache(treat);
                }
                for (Treat treat : collection.getBagItems()) {
                    cache(treat);
                }
            }
        }));
    }

    /**
     * The number of saved treats: the last one the server reported, then each new one.
     */
    public Observable<Integer> observeTreatCount() {
        return treatCount.asObservable();
    }

    /**
     * A page of the treats near the user for the filter; its treats are kept.
     */
    public Observable<TreatPage> loadOffers(FilterType filter, int page) {
        return networkClient.getOffers(StatusFlags.forFilter(filter), page).doOnNext(new Action1<TreatPage>() {
            @Override
            public void call(TreatPage treatPage) {
                // Any page, first or later, resets the age of the list.
                offersLoadedAt = System.currentTimeMillis();
                for (Treat treat : treatPage.getTreats()) {
                    cache(treat);
                }
            }
        });
    }

    /**
     * True when the treat list came from the server longer ago than it stays current.
     */
    public boolean isStale() {
        // Stale before the first load too, since offersLoadedAt starts at 0. The limit is 10
        // minutes, which is 600000 ms.
        return System.currentTimeMillis() - offersLoadedAt > OFFERS_MAX_AGE_MILLIS;
    }

    /**
     * Answers a question; emits the treats that come with the answer.
     */
    public Observable<TreatPage> loadDetail(Question question, String answer) {
        return networkClient.answerQuestion(question, answer).doOnNext(new Action1<TreatPage>() {
            @Override
            public void call(TreatPage page) {
                for (Treat treat : page.getTreats()) {
                    cache(treat);
                }
            }
        });
    }

    /**
     * Sends the user's response to the treat of the day.
     */
    public Observable<BagAction> answerQuestion(String response) {
        // Precondition: init or register has kept a treat of the day that holds a treat.
        return networkClient.respondToTotd(treatOrQuestion.getTreat().getId(), response);
    }
}
