/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the install's token, the same one
 * FirebaseInstanceId gives, in a task that has completed; failed while Firebase has not started.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        return new Task<>(token, token == null ? new IllegalStateException("Firebase has not started") : null);
    }
}
