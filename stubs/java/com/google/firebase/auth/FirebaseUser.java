// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseUser: a signed-in Firebase user and its uid.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
