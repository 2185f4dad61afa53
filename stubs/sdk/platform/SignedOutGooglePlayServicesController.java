/*
 * Stand-in for Google Play sign-in, on the phone and the desktop: there is no sign-in service,
 * so the player is never signed in.
 */
package sdk.platform;

import core.sdk.platform.IGooglePlayServicesController;

public class SignedOutGooglePlayServicesController implements IGooglePlayServicesController {
    @Override
    public void signInSilently() {
    }

    @Override
    public void startSignInIntent() {
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return null;
    }
}
