/*
 * RxJava Func1 factories for shaping API response streams: drop nulls, map status-only responses
 * to Void, unwrap payloads, and flatten a list into an Observable of its items.
 */
package com.garvovex.treats.network.functions;

import com.garvovex.treats.network.model.ApiResponse;
import com.garvovex.treats.network.model.StatusOnlyApiResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ResponseFunctions {

    public static <T> Func1<T, Boolean> notNull() {
        return new NonNullFilter<>();
    }

    public static Func1<StatusOnlyApiResponse, Void> toVoid() {
        return new VoidMapper();
    }

    /**
     * Neither responseType here nor listItemType in flattenList is read; they only pin the generic
     * types, e.g. extractPayload(GetOfferResponse.class) gives Func1<GetOfferResponse,
     * GetOfferResponse.Payload>.
     */
    public static <T, S extends ApiResponse<T>> Func1<S, T> extractPayload(Class<S> responseType) {
        return new PayloadExtractor<>();
    }

    public static <ItemType, ListType extends List<ItemType>> Func1<ListType, Observable<ItemType>>
            flattenList(Class<ItemType> listItemType) {
        return new ListFlattener<>();
    }

}

final class NonNullFilter<T> implements Func1<T, Boolean> {

    @Override
    public Boolean call(T object) {
        return object != null;
    }
}

final class VoidMapper implements Func1<StatusOnlyApiResponse, Void> {

    @Override
    public Void call(StatusOnlyApiResponse response) {
        // Always null, so downstream learns only that a response arrived.
        return null;
    }
}

final class PayloadExtractor<T, S extends ApiResponse<T>> implements Func1<S, T> {

    @Override
    public T call(S response) {
        // A null response throws NullPointerException here; a notNull filter upstream keeps nulls
        // out.
        return response.getPayload();
    }
}

final class ListFlattener<ItemType, ListType extends List<ItemType>> implements
        Func1<ListType, Observable<ItemType>> {

    @Override
    public Observable<ItemType> call(ListType list) {
        return Observable.from(list);
    }
}
