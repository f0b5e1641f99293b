// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

/** One way of talking to a device. A capability is the service itself when it implements it, else null. */
public abstract class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE }

    protected final ConnectableDevice device;
    protected volatile boolean connected;

    protected DeviceService(ConnectableDevice device) { this.device = device; }

    /** A service with no handshake is ready at once. */
    public void connect() { ready(); }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        tell(l -> l.onDeviceDisconnected(device));
    }

    public boolean isConnected() { return connected; }

    public void sendPairingKey(String pairingKey) {}

    public <T> T getCapability(Class<T> capability) { return capability.isInstance(this) ? capability.cast(this) : null; }

    protected void ready() {
        connected = true;
        tell(l -> l.onDeviceReady(device));
    }

    protected void pairingRequired(PairingType type) { tell(l -> l.onPairingRequired(device, this, type)); }

    protected void failed(String why) {
        connected = false;
        ServiceCommandError error = new ServiceCommandError(why);
        tell(l -> l.onConnectionFailed(device, error));
    }

    private interface Call { void on(ConnectableDeviceListener listener); }

    private void tell(Call call) {
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener l : device.getListeners()) call.on(l);
        });
    }

    protected static <T> void reply(ResponseListener<T> listener, T value) {
        if (listener != null) Util.runOnUI(() -> listener.onSuccess(value));
    }

    protected static void fail(ResponseListener<?> listener, Exception e) {
        if (listener == null) return;
        ServiceCommandError error = e instanceof ServiceCommandError ? (ServiceCommandError) e : new ServiceCommandError(String.valueOf(e));
        Util.runOnUI(() -> listener.onError(error));
    }

    protected interface Job<T> { T run() throws Exception; }

    /** Runs job on the command thread and answers listener on the main thread. */
    protected static <T> void background(ResponseListener<T> listener, Job<T> job) {
        Util.runInBackground(() -> {
            try {
                reply(listener, job.run());
            } catch (Exception e) {
                fail(listener, e);
            }
        });
    }
}
