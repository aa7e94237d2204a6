// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.RtcEngine (the real SDK is native only and cannot load on the
// JVM). One engine per process, made by create(RtcEngineConfig) and released by the static destroy().
// joinChannel opens a WebSocket to ${agora.rtc.url}?channel=<channelId>&uid=<uid>&token=<token> and relays
// the server's events to the IRtcEngineEventHandler on the socket's thread, as the SDK calls back on its own
// thread: {"event":"joined"} -> onConnectionStateChanged(CONNECTED, JOIN_SUCCESS) + onJoinChannelSuccess,
// {"event":"user_joined","uid":n} -> onUserJoined, {"event":"user_offline","uid":n,"reason":r} -> onUserOffline,
// {"event":"error","code":n} -> onError, {"event":"banned"} -> onConnectionStateChanged(FAILED, BANNED_BY_SERVER).
// leaveChannel closes the socket (the server takes that as the user leaving). Media calls (local/remote video
// canvases, camera, microphone, speaker, role, encoder) only record the requested state: no media flows.
package io.agora.rtc2;

import android.util.Log;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RtcEngine {
    private static final String TAG = "RtcEngine";
    /** Where the channel server listens when the agora.rtc.url system property is not set. */
    private static final String DEFAULT_RTC_URL = "wss://api.service.example/rtc";

    private static RtcEngine instance;
    private static OkHttpClient client;

    private final String appId;
    private final IRtcEngineEventHandler handler;

    // Requested media state.
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new ConcurrentHashMap<>();
    private boolean videoEnabled;
    private boolean localAudioEnabled = true;
    private boolean speakerphoneByDefault;
    private boolean frontCamera = true;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private VideoEncoderConfiguration encoderConfiguration;

    // Channel state; socket is non-null from joinChannel until leaveChannel or the connection ends.
    private WebSocket socket;
    private String channelId;
    private int localUid;
    private boolean joined;
    private boolean destroyed;

    private RtcEngine(RtcEngineConfig config) {
        this.appId = config.mAppId;
        this.handler = config.mEventHandler;
    }

    /**
     * Creates the engine, or returns the one that exists. Throws when the context, app id or handler is
     * missing.
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context");
        }
        if (config.mAppId == null || config.mAppId.trim().isEmpty()) {
            throw new IllegalArgumentException("invalid app id (error " + Constants.ERR_INVALID_APP_ID + ")");
        }
        if (config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs an event handler");
        }
        if (instance == null) {
            instance = new RtcEngine(config);
            Log.d(TAG, "engine created for app id " + config.mAppId);
        }
        return instance;
    }

    /** Leaves any channel and releases the engine; a later create() makes a new one. */
    public static synchronized void destroy() {
        if (instance == null) return;
        instance.release();
        instance = null;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private void release() {
        WebSocket ws;
        synchronized (this) {
            destroyed = true;
            ws = socket;
            clearChannel();
        }
        if (ws != null) ws.close(1000, "destroy");
        Log.d(TAG, "engine destroyed");
    }

    // ---------------------------------------------------------------- channel

    /**
     * Asks to join channel {@code channelId} as {@code uid}. Returns 0 when the request is under way (the
     * result arrives through the handler), or a negative error: not initialized, invalid argument, or
     * join rejected while already in a channel.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        synchronized (this) {
            if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
            if (channelId == null || channelId.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
            if (socket != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            String base = System.getProperty("agora.rtc.url", DEFAULT_RTC_URL);
            String url = base + (base.contains("?") ? "&" : "?")
                    + "channel=" + encode(channelId)
                    + "&uid=" + Integer.toUnsignedString(uid)
                    + "&token=" + encode(token == null ? "" : token);
            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "bad channel url " + url, e);
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            this.channelId = channelId;
            this.localUid = uid;
            this.joined = false;
            Log.d(TAG, "joinChannel " + channelId + " uid=" + Integer.toUnsignedString(uid) + " " + options);
            socket = client().newWebSocket(request, new ChannelListener(channelId, uid));
        }
        return Constants.ERR_OK;
    }

    /** Leaves the current channel by closing its socket. Returns a negative error when not in a channel. */
    public int leaveChannel() {
        WebSocket ws;
        synchronized (this) {
            if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
            if (socket == null) return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
            ws = socket;
            Log.d(TAG, "leaveChannel " + channelId);
            clearChannel();
        }
        ws.close(1000, "leave");
        return Constants.ERR_OK;
    }

    private void clearChannel() {
        socket = null;
        channelId = null;
        joined = false;
        remoteCanvases.clear();
    }

    private synchronized boolean isCurrent(WebSocket ws) {
        return ws == socket;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class ChannelListener extends WebSocketListener {
        private final String channel;
        private final int uid;
        private final long startedAt = System.currentTimeMillis();

        ChannelListener(String channel, int uid) {
            this.channel = channel;
            this.uid = uid;
        }

        private int elapsed() {
            return (int) (System.currentTimeMillis() - startedAt);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (!isCurrent(webSocket)) return;
            JSONObject msg;
            try {
                msg = new JSONObject(text);
            } catch (JSONException e) {
                Log.w(TAG, "ignored frame " + text);
                return;
            }
            String event = msg.optString("event");
            switch (event) {
                case "joined":
                    synchronized (RtcEngine.this) {
                        if (webSocket != socket) return;
                        joined = true;
                    }
                    handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                            Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
                    handler.onJoinChannelSuccess(channel, uid, elapsed());
                    break;
                case "user_joined":
                    handler.onUserJoined((int) msg.optLong("uid"), elapsed());
                    break;
                case "user_offline":
                    handler.onUserOffline((int) msg.optLong("uid"), msg.optInt("reason", 0));
                    break;
                case "error":
                    handler.onError(msg.optInt("code", Constants.ERR_FAILED));
                    break;
                case "banned":
                    synchronized (RtcEngine.this) {
                        if (webSocket != socket) return;
                        clearChannel();
                    }
                    webSocket.close(1000, "banned");
                    handler.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED,
                            Constants.CONNECTION_CHANGED_BANNED_BY_SERVER);
                    break;
                default:
                    Log.w(TAG, "unknown channel event " + text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            connectionLost(webSocket, "closed by server: " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            connectionLost(webSocket, "failure: " + t);
        }

        /** The server ended the connection or it broke while this socket was still the channel's. */
        private void connectionLost(WebSocket webSocket, String why) {
            boolean wasJoined;
            synchronized (RtcEngine.this) {
                if (webSocket != socket) return;
                wasJoined = joined;
                clearChannel();
            }
            Log.w(TAG, "channel " + channel + " lost, " + why);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, wasJoined
                    ? Constants.CONNECTION_CHANGED_INTERRUPTED : Constants.CONNECTION_CHANGED_JOIN_FAILED);
        }
    }

    // ---------------------------------------------------------------- media state

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        localCanvas = canvas;
        return Constants.ERR_OK;
    }

    /** Binds a remote user's video to a view; a canvas without a view unbinds that uid. */
    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (canvas == null) return -Constants.ERR_INVALID_ARGUMENT;
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return Constants.ERR_OK;
    }

    public synchronized int enableVideo() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        videoEnabled = true;
        return Constants.ERR_OK;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        localAudioEnabled = enabled;
        return Constants.ERR_OK;
    }

    /** Toggles between the front and the rear camera. */
    public synchronized int switchCamera() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        frontCamera = !frontCamera;
        return Constants.ERR_OK;
    }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        speakerphoneByDefault = defaultToSpeaker;
        return Constants.ERR_OK;
    }

    public synchronized int setClientRole(int role) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return Constants.ERR_OK;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (config == null || config.dimensions == null) return -Constants.ERR_INVALID_ARGUMENT;
        encoderConfiguration = config;
        return Constants.ERR_OK;
    }

    @Override
    public synchronized String toString() {
        return "RtcEngine{appId=" + appId + ", channel=" + channelId + ", uid=" + Integer.toUnsignedString(localUid)
                + ", joined=" + joined + ", video=" + videoEnabled + ", localAudio=" + localAudioEnabled
                + ", speaker=" + speakerphoneByDefault + ", frontCamera=" + frontCamera + ", role=" + clientRole
                + ", local=" + localCanvas + ", remote=" + remoteCanvases.keySet()
                + ", encoder=" + encoderConfiguration + "}";
    }
}
