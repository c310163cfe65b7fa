// Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
// database tree from the local JSON file named by the system property "firebase.database".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String key) {
        return new DatabaseReference(key);
    }

    /** Reads the whole tree at each call, so a changed file is seen by the next read. */
    static void read(String key, ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String file = System.getProperty("firebase.database");
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            // Only a top-level key is looked up, so a path such as "a/b" finds nothing; Firebase
            // resolves slash-separated paths into child nodes.
            DataSnapshot snapshot = new DataSnapshot(root.opt(key));
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError("cannot read database " + file + ": " + e);
            main.post(() -> listener.onCancelled(error));
        }
    }
}
