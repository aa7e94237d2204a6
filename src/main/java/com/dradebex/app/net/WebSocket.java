/*
 * Keeps one app-wide WebSocket for commands such as heartbeats and call events. WSConnect builds
 * the URL from the shared query map plus uid and opens the socket with the access token, and
 * SocketListener then reacts to its events. On open, a heartbeat goes out every 15 seconds and a
 * 20-second check confirms that some text message arrived since the last check; a missed check or
 * a failure schedules a reconnect one second later. All timers are messages on a main-looper
 * Handler, which WSConnect and onOpen clear so old loops stop. Incoming text is parsed and
 * dispatched to CmdProgress, and outgoing commands share a common JSON envelope.
 */
package com.dradebex.app.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dradebex.app.BuildConfig;
import com.dradebex.app.bean.WebSocketMsgBean;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.activity.WebViewActivity;
import com.dradebex.app.utils.CmdProgress;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.call.MatchCallManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * WebSocket
 */

public class WebSocket {
    /**
     * Lazily created singleton; isConnected reads it directly, so getWebSocket must have run
     * first.
     */
    private static WebSocket webSocket;          //单例
    private OkHttpClient mClient;
    /**
     * The socket currently in use; onFailure ignores callbacks from any other socket.
     */
    private okhttp3.WebSocket mSocket;
    private static final int HEART_BEAT = 273;          //发送心跳
    private static final int HEART_BEAT_PONG = 274;     //收到Pong

    private static final int SOCKET_CONNECT_FAILED = 1025;    //重连

    /**
     * Heartbeats are sent every 15 s and liveness is checked every 20 s, so at least one heartbeat
     * goes out in each check window.
     */
    private static final long SEND_HEARTBEAT_TIME = 15 * 1000; //发送心跳的时长: 15秒
    private static final long RECEIVE_HEARTBEAT_TIME = 20 * 1000; //接收心跳的时长: 20秒

    private static int retryCount = 0;        //重试的次数
    /**
     * Set by each parsed text message and cleared after each liveness check.
     */
    private boolean messageReceived = false;
    private boolean isConnect = false;                 //WS是否已经建立

    private WebSocket() {

    }

    public static WebSocket getWebSocket() {
        if (webSocket == null) {
            webSocket = new WebSocket();
        }
        return webSocket;
    }

    public static boolean isConnected(){
        return webSocket.isConnect;
    }

    /**
     * Runs on the main looper, so heartbeats, liveness checks and reconnects run one at a time,
     * alongside UI work.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HEART_BEAT:
                    heartBeat();
                    break;
                case SOCKET_CONNECT_FAILED: // 连接失败，重连
                    // retryCount is only incremented and logged.
                    retryCount++;
                    MyLog.d(WebSocket.this, "连接失败,第" + retryCount + "次重试");
                    // Closes the old socket before opening a new one; WSConnect then clears every
                    // pending handler message.
                    disconnect(); // 断开
                    WSConnect(); // 连接
                    break;
                case HEART_BEAT_PONG: // 定时检测
                    MyLog.d(WebSocket.this, "WS轮询时，Pong=" + messageReceived);
                    // No text message since the last check counts as a timeout: the socket is
                    // closed and a reconnect follows a second later. Otherwise the next check is
                    // scheduled 20 s out, and the flag is reset either way.
                    if (!messageReceived) {
                        disconnect();
                        MyLog.d(WebSocket.this, "心跳超时");
                        reconnect();
                    } else {
                        handler.sendEmptyMessageDelayed(HEART_BEAT_PONG, RECEIVE_HEARTBEAT_TIME);
                    }
                    messageReceived = false;
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public void WSInit() {
        // The OkHttpClient is created once and reused across reconnects.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().build();
        }
        WSConnect();
    }

    public void WSConnect() {
        // Clearing all pending messages stops the previous heartbeat and liveness loops so they do
        // not run against the new socket.
        handler.removeCallbacksAndMessages(null);//重连后旧的handle避免处理，删除

        String url = BuildConfig.WS_URL + "api/v1/socket/ws?";
        StringBuilder str = new StringBuilder(url);

        // 检查和初始化网络工具map
        if (NetworkUtils.map == null || NetworkUtils.map.isEmpty()) {
            // Fills the shared query map when it is missing or empty so the URL carries the base
            // parameters.
            NetworkUtils.initMap();
        }

        // 使用entrySet()遍历HashMap
        for (Map.Entry<String, Object> entry : NetworkUtils.map.entrySet()) {
            // Each entry is appended with a leading &, so the URL reads
            // ...ws?&k1=v1&k2=v2&uid=<id>, with values in their string form.
            String key = String.valueOf(entry.getKey());     // 键
            Object value = entry.getValue();  // 值
            str.append("&").append(key).append("=").append(value);
        }

        str.append("&uid=").append(MyApp.userId);
        MyLog.d(this, " socket url :" + str);

        MyLog.d(this, "my connection id-->" + System.currentTimeMillis());
        // Authorization carries the access token as is. X-Connection-Id is the current millisecond
        // time, read separately from the log line above, so the two may differ slightly.
        Request request = new Request.Builder()
                .url(String.valueOf(str))
                .addHeader("Authorization", MyApp.accessToken)
                .addHeader("X-Connection-Id", String.valueOf(System.currentTimeMillis()))
                .build();

        // mSocket is replaced here, which lets onFailure tell a stale socket from the current one.
        mSocket = mClient.newWebSocket(request, new SocketListener());
    }

    private void reconnect() {
        MyLog.d(this, "重连");
        Message message = new Message();
        message.what = SOCKET_CONNECT_FAILED;
        // The reconnect is deferred one second through SOCKET_CONNECT_FAILED; if WSConnect or
        // onOpen clears the handler first, it is dropped.
        handler.sendMessageDelayed(message, 1000); // 1秒后重连
    }

    private void cmdEventProgress(String command, WebSocketMsgBean.DataBean bean) {
        CmdProgress.cmdEventProgress(command, bean);
    }

    public void heartBeat() {
        Map mCmdData = new HashMap();
        mCmdData.put("callID", MyApp.callID);

        // With no current activity, popups are allowed whenever the app is not in the background.
        // With one, they also require no call or payment in progress and a free match status.
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            mCmdData.put("avail_popup", !MyApp.getInstance().isBack());
        } else {
            mCmdData.put("page_name", activity.toString());
            mCmdData.put("avail_popup", !CmdProgress.isCalling(activity) && !CmdProgress.isPaying(activity) && !MyApp.getInstance().isBack()&& MatchCallManager.MatchStatus.free.equals(MatchCallManager.getInstance().getStatus().getValue()));
        }

        mCmdData.put("in_app", !MyApp.getInstance().isBack());

        send("heartbeat", mCmdData);

        // Schedules itself again, so the loop continues until the handler is cleared.
        handler.sendEmptyMessageDelayed(HEART_BEAT, SEND_HEARTBEAT_TIME);
    }

    public void joinRoom(String call_id) {
        Map mCmdData = new HashMap();
        mCmdData.put("callID", call_id);

        send("call_join_room", mCmdData);
    }

    public void callError(String call_id, String msg) {
        Map mCmdData = new HashMap();
        mCmdData.put("callID", call_id);
        mCmdData.put("errMsg", msg);

        send("calling_exception", mCmdData);
    }
    /**
     * The caller supplies the whole extend payload.
     */
    public void cancelCall(Map<Object, Object> mCmdData) {
        send("call_invite_cancel", mCmdData);
    }

    public void stateUpdate(String callId, String statType) {
        Map mCmdData = new HashMap();
        mCmdData.put("callID", callId);
        mCmdData.put("statType", statType);

        send("call_stating_update", mCmdData);
    }
    public void userPaying() {
        // Sends the command with no extend field.
        send("user_paying", null);
    }

    public void hangUp(String call_id, String reasonType, String anchorName, String anchorAvatar, boolean showSettle, boolean isAppraise, boolean isVirtual) {
        // Virtual calls skip the hang-up command but still go through the settle and appraise
        // dialogs.
        if (!isVirtual) {
            Map mCmdData = new HashMap();
            mCmdData.put("callID", call_id);
            mCmdData.put("reasonType", reasonType);

            send("call_hang_up", mCmdData);
        }
        showSettleAndAppraise(call_id, reasonType, anchorName, anchorAvatar, showSettle, isAppraise, isVirtual);
    }
    /**
     * 展示结算或者结算之后的评价弹框
     *
     * @param call_id
     * @param reasonType
     * @param anchorName
     * @param anchorAvatar
     * @param show_settle
     */
    public void showSettleAndAppraise(String call_id, String reasonType, String anchorName, String anchorAvatar, boolean show_settle, boolean isAppraise, boolean isVirtual) {

        // The settle branch shows at most one dialog per call_id via MyApp.callIDMap; the
        // appraise-only branch records the id but does not check it.
        if (show_settle) {// 先显示结算，再显示评价
            if (MyApp.callIDMap.containsKey(call_id)) return;

            MyLog.d("显示结算 show on " + AppManager.getInstance().currentActivity());

            // Dialogs are skipped when there is no current activity, when it is an RtcActivity or
            // WebViewActivity, or when it is destroyed; in these cases the call_id is not
            // recorded.
            if (AppManager.getInstance().currentActivity() == null)
                return;
            if (AppManager.getInstance().currentActivity() instanceof RtcActivity)
                return;
            if (AppManager.getInstance().currentActivity() instanceof WebViewActivity)
                return;
            if(AppManager.getInstance().currentActivity().isDestroyed()) return;
            AppManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The current activity is read again when the runnable executes, so it may
                    // differ from the one checked above.
                    DialogManager.getInstance().showCallSettleDialog(AppManager.getInstance().currentActivity(),
                            call_id, anchorAvatar, anchorName, reasonType, isAppraise, false, isVirtual);
                }
            });
            // Recorded right after posting, before the dialog actually shows.
            MyApp.callIDMap.put(call_id, true);

        } else if (isAppraise) {

            MyLog.d("直接显示评价 show on-->" + AppManager.getInstance().currentActivity());
            if (AppManager.getInstance().currentActivity() == null)
                return;
            if (AppManager.getInstance().currentActivity() instanceof RtcActivity)
                return;
            if (AppManager.getInstance().currentActivity() instanceof WebViewActivity)
                return;
            if(AppManager.getInstance().currentActivity().isDestroyed()) return;

            AppManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showCallReportDialog(AppManager.getInstance().currentActivity(), call_id,
                            anchorName, anchorAvatar, false, isVirtual);
                }
            });
            MyApp.callIDMap.put(call_id, true);

        }
    }


    public void send(String cmd, Map<Object, Object> mCmdData) {

        // Commands are dropped silently until a user id and a token exist.
        if (MyApp.userId == null || MyApp.userId.isEmpty() || MyApp.accessToken == null)
            return;

        Gson gson = new Gson();
        Map mCommand = new HashMap<String, Object>();
        mCommand.put("cmd", cmd);
        // owner is the numeric user id; a non-numeric userId makes parseInt throw.
        mCommand.put("owner", Integer.parseInt(MyApp.userId));
        mCommand.put("token", MyApp.accessToken);
        // seq is the send time in milliseconds, as a string.
        mCommand.put("seq", String.valueOf(System.currentTimeMillis()));
        // extend holds the command data as its own JSON string, nested as a string value inside
        // the outer object.
        if (mCmdData != null)
            mCommand.put("extend", gson.toJson(mCmdData));

        send(gson.toJson(mCommand));
    }

    public void send(String msg) {
        // Does nothing until WSConnect has created a socket.
        if (mSocket != null) {
            MyLog.d(this, "WS发送消息：" + msg);
            mSocket.send(msg);
        }
    }

    public void disconnect() {
        MyLog.d(this, "WS disconnect");
        // Uses close code 1000, the normal-closure code of the WebSocket standard.
        disconnect(1000, "正常关闭");
    }

    public void disconnect(int code, String msg) {
        if (mSocket != null)
            mSocket.close(code, msg);

    }

    class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(okhttp3.WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            isConnect = true;
            MyLog.d(WebSocket.this,"websocket连接成功 response" + response.message());
            //WS建立成功，清理缓存，开始心跳
            handler.removeCallbacksAndMessages(null);
            // Sends the first heartbeat at once and schedules the first liveness check 20 s later.
            handler.sendEmptyMessage(HEART_BEAT);
            handler.sendEmptyMessageDelayed(HEART_BEAT_PONG, RECEIVE_HEARTBEAT_TIME);
            // The same socket WSConnect already stored, assigned again here.
            mSocket = webSocket;
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Any text frame marks the link as up.
            isConnect = true;
            try {

                WebSocketMsgBean mMsg = new Gson().fromJson(text, WebSocketMsgBean.class);

                if (mMsg == null) return;
                if (mMsg.getData() == null) return;

                // Logs latency as now minus the message seq, e.g. seq 1000 received at 1250 gives
                // 250ms. A missing or non-numeric seq throws, is caught below, and skips the
                // dispatch.
                MyLog.d(WebSocket.this, "WS收到消息 :" + text + "\n对齐时间: " + String.valueOf(System.currentTimeMillis() - Long.parseLong(mMsg.getData().getSeq())) + "ms");

                // Only messages that parse with non-null data and a valid seq count toward the
                // liveness check.
                messageReceived = true;
                String cmd = mMsg.getData().getCmd();
                cmdEventProgress(cmd, mMsg.getData());
            } catch (Exception e) {
                MyLog.d(this, "exception-->" + e);
            }
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // The link counts as down as soon as closing starts; closing does not trigger a
            // reconnect here.
            isConnect = false;
            MyLog.d(WebSocket.this,"连接中！" + code);
        }

        @Override
        public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            isConnect = false;
            MyLog.d(WebSocket.this,"连接已关闭" + code + reason);
        }

        @Override
        public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Failures from a socket that has since been replaced are ignored, so they schedule no
            // extra reconnects.
            if (webSocket != mSocket) return;
            reconnect();
            isConnect = false;
            MyLog.d(WebSocket.this,"连接错误!"
                    + "错误信息: " + t.getMessage()
            );
        }
    }

}
