// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.core;

/** An app installed on a TV. */
public class AppInfo {
    private final String id, name;

    public AppInfo(String id, String name) { this.id = id; this.name = name; }
    public String getId() { return id; }
    public String getName() { return name; }
}
