package com.garvovex.treats.network;

/** Keeps the session cookie that the server sets */
public interface CookieSource {
    String getCookie();

    void setCookie(String cookie);
}
