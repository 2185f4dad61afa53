/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message and its data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }
}
