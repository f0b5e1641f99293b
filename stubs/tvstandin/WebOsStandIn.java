// Plain stand-in of the TVs: the LG TV's webOS socket (SSAP JSON requests over a WebSocket, PIN pairing).
package tvstandin;

import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A register request gets a new random 6-digit PIN (printed, and given by TvStandIn.lgPin()); ssap://pairing/setPin
 * with that PIN registers the socket, any other PIN is refused. Registered sockets get an answer to each request
 * the TV knows. Keys come as "type:button\nname:X" over the pointer input socket it hands out.
 */
final class WebOsStandIn extends WebSocketServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String ip;
    private final CountDownLatch listening = new CountDownLatch(1);
    private volatile Exception failure;
    private volatile String playState = "playing";

    private WebOsStandIn(String ip, int port) {
        super(new InetSocketAddress(ip, port));
        this.ip = ip;
    }

    static void start(String ip, int port) throws Exception {
        WebOsStandIn server = new WebOsStandIn(ip, port);
        server.setReuseAddr(true);
        server.setDaemon(true);
        server.start();
        if (!server.listening.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("webOS socket did not start");
        if (server.failure != null) throw server.failure;
    }

    @Override public void onStart() { listening.countDown(); }

    @Override
    public void onError(WebSocket conn, Exception e) {
        if (conn != null) return;
        failure = e;
        listening.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(handshake.getResourceDescriptor().endsWith("/netinput.pointer.sock") ? "pointer" : "new");
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {}

    @Override
    public void onMessage(WebSocket conn, String text) {
        String state = conn.getAttachment();
        if (state.equals("pointer")) {
            // Only name: lines are recorded; move, scroll and click messages, which a webOS TV
            // acts on, are dropped.
            for (String line : text.split("\n")) if (line.startsWith("name:")) TvStandIn.record("LG", "button " + line.substring(5));
            return;
        }
        try {
            JSONObject m = new JSONObject(text), payload = m.optJSONObject("payload") != null ? m.optJSONObject("payload") : new JSONObject();
            String type = m.optString("type"), id = m.optString("id"), uri = m.optString("uri");
            if (type.equals("register")) {
                // Each register draws a new PIN, and any client-key sent in the payload is
                // ignored, whereas a webOS TV skips pairing for a client-key it issued before; the
                // key sent after setPin is not kept either.
                TvStandIn.lgPin = String.format("%06d", RANDOM.nextInt(1000000));
                TvStandIn.record("LG", "register: shows PIN " + TvStandIn.lgPin);
                conn.setAttachment("pin " + id);
                conn.send(new JSONObject().put("type", "response").put("id", id).put("payload", new JSONObject().put("pairingType", "PIN").put("returnValue", true)).toString());
            } else if (uri.equals("ssap://pairing/setPin")) {
                String pin = payload.optString("pin");
                boolean right = state.startsWith("pin ") && pin.equals(TvStandIn.lgPin);
                TvStandIn.record("LG", uri + " " + pin + (right ? " accepted" : " refused"));
                if (right) {
                    conn.setAttachment("registered");
                    conn.send(new JSONObject().put("type", "response").put("id", id).put("payload", new JSONObject().put("returnValue", true)).toString());
                    conn.send(new JSONObject().put("type", "registered").put("id", state.substring(4))
                            .put("payload", new JSONObject().put("client-key", Long.toHexString(RANDOM.nextLong()))).toString());
                } else {
                    conn.send(new JSONObject().put("type", "error").put("id", id).put("error", "401 PIN does not match").toString());
                }
            } else {
                TvStandIn.record("LG", uri + (payload.length() == 0 ? "" : " " + payload));
                JSONObject answer = state.equals("registered") ? answer(uri, payload) : null;
                String error = state.equals("registered") ? "404 no such service or method" : "401 insufficient permissions (not registered)";
                conn.send((answer == null ? new JSONObject().put("type", "error").put("id", id).put("error", error)
                        : new JSONObject().put("type", "response").put("id", id).put("payload", answer.put("returnValue", true))).toString());
            }
        } catch (Exception e) {
            TvStandIn.record("LG", "unreadable message: " + text);
        }
    }

    /** The payload the TV answers with, or null for a request it does not know. */
    private JSONObject answer(String uri, JSONObject payload) throws Exception {
        switch (uri) {
            case "ssap://com.webos.service.networkinput/getPointerInputSocket":
                return new JSONObject().put("socketPath", "ws://" + ip + ":" + getPort() + "/resources/" + Long.toHexString(RANDOM.nextLong()) + "/netinput.pointer.sock");
            case "ssap://media.controls/play": playState = "playing"; return new JSONObject();
            case "ssap://media.controls/pause": playState = "paused"; return new JSONObject();
            case "ssap://com.webos.media/getForegroundAppInfo":
                return new JSONObject().put("foregroundAppInfo", new JSONArray().put(new JSONObject().put("appId", "com.webos.app.livetv").put("playState", playState)));
            case "ssap://tv/getChannelList":
                // Channels and programme times are fixed values and never change, unlike the
                // listings a webOS TV returns.
                return new JSONObject().put("channelList", new JSONArray().put(channel("7_1", "7", "News 7")).put(channel("9_1", "9", "Movies 9")));
            case "ssap://tv/getChannelProgramInfo":
                return new JSONObject().put("channel", channel("7_1", "7", "News 7")).put("programList", new JSONArray()
                        .put(new JSONObject().put("programName", "Evening News").put("localStartTime", "2024,01,01,19,00,00"))
                        .put(new JSONObject().put("programName", "Weather").put("localStartTime", "2024,01,01,19,30,00")));
            case "ssap://com.webos.applicationManager/listApps":
                return new JSONObject().put("apps", new JSONArray().put(app("netflix", "Netflix")).put(app("youtube.leanback.v4", "YouTube")).put(app("amazon", "Prime Video")));
            case "ssap://system.launcher/launch":
                return new JSONObject().put("id", payload.optString("id"));
            // These requests get a success reply but change nothing, so volume, mute, channel,
            // power and typed text are not kept as a webOS TV would keep them.
            case "ssap://audio/setVolume": case "ssap://audio/setMute": case "ssap://tv/channelUp": case "ssap://tv/channelDown":
            case "ssap://system/turnOff": case "ssap://com.webos.service.tvpower/power/turnOnScreen": case "ssap://com.webos.service.ime/insertText":
                return new JSONObject();
            default:
                return null;
        }
    }

    private static JSONObject channel(String id, String number, String name) throws Exception {
        return new JSONObject().put("channelId", id).put("channelNumber", number).put("channelName", name);
    }

    private static JSONObject app(String id, String title) throws Exception { return new JSONObject().put("id", id).put("title", title); }
}
