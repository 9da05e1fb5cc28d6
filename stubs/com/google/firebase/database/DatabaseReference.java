/*
 * Stand-in for the Firebase Realtime Database client: a path into FirebaseDatabase's tree,
 * levels separated by '/'.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value's JSON tree at this path; null removes what stands there. */
    public void setValue(Object value) {
        String[] levels = path.split("/");
        JsonObject node = database.root;
        for (int i = 0; i < levels.length - 1; i++) {
            JsonElement next = node.get(levels[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                node.add(levels[i], next);
            }
            node = next.getAsJsonObject();
        }
        if (value == null) {
            node.remove(levels[levels.length - 1]);
        } else {
            node.add(levels[levels.length - 1], new Gson().toJsonTree(value));
        }
    }

    /** Calls back on the main thread with what stands at this path now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = database.root;
        for (String level : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(level) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
