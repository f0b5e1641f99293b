// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One service found at one address; its id, serviceId and connectedServiceNames are the service's name. */
public class ConnectableDevice {
    private final String ipAddress, serviceName, friendlyName, modelName, manufacturer;
    /**
     * Connect SDK's device can hold several services and seeks capabilities across them; here it
     * holds one, so getCapability answers only from it.
     */
    private final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;

    /** serviceName is "Roku", "webOS TV", "DLNA" or "DIAL"; description is the UPnP description at location. */
    public ConnectableDevice(String ipAddress, String serviceName, String location, String description) {
        this.ipAddress = ipAddress;
        this.serviceName = serviceName;
        friendlyName = Util.tag(description, "friendlyName");
        modelName = Util.tag(description, "modelName");
        manufacturer = Util.tag(description, "manufacturer");
        switch (serviceName) {
            case "Roku": service = new RokuService(this); break;
            case "webOS TV": service = new WebOSTVService(this); break;
            case "DLNA": service = new DLNAService(this, location, description); break;
            default: service = new DIALService(this);
        }
    }

    public String getIpAddress() { return ipAddress; }
    /**
     * Here the service name, which devices of the same service at other addresses share; Connect
     * SDK generates a unique id per device.
     */
    public String getId() { return serviceName; }
    public String getServiceId() { return serviceName; }
    public String getConnectedServiceNames() { return serviceName; }
    public String getFriendlyName() { return friendlyName; }
    public String getModelName() { return modelName; }
    public String getManufacturer() { return manufacturer; }
    public DeviceService getService() { return service; }
    public List<ConnectableDeviceListener> getListeners() { return listeners; }

    public void addListener(ConnectableDeviceListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    public void removeListener(ConnectableDeviceListener listener) { listeners.remove(listener); }

    /** null lets the service choose. */
    public void setPairingType(DeviceService.PairingType pairingType) { this.pairingType = pairingType; }
    public DeviceService.PairingType getPairingType() { return pairingType; }

    public void connect() { service.connect(); }
    public void disconnect() { service.disconnect(); }
    public boolean isConnected() { return service.isConnected(); }
    public void sendPairingKey(String pairingKey) { service.sendPairingKey(pairingKey); }
    public <T> T getCapability(Class<T> capability) { return service.getCapability(capability); }
}
