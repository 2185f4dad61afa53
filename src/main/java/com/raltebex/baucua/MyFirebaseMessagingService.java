/*
 * Firebase Cloud Messaging service that, whenever a push message arrives, fetches the current
 * registration token twice in parallel ways. The newer FirebaseMessaging API is used only to log
 * it and show it in a toast on the launcher activity. The older FirebaseInstanceId API supplies
 * the token that is stored as an InfoDevice record under the "users" node of the Realtime
 * Database. getDeviceName and capitalize build the readable device label saved with that record.
 * The record is written when a message is received and again when onNewToken reports a new or
 * rotated token.
 */
package com.raltebex.baucua;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import sdk.platform.android.BaseAndroidLauncher;
import sdk.platform.android.InfoDevice;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Root node of the Realtime Database; each device record sits one level below it, keyed by its
     * token.
     */
    public static final String NODE_USERS = "users";
    private FirebaseAuth mAuth;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        mAuth = FirebaseAuth.getInstance();

            // Asynchronous; the callback runs later, and sendRegistrationToServer below does not
            // wait for it and does not use its result.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // On failure the token is only logged with its exception and nothing
                            // is shown to the user.
                            if (!task.isSuccessful()) {
                                Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            // Log and toast
                            String msg = getString(R.string.msg_token_fmt, token);
                            Log.d("TAG", msg);
                            // The toast is shown on the activity that BaseAndroidLauncher resolves
                            // from its static instance.
                            Toast.makeText(BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance), msg, Toast.LENGTH_SHORT).show();
                        }
                    });

        // Runs on every received message, so the same record is rewritten each time.
        sendRegistrationToServer();
    }
    @Override
    public void onNewToken(String token) {
        Log.d("TAG", "Refreshed token: " + token);
        super.onNewToken(token);
        sendRegistrationToServer();
    }

    /**
     * Writes this device's InfoDevice record to users/<token>, or to a fixed key when no token is
     * available yet, and only prints success from the completion callback.
     */
    private void sendRegistrationToServer() {
        try {
            System.out.println("SendDataSuccess");
            // The synchronous FirebaseInstanceId call can return null when no token has been
            // issued yet, which is why both branches below exist.
            String Token = FirebaseInstanceId.getInstance().getToken();
            String deviceName = getDeviceName();
            // Every record written by this method carries true here.
            Boolean disabled = true;
            // Without a token, every such device writes to the same fixed child, so each write
            // replaces the previous device's record.
            if (Token == null) {
                System.out.println("vaoifnek");
                InfoDevice infoDevice = new InfoDevice("tokenBaicao", deviceName, disabled);
                System.out.println("Token" + "tokenBaicao");
                System.out.println("deviceName" + deviceName);
                System.out.println("infoDevice" + infoDevice);
                System.out.println("infoDevice" + disabled);
                // setValue replaces whatever is stored at that child; a failed write is silent
                // because the listener only reports success.
                FirebaseDatabase.getInstance().getReference(NODE_USERS).child("tokenBaicao").setValue(infoDevice).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            System.out.println("SendDataSuccess");
                        }
                    }
                });
            } else {
                System.out.println("vaoelsenek");
                InfoDevice infoDevice = new InfoDevice(Token, deviceName, disabled);

                System.out.println("Token" + Token);
                System.out.println("deviceName" + deviceName);
                System.out.println("infoDevice" + infoDevice);
                System.out.println("infoDevice" + disabled);

                // Keying by the token means repeated messages from one device overwrite a single
                // record instead of adding new ones.
                FirebaseDatabase.getInstance().getReference(NODE_USERS).child(Token).setValue(infoDevice).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            System.out.println("SendDataSuccess");
                        }
                    }
                });
            }
        } catch (Exception e) {
            System.out.println("ErrorStupid");
        }
    }

    /**
     * Avoids naming the maker twice: manufacturer "samsung" with model "SM-G960F" gives "Samsung
     * SM-G960F", while manufacturer "Google" with model "Google Pixel" gives "Google Pixel".
     * startsWith is case-sensitive, so "google" with "Google Pixel" would give "Google Google
     * Pixel".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    /**
     * Uppercases the first letter of each whitespace-separated word and leaves every other
     * character as it is. Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            // The flag stays set until a letter is reached, so leading digits are skipped: "1abc
            // def" becomes "1Abc Def".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

}
