/*
 * Stand-in for Google Play sign-in on the desktop: there is no sign-in service, so the player is
 * never signed in.
 */
package desktop;

import core.sdk.platform.IGooglePlayServicesController;

public class DesktopGooglePlayServicesController implements IGooglePlayServicesController {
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
