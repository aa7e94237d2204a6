// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.Constants: the return/error codes, client roles and
// connection states that the app and the RtcEngine stand-in use (values as in Agora's public API reference).
package io.agora.rtc2;

public class Constants {
    /** Method return codes (methods return the negative value on failure) and onError codes. */
    public static final int ERR_OK = 0;
    public static final int ERR_FAILED = 1;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_INITIALIZED = 7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int ERR_LEAVE_CHANNEL_REJECTED = 18;
    public static final int ERR_INVALID_APP_ID = 101;

    /** Audio device module errors. */
    public static final int ERR_ADM_GENERAL_ERROR = 1005;
    public static final int ERR_ADM_INIT_PLAYOUT = 1008;
    public static final int ERR_ADM_START_PLAYOUT = 1009;
    public static final int ERR_ADM_STOP_PLAYOUT = 1010;
    public static final int ERR_ADM_INIT_RECORDING = 1011;
    public static final int ERR_ADM_START_RECORDING = 1012;
    public static final int ERR_ADM_STOP_RECORDING = 1013;
    public static final int ERR_ADM_RUNTIME_PLAYOUT_ERROR = 1015;
    public static final int ERR_ADM_RUNTIME_RECORDING_ERROR = 1017;
    public static final int ERR_ADM_RECORD_AUDIO_FAILED = 1018;
    public static final int ERR_ADM_NO_PERMISSION = 1027;
    public static final int ERR_ADM_NO_RECORDING_DEVICE = 1359;
    public static final int ERR_ADM_NO_PLAYOUT_DEVICE = 1360;
    /** Video device module error: the camera is not authorized. */
    public static final int ERR_VDM_CAMERA_NOT_AUTHORIZED = 1501;

    /** Client roles for setClientRole. */
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    /** Connection states reported by onConnectionStateChanged. */
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_FAILED = 5;

    /** Reasons of a connection state change. */
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_INTERRUPTED = 2;
    public static final int CONNECTION_CHANGED_BANNED_BY_SERVER = 3;
    public static final int CONNECTION_CHANGED_JOIN_FAILED = 4;

    private Constants() {
    }
}
