// Stand-in for the Firebase Realtime Database snapshot (see FirebaseDatabase).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node's value, or null when the node is absent. */
    public Object i() {
        // A key holding JSON null gives JSONObject.NULL here, where Firebase gives null.
        return value;
    }
}
