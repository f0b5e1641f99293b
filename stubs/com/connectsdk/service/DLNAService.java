// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A UPnP media renderer, driven with SOAP actions at the control URLs of its description. */
public class DLNAService extends DeviceService implements MediaControl, VolumeControl {
    private static final String AV = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";
    private final String avTransport, renderingControl;

    /**
     * This class only plays, pauses, reads the play state, and sets the volume and mute of
     * whatever the renderer already holds. Connect SDK's DLNAService also implements MediaPlayer,
     * so it can send media to the renderer; this one has no such way.
     */
    public DLNAService(ConnectableDevice device, String location, String description) {
        super(device);
        avTransport = controlUrl(location, description, AV);
        renderingControl = controlUrl(location, description, RC);
    }

    private static String controlUrl(String location, String description, String type) {
        Matcher m = Pattern.compile("<service>(.*?)</service>", Pattern.DOTALL).matcher(description);
        while (m.find()) {
            if (!type.equals(Util.tag(m.group(1), "serviceType"))) continue;
            try {
                return new URL(new URL(location), Util.tag(m.group(1), "controlURL")).toString();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static String soap(String url, String type, String action, String args) throws Exception {
        if (url == null) throw new ServiceCommandError("The renderer has no " + type);
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + type + "\">"
                + "<InstanceID>0</InstanceID>" + args + "</u:" + action + "></s:Body></s:Envelope>";
        return Util.http("POST", url, body, "Content-Type", "text/xml; charset=\"utf-8\"", "SOAPACTION", "\"" + type + "#" + action + "\"");
    }

    @Override public void play(ResponseListener<Object> l) { background(l, () -> soap(avTransport, AV, "Play", "<Speed>1</Speed>")); }
    @Override public void pause(ResponseListener<Object> l) { background(l, () -> soap(avTransport, AV, "Pause", "")); }

    @Override
    public void getPlayState(PlayStateListener listener) {
        background(listener, () -> {
            String state = String.valueOf(Util.tag(soap(avTransport, AV, "GetTransportInfo", ""), "CurrentTransportState"));
            switch (state) {
                case "PLAYING": return PlayStateStatus.Playing;
                case "PAUSED_PLAYBACK": return PlayStateStatus.Paused;
                case "TRANSITIONING": return PlayStateStatus.Buffering;
                case "STOPPED": case "NO_MEDIA_PRESENT": return PlayStateStatus.Idle;
                default: return PlayStateStatus.Unknown;
            }
        });
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> l) {
        background(l, () -> soap(renderingControl, RC, "SetVolume", "<Channel>Master</Channel><DesiredVolume>" + Math.round(volume * 100) + "</DesiredVolume>"));
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> l) {
        background(l, () -> soap(renderingControl, RC, "SetMute", "<Channel>Master</Channel><DesiredMute>" + (isMute ? 1 : 0) + "</DesiredMute>"));
    }
}
