// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.discovery;

import android.content.Context;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds TVs by SSDP. The search goes to the system property "connectsdk.ssdp" ("host:port"), by default the
 * SSDP multicast group 239.255.255.250:1900. Devices are kept and listeners called on the main thread.
 */
public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Class<?>> unregistered = new HashSet<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private volatile boolean searching;

    public static synchronized void init(Context context) { if (instance == null) instance = new DiscoveryManager(); }

    public static synchronized DiscoveryManager getInstance() {
        init(null);
        return instance;
    }

    /** At OFF, services that need pairing (webOS TV) are not kept. */
    public void setPairingLevel(PairingLevel pairingLevel) { this.pairingLevel = pairingLevel; }
    public PairingLevel getPairingLevel() { return pairingLevel; }

    /** Keyed by address and service name; read it on the main thread. */
    public Map<String, ConnectableDevice> getCompatibleDevices() { return devices; }

    public void addListener(DiscoveryManagerListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    public void removeListener(DiscoveryManagerListener listener) { listeners.remove(listener); }

    /** Drops the services of class serviceClass from discovery (there is one provider, SSDP). */
    public void unregisterDeviceService(Class<?> serviceClass, Class<?> discoveryClass) {
        unregistered.add(serviceClass);
        devices.values().removeIf(d -> serviceClass.isInstance(d.getService()));
    }

    /** One SSDP search of a few seconds in the background; a call while one runs does nothing. */
    public void start() {
        if (searching) return;
        searching = true;
        String target = System.getProperty("connectsdk.ssdp", "239.255.255.250:1900");
        new Thread(() -> {
            try {
                SSDPDiscoveryProvider.search(target, 3000, (ip, name, location, description) ->
                        Util.runOnUI(() -> found(new ConnectableDevice(ip, name, location, description))));
            } catch (Exception e) {
                ServiceCommandError error = new ServiceCommandError("SSDP search failed: " + e);
                Util.runOnUI(() -> {
                    for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, error);
                });
            } finally {
                searching = false;
            }
        }, "ssdp-search").start();
    }

    private void found(ConnectableDevice device) {
        if (unregistered.contains(device.getService().getClass())) return;
        if (pairingLevel == PairingLevel.OFF && device.getService() instanceof WebOSTVService) return;
        String key = device.getIpAddress() + " " + device.getServiceId();
        ConnectableDevice known = devices.get(key);
        if (known == null) devices.put(key, device);
        for (DiscoveryManagerListener l : listeners) {
            if (known == null) l.onDeviceAdded(this, device);
            else l.onDeviceUpdated(this, known);
        }
    }
}
