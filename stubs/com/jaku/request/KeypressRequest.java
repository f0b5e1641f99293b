// Working replacement of the Roku ECP client, written from its callers in this app.
package com.jaku.request;

/** ECP POST <device url>keypress/<key>. */
public class KeypressRequest {
    private final String url, key;

    public KeypressRequest(String url, String key) { this.url = url; this.key = key; }

    public String getUrl() { return url + "keypress/" + key; }
}
