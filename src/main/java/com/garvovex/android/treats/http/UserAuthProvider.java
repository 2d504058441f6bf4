/*
 * Builds a Basic authorization header from the stored user ID and password, or gives none before
 * sign-in.
 */
package com.garvovex.android.treats.http;

import com.squareup.okhttp.Credentials;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.treats.network.AuthorizationSource;

public class UserAuthProvider implements AuthorizationSource {
    final ContextStore session;

    public UserAuthProvider(ContextStore session) {
        this.session = session;
    }

    @Override
    public String getAuthorization() {
        String value;
        int userId = session.getUserId();
        // A user ID of zero or below counts as signed out and yields null. For example, ID 42 with
        // password "pw" encodes "42:pw".
        if (userId > 0) {
            String password = session.getPassword();
            // A missing password becomes empty, so ID 42 still encodes as "42:" rather than
            // failing.
            if (password == null) {
                password = "";
            }
            value = Credentials.basic(String.valueOf(userId), password);
        } else {
            value = null;
        }
        return value;
    }
}
