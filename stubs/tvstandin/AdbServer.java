// Plain stand-in of a Fire TV's ADB daemon (TCP 5555): it accepts any key, runs no command, answers
// "pm list packages" with a few packages and records every shell command it receives.
package tvstandin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Each connection's 24-byte little-endian headers are read in a loop: CNXN gets a fixed AUTH
 * token, where a real daemon sends a random one, and each OPEN of shell: is answered OKAY, given
 * fixed output and closed after 100 ms.
 */
public class AdbServer {
    private static final int CNXN = 0x4e584e43, AUTH = 0x48545541, OPEN = 0x4e45504f, OKAY = 0x59414b4f,
            CLSE = 0x45534c43, WRTE = 0x45545257;
    private static final String PACKAGES = "package:com.netflix.ninja\npackage:com.google.android.youtube.tv\n"
            + "package:com.hulu.plus\npackage:com.spotify.tv.android\n";
    private static final Set<String> started = new HashSet<>();

    /** Listens on ip:5555 once; each connection is served on its own thread. */
    public static synchronized void start(String ip) {
        if (!started.add(ip)) return;
        try {
            ServerSocket server = new ServerSocket(5555, 50, InetAddress.getByName(ip));
            daemon(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        daemon(() -> serve(socket));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        } catch (IOException e) {
            System.out.println("[FireTV] adb failed: " + e);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket socket) {
        int[] nextId = {0};
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[24];
            while (true) {
                // Client OKAY, WRTE and CLSE messages are read and dropped, whereas a real daemon
                // answers each WRTE with OKAY.
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int command = h.getInt(), arg0 = h.getInt();
                h.getInt();
                byte[] payload = new byte[h.getInt()];
                in.readFully(payload);
                if (command == CNXN) {
                    send(out, AUTH, 1, 0, "standin-token-012345".getBytes(StandardCharsets.UTF_8));
                } else if (command == AUTH) {
                    // any signature or public key is accepted
                    send(out, CNXN, 0x01000000, 4096, "device::ro.product.name=firetv;\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == OPEN) {
                    int id = ++nextId[0];
                    String destination = new String(payload, StandardCharsets.UTF_8).replace("\0", "");
                    daemon(() -> shell(out, id, arg0, destination));
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void shell(OutputStream out, int id, int clientId, String destination) {
        try {
            if (!destination.startsWith("shell:")) {
                send(out, CLSE, 0, clientId, new byte[0]);
                return;
            }
            String command = destination.substring(6);
            TvStandIn.record("FireTV", command);
            send(out, OKAY, id, clientId, new byte[0]);
            // Only commands starting with pm list packages or monkey get output; any other command
            // gets none.
            String output = command.startsWith("pm list packages") ? PACKAGES
                    : command.startsWith("monkey") ? "Events injected: 1\n" : "";
            if (!output.isEmpty()) send(out, WRTE, id, clientId, output.getBytes(StandardCharsets.UTF_8));
            Thread.sleep(100); // the command's run time, as a real TV takes
            send(out, CLSE, id, clientId, new byte[0]);
        } catch (IOException | InterruptedException e) {
            // the connection closed
        }
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        int sum = 0;
        for (byte b : payload) sum += b & 0xff;
        ByteBuffer message = ByteBuffer.allocate(24 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        message.putInt(command).putInt(arg0).putInt(arg1).putInt(payload.length).putInt(sum).putInt(~command).put(payload);
        synchronized (out) {
            out.write(message.array());
            out.flush();
        }
    }
}
