// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service.command;

/** Why a command or a connection failed. */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) { super(message); }
}
