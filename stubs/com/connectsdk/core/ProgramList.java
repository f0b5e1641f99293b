// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.core;

import org.json.JSONArray;

/** The programmes of the current channel, as the TV lists them. */
public class ProgramList {
    final ChannelInfo channel;
    final JSONArray list;

    public ProgramList(ChannelInfo channel, JSONArray list) { this.channel = channel; this.list = list; }
}
