// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Remote-control keys. */
public interface KeyControl {
    enum mNumKeyCode { NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9 }

    void home(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void power(ResponseListener<Object> listener);

    /** The guide (programme information) key. */
    void guideLG(ResponseListener<Object> listener);

    /** A digit key: NUM_0 is 0, and so on. */
    void sendKeyCode(mNumKeyCode keyCode, ResponseListener<Object> listener);
}
