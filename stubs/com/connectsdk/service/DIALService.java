// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;

/** A DIAL device (SSDP urn:dial-multiscreen-org:service:dial:1): found by discovery, with no capability. */
public class DIALService extends DeviceService {
    public DIALService(ConnectableDevice device) { super(device); }
}
