/*
 * Play Games sign-in, either silent or interactive, plus sign-in status and player name.
 */
package core.sdk.platform;

public interface IGooglePlayServicesController {
    void signInSilently();
    void startSignInIntent();
    boolean isSignedIn();
    String getDisplayName();
}
