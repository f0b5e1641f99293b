// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.discovery.provider;

import com.connectsdk.core.Util;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** SSDP search: an M-SEARCH over UDP, then the UPnP description at each answer's LOCATION. */
public class SSDPDiscoveryProvider {
    /** Search target of each known service, and the service's name. */
    private static final String[][] SERVICES = {
            {"roku:ecp", "Roku"},
            {"urn:lge-com:service:webos-second-screen:1", "webOS TV"},
            {"urn:schemas-upnp-org:device:MediaRenderer:1", "DLNA"},
            {"urn:dial-multiscreen-org:service:dial:1", "DIAL"},
    };

    public interface Found {
        void found(String ipAddress, String serviceName, String location, String description);
    }

    /** Searches target ("host:port") for ssdp:all and reports each known service that answers within millis. */
    public static void search(String target, int millis, Found found) throws IOException {
        int colon = target.lastIndexOf(':');
        InetAddress host = InetAddress.getByName(target.substring(0, colon));
        int port = Integer.parseInt(target.substring(colon + 1));
        byte[] query = ("M-SEARCH * HTTP/1.1\r\nHOST: " + target + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: ssdp:all\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII);
        Map<String, String> descriptions = new HashMap<>();
        Set<String> seen = new HashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            for (int i = 0; i < 2; i++) socket.send(new DatagramPacket(query, query.length, host, port)); // UDP may drop one
            long end = System.currentTimeMillis() + millis;
            byte[] buf = new byte[2048];
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Map<String, String> headers = new HashMap<>();
                for (String line : new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8).split("\r?\n")) {
                    int c = line.indexOf(':');
                    if (c > 0) headers.put(line.substring(0, c).trim().toUpperCase(Locale.ROOT), line.substring(c + 1).trim());
                }
                String st = headers.get("ST"), location = headers.get("LOCATION"), name = null;
                for (String[] s : SERVICES) if (s[0].equalsIgnoreCase(st)) name = s[1];
                if (name == null || location == null || !seen.add(location + " " + st)) continue;
                try {
                    if (!descriptions.containsKey(location)) descriptions.put(location, Util.http("GET", location, null));
                    found.found(new URL(location).getHost(), name, location, descriptions.get(location));
                } catch (IOException e) {
                    // a device that does not give its description is left out
                }
            }
        }
    }
}
