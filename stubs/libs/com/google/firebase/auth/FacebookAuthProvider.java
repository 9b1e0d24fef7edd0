// Stand-in for Firebase Auth's FacebookAuthProvider (com.google.firebase.auth), not served here: wraps a Facebook token.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
