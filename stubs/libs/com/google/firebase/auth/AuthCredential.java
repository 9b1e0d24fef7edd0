// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth), not served here: a provider's token.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
