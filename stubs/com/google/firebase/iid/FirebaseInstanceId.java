/*
 * Stand-in for Firebase Instance ID: the install's token, made on the device on first use (a UUID
 * kept in the app's SharedPreferences), one per install.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private Context context;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Firebase's start-up: the app whose install the token belongs to. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /** Null while Firebase has not started in this app. */
    public String getToken() {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
