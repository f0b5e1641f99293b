// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk;

import com.connectsdk.device.ConnectableDevice;

/** The device the app is connected to, and the volume the remote steps from. */
public class TVConnectController {
    private static final TVConnectController INSTANCE = new TVConnectController();
    private ConnectableDevice connectableDevice;
    private float volume = 0.5f;

    public static TVConnectController getInstance() { return INSTANCE; }

    public boolean isConnected() { return connectableDevice != null && connectableDevice.isConnected(); }

    /** This replacement has no web-browser connection. */
    public boolean isConnectWeb() { return false; }

    public ConnectableDevice getConnectableDevice() { return connectableDevice; }
    public void setConnectableDevice(ConnectableDevice connectableDevice) { this.connectableDevice = connectableDevice; }

    /** The connected device's friendly name (else its model name), or null. */
    public String getDeviveName() {
        ConnectableDevice d = connectableDevice;
        return d == null ? null : d.getFriendlyName() != null ? d.getFriendlyName() : d.getModelName();
    }

    public float getVolume() { return volume; }
    public void setVolume(float volume) { this.volume = volume; }

    /** Ends the connection and forgets the device. */
    public void disconnect() {
        if (connectableDevice != null) connectableDevice.disconnect();
        connectableDevice = null;
    }
}
