package com.garvovex.treats.network;

import com.squareup.okhttp.Interceptor;

import java.util.List;

/**
 * Settings of the network client: the endpoints of the Treats back end and of the push registry,
 * the API key and the interceptors of each.
 */
public class ClientBuilder {
    /**
     * Setters only store values: nothing is checked or copied, so the lists are kept as passed.
     */
    String apiKey;
    String treatsEndpoint;
    String foghornEndpoint;
    List<Interceptor> treatsInterceptors;
    List<Interceptor> foghornInterceptors;
    /**
     * Off unless set, as a boolean field defaults to false.
     */
    boolean debugLogging;

    public ClientBuilder() { }

    /** The key put on every Treats request */
    public ClientBuilder apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public ClientBuilder treatsEndpoint(String treatsEndpoint) {
        this.treatsEndpoint = treatsEndpoint;
        return this;
    }

    public ClientBuilder foghornEndpoint(String foghornEndpoint) {
        this.foghornEndpoint = foghornEndpoint;
        return this;
    }

    /** Interceptors run on each Treats request, before the API key is put on */
    public ClientBuilder treatsInterceptors(List<Interceptor> treatsInterceptors) {
        this.treatsInterceptors = treatsInterceptors;
        return this;
    }

    public ClientBuilder foghornInterceptors(List<Interceptor> foghornInterceptors) {
        this.foghornInterceptors = foghornInterceptors;
        return this;
    }

    /** Log every request and answer in full */
    public ClientBuilder debugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
        return this;
    }

    /**
     * Each call gives a new OfferRepository from the settings stored so far.
     */
    public NetworkClient build() {
        return new OfferRepository(this);
    }
}
