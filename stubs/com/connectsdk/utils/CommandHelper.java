// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.utils;

import android.content.Context;
import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;

/** Addresses of the connected Roku's ECP server. */
public class CommandHelper {
    /** "http://<ip>:8060/", or null with no device. */
    public static String getDeviceURL(Context context) {
        ConnectableDevice d = TVConnectController.getInstance().getConnectableDevice();
        return d == null ? null : "http://" + d.getIpAddress() + ":8060/";
    }

    public static String getIconURL(Context context, String channelId) { return getDeviceURL(context) + "query/icon/" + channelId; }
}
