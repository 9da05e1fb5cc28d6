/*
 * Stand-in for the Firebase Realtime Database client: a failed read. The in-process tree never
 * fails, so nothing creates one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
