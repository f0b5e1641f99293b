// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.jaku.core.JakuRequest;
import com.jaku.core.KeypressKeyValues;
import com.jaku.request.KeypressRequest;

/** A Roku (SSDP roku:ecp), spoken to with ECP over HTTP on port 8060. */
public class RokuService extends DeviceService implements KeyControl {
    public RokuService(ConnectableDevice device) { super(device); }

    private String url() { return "http://" + device.getIpAddress() + ":8060/"; }

    /** Ready once the Roku answers query/device-info. */
    @Override
    public void connect() {
        Util.runInBackground(() -> {
            try {
                Util.http("GET", url() + "query/device-info", null);
                ready();
            } catch (Exception e) {
                failed("Roku did not answer: " + e.getMessage());
            }
        });
    }

    private void key(String key, ResponseListener<Object> listener) {
        background(listener, () -> new JakuRequest(new KeypressRequest(url(), key), null).send());
    }

    @Override public void home(ResponseListener<Object> l) { key(KeypressKeyValues.HOME.getValue(), l); }
    @Override public void left(ResponseListener<Object> l) { key(KeypressKeyValues.LEFT.getValue(), l); }
    @Override public void right(ResponseListener<Object> l) { key(KeypressKeyValues.RIGHT.getValue(), l); }
    @Override public void up(ResponseListener<Object> l) { key(KeypressKeyValues.UP.getValue(), l); }
    @Override public void down(ResponseListener<Object> l) { key(KeypressKeyValues.DOWN.getValue(), l); }
    @Override public void ok(ResponseListener<Object> l) { key(KeypressKeyValues.SELECT.getValue(), l); }
    @Override public void power(ResponseListener<Object> l) { key(KeypressKeyValues.POWER.getValue(), l); }
    /** ECP has no guide key; Info opens the options of what is shown, as the Roku screen's guide key does. */
    @Override public void guideLG(ResponseListener<Object> l) { key(KeypressKeyValues.INFO.getValue(), l); }
    @Override public void sendKeyCode(mNumKeyCode code, ResponseListener<Object> l) { key(KeypressKeyValues.LIT_.getValue() + code.ordinal(), l); }
}
