// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.ProgramList;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An LG webOS TV: SSAP, JSON requests over a WebSocket on port 3000, after a register handshake with PIN pairing.
 * Keys go as "type:button" messages over the pointer input socket the TV hands out.
 */
public class WebOSTVService extends DeviceService
        implements KeyControl, MediaControl, PowerControl, TVControl, VolumeControl, Launcher, TextInputControl {
    private static final String REGISTER = "register_0", PIN = "pin_0";
    private final Map<String, ResponseListener<JSONObject>> waiting = new ConcurrentHashMap<>();
    private final List<Object[]> buttons = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile WebSocketClient socket, pointer;

    public WebOSTVService(ConnectableDevice device) { super(device); }

    private interface Reader<T> { T from(JSONObject payload) throws Exception; }

    private static JSONObject json(Object... keysAndValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
            return o;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Connected: ready again. Otherwise a new socket and a new pairing (one left waiting for a PIN is dropped). */
    @Override
    public synchronized void connect() {
        if (connected && socket != null) {
            ready();
            return;
        }
        drop();
        socket = new WebSocketClient(URI.create("ws://" + device.getIpAddress() + ":3000"), new Draft_6455(), null, 5000) {
            @Override public void onOpen(ServerHandshake handshake) {
                List<String> permissions = Arrays.asList("LAUNCH", "CONTROL_AUDIO", "CONTROL_POWER", "CONTROL_INPUT_TV", "CONTROL_INPUT_TEXT",
                        "CONTROL_MOUSE_AND_KEYBOARD", "CONTROL_INPUT_MEDIA_PLAYBACK", "READ_INSTALLED_APPS", "READ_TV_CHANNEL_LIST", "READ_CURRENT_CHANNEL");
                String pairing = device.getPairingType() == PairingType.FIRST_SCREEN ? "PROMPT" : "PIN";
                // Connect SDK sends the client-key stored from an earlier pairing so the TV skips
                // pairing; this stub sends none, so each new socket pairs again.
                send(json("type", "register", "id", REGISTER, "payload", json("forcePairing", false, "pairingType", pairing,
                        "manifest", json("manifestVersion", 1, "permissions", new JSONArray(permissions)))).toString());
            }
            @Override public void onMessage(String message) { receive(message); }
            @Override public void onClose(int code, String reason, boolean remote) { closed(this, reason); }
            @Override public void onError(Exception e) {}
        };
        socket.connect();
    }

    @Override
    public void disconnect() {
        drop();
        super.disconnect();
    }

    /** The PIN the TV shows. */
    @Override
    public void sendPairingKey(String pairingKey) {
        WebSocketClient s = socket;
        if (s != null && s.isOpen()) s.send(json("type", "request", "id", PIN, "uri", "ssap://pairing/setPin", "payload", json("pin", pairingKey)).toString());
    }

    private void drop() {
        WebSocketClient s = socket, p = pointer;
        socket = null;
        pointer = null;
        if (s != null) s.close();
        if (p != null) p.close();
    }

    private void closed(WebSocketClient s, String reason) {
        if (s != socket) return;
        drop();
        ServiceCommandError error = new ServiceCommandError("webOS TV closed the connection: " + reason);
        for (String id : waiting.keySet()) {
            ResponseListener<JSONObject> l = waiting.remove(id);
            if (l != null) l.onError(error);
        }
        if (connected) super.disconnect();
        else failed(error.getMessage());
    }

    private void receive(String text) {
        try {
            JSONObject m = new JSONObject(text);
            String type = m.optString("type"), id = m.optString("id");
            JSONObject payload = m.optJSONObject("payload") != null ? m.optJSONObject("payload") : new JSONObject();
            if (id.equals(REGISTER) || id.equals(PIN)) {
                if (type.equals("registered")) {
                    ready();
                } else if (type.equals("error")) {
                    if (id.equals(REGISTER)) drop(); // a refused PIN leaves the socket waiting for another
                    failed("webOS pairing failed: " + m.optString("error"));
                } else if (id.equals(REGISTER) && payload.has("pairingType")) {
                    pairingRequired(payload.optString("pairingType").equals("PROMPT") ? PairingType.FIRST_SCREEN : PairingType.PIN_CODE);
                }
                return;
            }
            ResponseListener<JSONObject> l = waiting.remove(id);
            if (l == null) return;
            if (type.equals("error") || !payload.optBoolean("returnValue", true)) {
                l.onError(new ServiceCommandError(m.optString("error", payload.optString("errorText", "webOS request failed"))));
            } else {
                l.onSuccess(payload);
            }
        } catch (JSONException ignored) {
            // not a message of this protocol
        }
    }

    /** Sends one SSAP request; the listener gets reader's result of the answer's payload. */
    private <T> void call(String uri, JSONObject payload, ResponseListener<T> listener, Reader<T> reader) {
        WebSocketClient s = socket;
        if (s == null || !connected) {
            fail(listener, new ServiceCommandError("webOS TV is not connected"));
            return;
        }
        String id = "req_" + ids.incrementAndGet();
        waiting.put(id, new ResponseListener<JSONObject>() {
            @Override public void onSuccess(JSONObject p) {
                try {
                    reply(listener, reader.from(p));
                } catch (Exception e) {
                    fail(listener, e);
                }
            }
            @Override public void onError(ServiceCommandError error) { fail(listener, error); }
        });
        try {
            s.send(json("type", "request", "id", id, "uri", uri, "payload", payload == null ? new JSONObject() : payload).toString());
        } catch (Exception e) {
            waiting.remove(id);
            fail(listener, e);
        }
    }

    private void call(String uri, JSONObject payload, ResponseListener<Object> listener) { call(uri, payload, listener, p -> p); }

    /** A remote key, sent over the pointer input socket, which is asked for on the first key. */
    private void button(String name, ResponseListener<Object> listener) {
        synchronized (buttons) {
            buttons.add(new Object[]{name, listener});
            if (pointer != null && pointer.isOpen()) {
                pressAll();
                return;
            }
            if (buttons.size() > 1) return; // the socket is on its way
        }
        call("ssap://com.webos.service.networkinput/getPointerInputSocket", null, new ResponseListener<String>() {
            @Override public void onSuccess(String path) { openPointer(path); }
            @Override public void onError(ServiceCommandError error) { failButtons(error); }
        }, p -> p.getString("socketPath"));
    }

    private void openPointer(String path) {
        new WebSocketClient(URI.create(path)) {
            @Override public void onOpen(ServerHandshake handshake) {
                synchronized (buttons) {
                    pointer = this;
                    pressAll();
                }
            }
            @Override public void onClose(int code, String reason, boolean remote) {
                if (pointer == this) pointer = null;
                else failButtons(new ServiceCommandError("The pointer input socket closed: " + reason));
            }
            @Override public void onMessage(String message) {}
            @Override public void onError(Exception e) {}
        }.connect();
    }

    @SuppressWarnings("unchecked")
    private void pressAll() {
        for (Object[] b : buttons) {
            pointer.send("type:button\nname:" + b[0] + "\n\n");
            reply((ResponseListener<Object>) b[1], null);
        }
        buttons.clear();
    }

    private void failButtons(ServiceCommandError error) {
        synchronized (buttons) {
            for (Object[] b : buttons) fail((ResponseListener<?>) b[1], error);
            buttons.clear();
        }
    }

    @Override public void home(ResponseListener<Object> l) { button("HOME", l); }
    @Override public void left(ResponseListener<Object> l) { button("LEFT", l); }
    @Override public void right(ResponseListener<Object> l) { button("RIGHT", l); }
    @Override public void up(ResponseListener<Object> l) { button("UP", l); }
    @Override public void down(ResponseListener<Object> l) { button("DOWN", l); }
    @Override public void ok(ResponseListener<Object> l) { button("ENTER", l); }
    @Override public void power(ResponseListener<Object> l) { button("POWER", l); }
    @Override public void guideLG(ResponseListener<Object> l) { button("GUIDE", l); }
    @Override public void sendKeyCode(mNumKeyCode code, ResponseListener<Object> l) { button(String.valueOf(code.ordinal()), l); }

    @Override public void play(ResponseListener<Object> l) { call("ssap://media.controls/play", null, l); }
    @Override public void pause(ResponseListener<Object> l) { call("ssap://media.controls/pause", null, l); }

    /** The play state of the app in front, from com.webos.media/getForegroundAppInfo. */
    @Override
    public void getPlayState(PlayStateListener listener) {
        call("ssap://com.webos.media/getForegroundAppInfo", null, listener, p -> {
            JSONArray apps = p.optJSONArray("foregroundAppInfo");
            String state = apps == null || apps.length() == 0 ? "" : apps.getJSONObject(0).optString("playState");
            switch (state) {
                case "playing": return PlayStateStatus.Playing;
                case "paused": return PlayStateStatus.Paused;
                case "buffering": return PlayStateStatus.Buffering;
                case "loaded": case "unloaded": case "": return PlayStateStatus.Idle;
                default: return PlayStateStatus.Unknown;
            }
        });
    }

    @Override public void powerOff(ResponseListener<Object> l) { call("ssap://system/turnOff", null, l); }
    /** Over SSAP a TV can only turn its screen back on. */
    @Override public void powerOn(ResponseListener<Object> l) { call("ssap://com.webos.service.tvpower/power/turnOnScreen", null, l); }

    @Override public void channelUp(ResponseListener<Object> l) { call("ssap://tv/channelUp", null, l); }
    @Override public void channelDown(ResponseListener<Object> l) { call("ssap://tv/channelDown", null, l); }

    private static ChannelInfo channel(JSONObject c) {
        return c == null ? null : new ChannelInfo(c.optString("channelId"), c.optString("channelName"), c.optString("channelNumber"));
    }

    @Override
    public void getChannelList(ChannelListListener listener) {
        call("ssap://tv/getChannelList", null, listener, p -> {
            JSONArray list = p.getJSONArray("channelList");
            List<ChannelInfo> channels = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) channels.add(channel(list.getJSONObject(i)));
            return channels;
        });
    }

    @Override
    public void getProgramList(ProgramListListener listener) {
        call("ssap://tv/getChannelProgramInfo", null, listener, p -> new ProgramList(channel(p.optJSONObject("channel")), p.getJSONArray("programList")));
    }

    @Override public void setVolume(float volume, ResponseListener<Object> l) { call("ssap://audio/setVolume", json("volume", Math.round(volume * 100)), l); }
    @Override public void setMute(boolean isMute, ResponseListener<Object> l) { call("ssap://audio/setMute", json("mute", isMute), l); }

    @Override
    public void getAppList(AppListListener listener) {
        call("ssap://com.webos.applicationManager/listApps", null, listener, p -> {
            JSONArray list = p.getJSONArray("apps");
            List<AppInfo> apps = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) apps.add(new AppInfo(list.getJSONObject(i).getString("id"), list.getJSONObject(i).optString("title")));
            return apps;
        });
    }

    @Override public void launchAppWithInfo(AppInfo app, ResponseListener<Object> l) { call("ssap://system.launcher/launch", json("id", app.getId()), l); }

    @Override public void sendText(String text) { call("ssap://com.webos.service.ime/insertText", json("text", text, "replace", 0), null); }
}
