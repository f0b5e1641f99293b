// Working replacement of the Roku ECP client, written from its callers in this app.
package com.jaku.model;

/** A channel (app) installed on a Roku. */
public class Channel {
    private final String id, title;

    public Channel(String id, String title) { this.id = id; this.title = title; }
    public String getId() { return id; }
    public String getTitle() { return title; }
}
