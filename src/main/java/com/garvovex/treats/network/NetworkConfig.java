package com.garvovex.treats.network;

/**
 * Where the app's back ends are and whether their traffic is logged; the app reads these from its
 * settings.
 */
public class NetworkConfig {
    /**
     * Only endpoints and logging live here; the API key and interceptors are set on the builder
     * newClientBuilder returns.
     */
    final String treatsEndpoint;
    final String foghornEndpoint;
    final boolean debugLogging;

    public NetworkConfig(String treatsEndpoint, String foghornEndpoint, boolean debugLogging) {
        this.treatsEndpoint = treatsEndpoint;
        this.foghornEndpoint = foghornEndpoint;
        this.debugLogging = debugLogging;
    }

    /** Return a client builder set to these endpoints and logging */
    public ClientBuilder newClientBuilder() {
        return OfferRepository.builder()
                .treatsEndpoint(treatsEndpoint)
                .foghornEndpoint(foghornEndpoint)
                .debugLogging(debugLogging);
    }
}
