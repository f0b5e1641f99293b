// Plain stand-in of a Samsung TV's remote-control WebSocket (ws, port 8001): it opens the channel
// and records each key and app launch it receives.
package tvstandin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Listens on port 8001 for each IP and greets any client on the remote-control path with
 * ms.channel.connect, checking no name or token in the path.
 */
public class SamsungSocket extends WebSocketServer {
    private static final String PATH = "/api/v2/channels/samsung.remote.control";
    private static final Map<String, SamsungSocket> started = new HashMap<>();
    private final CountDownLatch up = new CountDownLatch(1);

    private SamsungSocket(String ip) {
        super(new InetSocketAddress(ip, 8001));
    }

    /** Starts the socket on ip:8001 once and returns when it listens. */
    public static synchronized void start(String ip) {
        if (started.containsKey(ip)) return;
        SamsungSocket server = new SamsungSocket(ip);
        started.put(ip, server);
        server.setReuseAddr(true);
        server.setDaemon(true);
        server.start();
        try {
            server.up.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Closes every open remote socket, as a TV that is switched off does. */
    public static synchronized void closeAll() {
        for (SamsungSocket server : started.values()) for (WebSocket conn : server.getConnections()) conn.close(1001, "TV off");
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith(PATH)) {
            conn.close(1008, "unknown channel");
            return;
        }
        conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"standin\",\"clients\":[]}}");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JsonObject request = JsonParser.parseString(message).getAsJsonObject();
            String method = request.get("method").getAsString();
            JsonObject params = request.getAsJsonObject("params");
            if (method.equals("ms.remote.control")) {
                TvStandIn.record("Samsung", params.get("DataOfCmd").getAsString());
            } else if (method.equals("ms.channel.emit") && params.get("event").getAsString().equals("ed.apps.launch")) {
                TvStandIn.record("Samsung", "launch " + params.getAsJsonObject("data").get("appId").getAsString());
            }
        } catch (RuntimeException e) {
            System.out.println("[Samsung] bad message " + message);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {}

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            System.out.println("[Samsung] socket failed: " + ex);
            up.countDown();
        }
    }

    @Override
    public void onStart() {
        up.countDown();
    }
}
