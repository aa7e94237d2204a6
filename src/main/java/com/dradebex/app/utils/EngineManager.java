package com.dradebex.app.utils;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.event.CallEvent;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

/**
 * Holds the single Agora RtcEngine of the app. It is created at login setup with the Agora app id
 * (rtcId) and destroyed at logout. The engine's callbacks arrive on the engine's thread and are
 * handed on as sticky CallEvents, which RtcActivity.onCallEvent reads on the main thread; the
 * second argument is always a numeric uid, because RtcActivity parses it before its switch.
 */
public class EngineManager {
    private static final String JOIN_SUCCESS = "join_success";
    private static final String USER_JOINED = "user_joined";
    private static final String USER_OFFLINE = "user_offline";
    private static final String BANNED = "banned";
    private static final String DEVICE_ERROR = "device_error";

    private static EngineManager instance;
    private RtcEngine engine;
    private String rtcId;
    /** The uid of the last successful local join, used for the events that carry no uid. */
    private volatile int localUid;

    private EngineManager() {
    }

    public static synchronized EngineManager getInstance() {
        if (instance == null) {
            instance = new EngineManager();
        }
        return instance;
    }

    /**
     * Creates the engine for the given Agora app id. The same id keeps the existing engine; another
     * id replaces it. A failure is only logged and leaves getEngine() null, which RtcActivity
     * treats as "engine init failed".
     */
    public synchronized void createRtcEngine(String rtcId) {
        if (engine != null && rtcId != null && rtcId.equals(this.rtcId)) {
            return;
        }
        destroyRtcEngine();
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = MyApp.context;
        config.mAppId = rtcId;
        config.mEventHandler = eventHandler;
        try {
            engine = RtcEngine.create(config);
            this.rtcId = rtcId;
        } catch (Exception e) {
            MyLog.e(this, "create rtc engine failed: " + e);
            engine = null;
            this.rtcId = null;
        }
    }

    public synchronized RtcEngine getEngine() {
        return engine;
    }

    /**
     * Leaves any channel and releases the engine.
     */
    public synchronized void destroyRtcEngine() {
        if (engine == null) {
            return;
        }
        RtcEngine.destroy();
        engine = null;
        rtcId = null;
        localUid = 0;
    }

    private static void post(String cmd, int uid) {
        CoreMisc.postStickyEvent(new CallEvent(cmd, String.valueOf(uid)));
    }

    /**
     * Audio (ADM) and video (VDM) device errors; they end up as the device error dialog.
     */
    private static boolean isDeviceError(int err) {
        switch (err) {
            case Constants.ERR_ADM_GENERAL_ERROR:
            case Constants.ERR_ADM_INIT_PLAYOUT:
            case Constants.ERR_ADM_START_PLAYOUT:
            case Constants.ERR_ADM_STOP_PLAYOUT:
            case Constants.ERR_ADM_INIT_RECORDING:
            case Constants.ERR_ADM_START_RECORDING:
            case Constants.ERR_ADM_STOP_RECORDING:
            case Constants.ERR_ADM_RUNTIME_PLAYOUT_ERROR:
            case Constants.ERR_ADM_RUNTIME_RECORDING_ERROR:
            case Constants.ERR_ADM_RECORD_AUDIO_FAILED:
            case Constants.ERR_ADM_NO_PERMISSION:
            case Constants.ERR_ADM_NO_RECORDING_DEVICE:
            case Constants.ERR_ADM_NO_PLAYOUT_DEVICE:
            case Constants.ERR_VDM_CAMERA_NOT_AUTHORIZED:
                return true;
            default:
                return false;
        }
    }

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            MyLog.d(EngineManager.this, "onJoinChannelSuccess channel=" + channel + " uid=" + uid);
            localUid = uid;
            post(JOIN_SUCCESS, uid);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            MyLog.d(EngineManager.this, "onUserJoined uid=" + uid);
            post(USER_JOINED, uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            MyLog.d(EngineManager.this, "onUserOffline uid=" + uid + " reason=" + reason);
            post(USER_OFFLINE, uid);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            MyLog.d(EngineManager.this, "onConnectionStateChanged state=" + state + " reason=" + reason);
            if (reason == Constants.CONNECTION_CHANGED_BANNED_BY_SERVER) {
                post(BANNED, localUid);
            }
        }

        @Override
        public void onError(int err) {
            MyLog.d(EngineManager.this, "onError err=" + err);
            if (isDeviceError(err)) {
                post(DEVICE_ERROR, localUid);
            }
        }
    };
}
