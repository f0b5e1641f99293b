package com.ralrito.tools.remotetv.smart.callback;

/**
 * Told when a preloaded native ad has arrived or failed, so the waiting screen can show or hide its slot.
 */
public interface PreLoadNativeListener {
    void onLoadNativeSuccess();

    void onLoadNativeFail();
}
