// Stand-in for the Firebase Realtime Database error (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String f() {
        return message;
    }
}
