/*
 * Callback interface with one no-argument method, onBack, returning nothing.
 */
package com.ralrito.tools.remotetv.smart.callback;

public interface IOnBackLoading {
    void onBack();
}
