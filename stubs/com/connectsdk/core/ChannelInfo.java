// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.core;

/** A broadcast channel of a TV. */
public class ChannelInfo {
    final String id, name, number;

    public ChannelInfo(String id, String name, String number) { this.id = id; this.name = name; this.number = number; }
}
