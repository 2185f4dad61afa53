/*
 * Holds a device token, device name and a nullable login flag, all set by the constructor.
 */
package sdk.platform.android;

public class InfoDevice {
    public String token;
    public String deviceName;
    public Boolean isLoginGame;

    public InfoDevice(String token, String deviceName, Boolean isLoginGame) {
        this.token=token;
        this.deviceName=deviceName;
        this.isLoginGame=isLoginGame;
    }
}
