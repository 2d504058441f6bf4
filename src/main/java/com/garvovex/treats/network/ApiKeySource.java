package com.garvovex.treats.network;

/** Gives the key that identifies the app to the Treats back end */
public interface ApiKeySource {
    String getApiKey();
}
