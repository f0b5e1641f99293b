// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Playback of what the TV is playing. */
public interface MediaControl {
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {}

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void getPlayState(PlayStateListener listener);
}
