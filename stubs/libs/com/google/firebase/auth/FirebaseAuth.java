// Stand-in for Firebase Auth (com.google.firebase.auth), not served here: no sign-in service, so nobody is signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Sign-in never happens without the service, so there is no current user. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
