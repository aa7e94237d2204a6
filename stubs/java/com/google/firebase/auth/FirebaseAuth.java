// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuth: the app's single auth instance and its
// current user. Nothing signs in to Firebase here, so the current user is null (nobody signed in).
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
