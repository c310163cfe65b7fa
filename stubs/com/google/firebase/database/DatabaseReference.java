// Stand-in for the Firebase Realtime Database reference (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseReference {
    private final String key;

    DatabaseReference(String key) {
        this.key = key;
    }

    /** Adds a listener: the node's value, or the read error, is posted to the main looper. */
    public void d(ValueEventListener listener) {
        FirebaseDatabase.read(key, listener);
    }
}
