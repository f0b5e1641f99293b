// Plain stand-in of the TVs (devices), on loopback addresses, for tests and for a run by hand.
package tvstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Six TVs, each on its own loopback address (127.0.0.2-7, or the tvstandin.net setting): SSDP answers on 127.0.0.1:1901, a UPnP description at
 * http://<address>:1400/description.xml, and the protocols of each TV. Every command received is printed
 * as "[tv] command" and kept for commands().
 */
public final class TvStandIn {
    public static final int SSDP_PORT = 1901, HTTP_PORT = 1400, ROKU_PORT = 8060, WEBOS_PORT = 3000;
    static final String ROKU = "roku:ecp", WEBOS = "urn:lge-com:service:webos-second-screen:1",
            RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1", DIAL = "urn:dial-multiscreen-org:service:dial:1";
    /** First three parts of the loopback addresses, a setting so that separate runs can share one machine. */
    static final String NET = System.getProperty("tvstandin.net", "127.0.0");
    /** address, name in the log, friendlyName, modelName, manufacturer, SSDP search targets, what it serves. */
    static final String[][] TVS = {
            {NET + ".2", "Roku", "Roku Express", "3930X", "Roku", ROKU, "Roku ECP http :8060"},
            {NET + ".3", "LG", "[LG] webOS TV OLED55C1", "OLED55C1PUB", "LG Electronics", WEBOS + "," + RENDERER, "webOS ws :3000 (PIN pairing), DLNA"},
            {NET + ".4", "Samsung", "[TV] Samsung 7 Series", "UN55TU7000", "Samsung Electronics", RENDERER, "DLNA, remote ws :8001"},
            {NET + ".5", "FireTV", "FireTV Stick", "AFTSS", "Amazon", DIAL + "," + RENDERER, "DIAL, DLNA, ADB :5555"},
            {NET + ".6", "Sony", "Sony BRAVIA KD-55X80J", "KD-55X80J", "Sony Corporation", RENDERER, "DLNA, REST http :1400/sony/appControl"},
            {NET + ".7", "Plain", "Living Room TV", "55A6G", "Hisense", RENDERER, "DLNA"},
    };
    private static final List<String> COMMANDS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> TRANSPORT_STATE = new ConcurrentHashMap<>();
    private static boolean started;
    static volatile String lgPin;

    private TvStandIn() {}

    /** Starts every TV once; later calls do nothing. */
    public static synchronized void start() {
        if (started) return;
        try {
            for (String[] tv : TVS) serve(tv[0], HTTP_PORT, ex -> tvHttp(tv, ex));
            serve(TVS[0][0], ROKU_PORT, TvStandIn::roku);
            WebOsStandIn.start(TVS[1][0], WEBOS_PORT);
            SamsungSocket.start(TVS[2][0]);
            AdbServer.start(TVS[3][0]);
            ssdp();
        } catch (Exception e) {
            throw new IllegalStateException("The TV stand-in could not start: " + e, e);
        }
        started = true;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("TV stand-in: SSDP on " + NET + ".1:" + SSDP_PORT + " (run the app with -Dconnectsdk.ssdp=" + NET + ".1:" + SSDP_PORT + " -Dsony.port=" + HTTP_PORT + ")");
        for (String[] tv : TVS) System.out.println("  " + tv[1] + " \"" + tv[2] + "\" at " + tv[0] + ": description :" + HTTP_PORT + ", " + tv[6]);
        Thread.currentThread().join();
    }

    public static void record(String tv, String command) {
        String line = "[" + tv + "] " + command;
        System.out.println(line);
        COMMANDS.add(line);
    }

    /** Each command received so far, as printed: "[tv] command". */
    public static List<String> commands() {
        synchronized (COMMANDS) {
            return new ArrayList<>(COMMANDS);
        }
    }

    public static void clear() { COMMANDS.clear(); }

    /** The PIN the LG TV asks for now, or null before a pairing request. */
    public static String lgPin() { return lgPin; }

    private interface Handler { void handle(HttpExchange exchange) throws Exception; }

    private static void serve(String ip, int port, Handler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(ip, port), 0);
        server.createContext("/", ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** A small square PNG in a colour taken from seed. */
    static byte[] png(String seed) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((seed.hashCode() & 0xff) / 255f, 0.7f, 0.9f));
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Answers M-SEARCH with one response per search target of each TV. */
    private static void ssdp() throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(NET + ".1", SSDP_PORT));
        Thread thread = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    socket.receive(packet);
                    String query = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8);
                    Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(query);
                    if (!query.startsWith("M-SEARCH") || !st.find()) continue;
                    record("SSDP", "M-SEARCH " + st.group(1));
                    for (String[] tv : TVS) {
                        for (String target : tv[5].split(",")) {
                            if (!st.group(1).equals("ssdp:all") && !st.group(1).equals(target)) continue;
                            byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: http://" + tv[0] + ":" + HTTP_PORT
                                    + "/description.xml\r\nSERVER: Linux UPnP/1.0 TvStandIn/1.0\r\nST: " + target + "\r\nUSN: uuid:tv-" + tv[0] + "::" + target
                                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                            // Each answer goes out at once, and the MX value in the request is
                            // never read, whereas UPnP devices spread their replies over a random
                            // wait of up to MX seconds.
                            socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                        }
                    }
                } catch (IOException e) {
                    System.out.println("[SSDP] " + e);
                }
            }
        }, "tvstandin-ssdp");
        thread.setDaemon(true);
        thread.start();
    }

    /** Port 1400 of each TV: its description, its DLNA renderer, and the Sony REST app list. */
    private static void tvHttp(String[] tv, HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        boolean renderer = tv[5].contains(RENDERER);
        if (path.equals("/description.xml")) {
            // Application-URL is announced, but no branch below serves /apps/, so those paths get
            // 404, while a DIAL server answers GET /apps/<name> with that app's state.
            if (tv[5].contains(DIAL)) ex.getResponseHeaders().set("Application-URL", "http://" + tv[0] + ":" + HTTP_PORT + "/apps/");
            String services = !renderer ? "" : "<serviceList>" + service("AVTransport") + service("RenderingControl") + "</serviceList>";
            send(ex, 200, "text/xml", "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                    + "<device><deviceType>" + (renderer ? RENDERER : tv[5]) + "</deviceType><friendlyName>" + tv[2] + "</friendlyName><manufacturer>" + tv[4]
                    + "</manufacturer><modelName>" + tv[3] + "</modelName><UDN>uuid:tv-" + tv[0] + "</UDN>" + services + "</device></root>");
        } else if (renderer && path.endsWith("/control")) {
            soap(tv[1], ex);
        } else if (tv[1].equals("Sony") && path.equals("/sony/appControl")) {
            sony(tv[0], ex);
        } else if (path.startsWith("/icon/")) {
            send(ex, 200, "image/png", png(path));
        } else {
            send(ex, 404, "text/plain", "");
        }
    }

    private static String service(String name) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + name + ":1</serviceType><serviceId>urn:upnp-org:serviceId:" + name
                + "</serviceId><SCPDURL>/" + name + ".xml</SCPDURL><controlURL>/" + name + "/control</controlURL><eventSubURL>/" + name + "/event</eventSubURL></service>";
    }

    /** A UPnP SOAP action of AVTransport or RenderingControl; the transport starts out playing. */
    private static void soap(String tv, HttpExchange ex) throws IOException {
        String header = String.valueOf(ex.getRequestHeaders().getFirst("SOAPACTION")).replace("\"", "");
        String type = header.substring(0, Math.max(0, header.indexOf('#'))), action = header.substring(header.indexOf('#') + 1);
        StringBuilder args = new StringBuilder();
        Matcher arg = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(body(ex));
        while (arg.find()) if (!arg.group(1).equals("InstanceID")) args.append(' ').append(arg.group(1)).append('=').append(arg.group(2));
        record(tv, type.replaceAll(".*:service:(\\w+):.*", "$1") + " " + action + args);
        String out = "";
        switch (action) {
            case "Play": TRANSPORT_STATE.put(tv, "PLAYING"); break;
            case "Pause": TRANSPORT_STATE.put(tv, "PAUSED_PLAYBACK"); break;
            case "GetTransportInfo":
                // Before any Play or Pause this reports PLAYING even though no media was ever set,
                // where a UPnP renderer with nothing loaded reports NO_MEDIA_PRESENT or STOPPED.
                out = "<CurrentTransportState>" + TRANSPORT_STATE.getOrDefault(tv, "PLAYING") + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                break;
            // SetVolume and SetMute get a success reply but keep no value, and GetVolume or
            // GetMute fall to the 401 fault below, unlike a renderer's RenderingControl, which
            // stores and returns them.
            case "SetVolume": case "SetMute": break;
            // Every other action, Stop and SetAVTransportURI included, gets UPnP error 401,
            // although a MediaRenderer's AVTransport service is required to support them.
            default:
                send(ex, 500, "text/xml; charset=\"utf-8\"", envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                        + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>401</errorCode><errorDescription>Invalid Action</errorDescription></UPnPError></detail></s:Fault>"));
                return;
        }
        send(ex, 200, "text/xml; charset=\"utf-8\"", envelope("<u:" + action + "Response xmlns:u=\"" + type + "\">" + out + "</u:" + action + "Response>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + body + "</s:Body></s:Envelope>";
    }

    /** Sony REST appControl (JSON-RPC): getApplicationList and setActiveApp. */
    private static void sony(String ip, HttpExchange ex) throws Exception {
        JSONObject request = new JSONObject(body(ex)), answer = new JSONObject().put("id", request.opt("id"));
        String method = request.optString("method");
        JSONArray params = request.optJSONArray("params");
        JSONObject first = params == null ? null : params.optJSONObject(0);
        record("Sony", method + (first == null ? "" : " " + first.optString("uri")));
        if (method.equals("getApplicationList")) {
            JSONArray apps = new JSONArray();
            // The same three apps are listed on every call, whatever the request holds, and
            // setActiveApp below launches nothing.
            String[][] list = {{"Netflix", "com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity"},
                    {"YouTube", "com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.ShellActivity"},
                    {"Prime Video", "com.sony.dtv.com.amazon.amazonvideo.livingroom.com.amazon.ignition.IgnitionActivity"}};
            for (String[] app : list) {
                apps.put(new JSONObject().put("title", app[0]).put("uri", app[1]).put("data", "")
                        .put("icon", "http://" + ip + ":" + HTTP_PORT + "/icon/" + app[0].replace(" ", "") + ".png"));
            }
            answer.put("result", new JSONArray().put(apps));
        } else if (method.equals("setActiveApp") && first != null) {
            answer.put("result", new JSONArray());
        } else {
            answer.put("error", new JSONArray().put(12).put("No Such Method"));
        }
        send(ex, 200, "application/json", answer.toString());
    }

    /** Roku ECP: keypress, launch, query/apps, query/icon, query/device-info. */
    private static void roku(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
        record("Roku", method + " " + path);
        if (method.equals("POST") && (path.startsWith("/keypress/") || path.startsWith("/launch/"))) {
            send(ex, 200, "text/plain", "");
        } else if (path.equals("/query/apps")) {
            send(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><apps><app id=\"12\" type=\"appl\" version=\"5.2.1\">Netflix</app>"
                    + "<app id=\"837\" type=\"appl\" version=\"2.21\">YouTube</app><app id=\"13\" type=\"appl\" version=\"14.1\">Prime Video</app></apps>");
        } else if (path.startsWith("/query/icon/")) {
            // Every icon is a 16 by 16 square of one colour computed from the request path, not
            // the channel artwork a Roku returns.
            send(ex, 200, "image/png", png(path));
        } else if (path.equals("/query/device-info")) {
            // Only four fields are given, while a Roku's device-info also reports values such as
            // its serial number and software version.
            send(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><device-info><vendor-name>" + TVS[0][4] + "</vendor-name><model-name>"
                    + TVS[0][3] + "</model-name><friendly-device-name>" + TVS[0][2] + "</friendly-device-name><power-mode>PowerOn</power-mode></device-info>");
        } else {
            send(ex, 404, "text/plain", "");
        }
    }
}
