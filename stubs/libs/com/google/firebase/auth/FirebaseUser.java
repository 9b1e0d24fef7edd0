// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth), not served here: the signed-in user type.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
