// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.IRtcEngineEventHandler: the engine callbacks. As with the
// SDK, they run on the engine's own thread (here the channel socket's thread), not on the main thread;
// every callback does nothing unless overridden.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** The local user joined channel {@code channel} with {@code uid}; elapsed ms since joinChannel. */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** A remote user joined the channel the local user is in. */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** A remote user left the channel (reason 0: quit, 1: dropped). */
    public void onUserOffline(int uid, int reason) {
    }

    /** An error that the engine cannot recover from (Constants.ERR_*). */
    public void onError(int err) {
    }

    /** The connection state changed (Constants.CONNECTION_STATE_*, reason Constants.CONNECTION_CHANGED_*). */
    public void onConnectionStateChanged(int state, int reason) {
    }
}
