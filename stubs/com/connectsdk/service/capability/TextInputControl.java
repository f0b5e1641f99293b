// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service.capability;

/** Types text into the TV's focused text field. */
public interface TextInputControl {
    void sendText(String text);
}
