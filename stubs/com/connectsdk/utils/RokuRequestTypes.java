// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.utils;

/** What a Roku request does. */
public enum RokuRequestTypes { keypress }
