/*
 * Starts AndroidLauncher and finishes at once, which keeps this activity off the back stack.
 */
package sdk.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltebex.baucua.AndroidLauncher;

public class BaseSplashScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AndroidLauncher.class));
        finish();
    }
}
