package com.garvovex.treats.network;

/** Gives the Authorization header value of the user, or null when there is none */
public interface AuthorizationSource {
    String getAuthorization();
}
