// Working replacement of the Roku ECP client, written from its callers in this app.
package com.jaku.core;

import com.jaku.request.KeypressRequest;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One ECP request and the parser of its answer (none: the body as text). */
public class JakuRequest {
    public interface Parser { Object parse(String body) throws Exception; }

    private final KeypressRequest request;
    private final Parser parser;

    public JakuRequest(KeypressRequest request, Parser parser) { this.request = request; this.parser = parser; }

    /** Sends the request over HTTP; throws on a failure or an HTTP error. */
    public Object send() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(0);
            c.getOutputStream().close();
            int code = c.getResponseCode();
            if (code >= 300) throw new IOException("HTTP " + code + " from " + request.getUrl());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            return parser == null ? body.toString("UTF-8") : parser.parse(body.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }
}
