// Stand-in internals shared by RongCoreClient, RongIMClient and the io.rong.imkit pieces (no
// counterpart in the app's calls): the message-type registry (@MessageTag value -> class), the
// in-memory conversation store of the logged-in user, and the IM connection — JSON text frames over an
// OkHttp WebSocket at ${rong.im.url}?token=<token> (ops connected/error/send/ack/message), with the
// service's file store on the same server: a media message's file is PUT to /upload/im/... and the
// message carries the address it answers. Socket callbacks arrive on OkHttp threads; every app
// callback is posted to the main Looper.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import io.rong.common.FileUtils;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImEngine {

    private static final String TAG = "RongIM";
    private static final long ACK_TIMEOUT_MS = 15_000;
    private static final long MAX_RECONNECT_DELAY_MS = 30_000;

    private static final ImEngine INSTANCE = new ImEngine();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();

    static {
        register(TextMessage.class);
        register(ImageMessage.class);
        register(VoiceMessage.class);
        register(HQVoiceMessage.class);
        register(CommandMessage.class);
    }

    public static ImEngine get() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- message types

    /** Registers (or replaces) the class decoding the objectName of its @MessageTag. */
    public static void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            Log.e(TAG, "no @MessageTag on " + type.getName());
            return;
        }
        TYPES.put(tag.value(), type);
    }

    public static String objectNameOf(MessageContent content) {
        if (content == null) {
            return null;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** Builds the registered class's content through its (byte[]) constructor; null if unknown. */
    public static MessageContent decode(String objectName, byte[] bytes) {
        Class<? extends MessageContent> type = objectName == null ? null : TYPES.get(objectName);
        if (type == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) bytes);
        } catch (Exception e) {
            Log.e(TAG, "cannot decode " + objectName, e);
            return null;
        }
    }

    private static boolean isStored(MessageContent content) {
        int flag = flagOf(content);
        return (flag & MessageTag.STATUS) == 0 && (flag & MessageTag.ISPERSISTED) != 0;
    }

    private static boolean isCounted(Message message) {
        int flag = flagOf(message.getContent());
        return (flag & MessageTag.STATUS) == 0 && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    // ---------------------------------------------------------------- state

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean top;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Message latest() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        long latestTime() {
            Message m = latest();
            return m == null ? 0 : Math.max(m.getSentTime(), m.getReceivedTime());
        }
    }

    private static final class Pending {
        final Message message;
        final IRongCoreCallback.ISendMessageCallback callback;

        Pending(Message message, IRongCoreCallback.ISendMessageCallback callback) {
            this.message = message;
            this.callback = callback;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient.Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();
    private final Map<String, Conv> conversations = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new LinkedHashMap<>();
    private final Set<String> receivedUids = new HashSet<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    private Context context;
    private volatile RongIMClient.MessageBlockListener blockListener;
    private boolean checkDuplicate = true;
    private int nextMessageId = 1;

    private WebSocket socket;
    private boolean connected;
    private boolean wanted;
    private String token;
    private String userId;
    private RongIMClient.ConnectCallback connectCallback;
    private long reconnectDelay = 1_000;

    private ImEngine() {
    }

    public void post(Runnable runnable) {
        main.post(runnable);
    }

    /** (Re)initialises the client; receive listeners stay registered across inits. */
    synchronized void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public synchronized Context context() {
        return context;
    }

    void addReceiveListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null) {
            receiveListeners.add(listener);
        }
    }

    void setBlockListener(RongIMClient.MessageBlockListener listener) {
        blockListener = listener;
    }

    synchronized void setCheckDuplicate(boolean enable) {
        checkDuplicate = enable;
    }

    // ---------------------------------------------------------------- connection

    synchronized void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> {
                if (callback != null) {
                    callback.onError(RongIMClient.ConnectionErrorCode.TOKEN_INCORRECT);
                }
            });
            return;
        }
        closeSocket();
        this.token = token;
        this.connectCallback = callback;
        this.wanted = true;
        this.reconnectDelay = 1_000;
        openSocket();
    }

    synchronized void disconnect() {
        wanted = false;
        connectCallback = null;
        closeSocket();
    }

    private void closeSocket() {
        if (socket != null) {
            socket.close(1000, "disconnect");
            socket = null;
        }
        connected = false;
        failAllPending();
    }

    private static String imUrl() {
        String url = System.getProperty("rong.im.url");
        if (url == null || url.isEmpty()) {
            url = System.getProperty("app.ws_url", "wss://api.service.example/") + "im";
        }
        return url;
    }

    private void openSocket() {
        String url;
        try {
            String base = imUrl();
            url = base + (base.contains("?") ? "&" : "?") + "token=" + URLEncoder.encode(token, "UTF-8");
        } catch (IOException e) {
            return;
        }
        final Request request = new Request.Builder().url(url).build();
        socket = http.newWebSocket(request, new Listener());
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (JSONException e) {
                Log.e(TAG, "bad frame " + text);
                return;
            }
            switch (frame.optString("op")) {
                case "connected":
                    onConnected(webSocket, frame.optString("userId"));
                    break;
                case "error":
                    onServerError(webSocket, frame.optInt("code"));
                    break;
                case "ack":
                    onAck(frame);
                    break;
                case "message":
                    onIncoming(frame);
                    break;
                default:
                    Log.d(TAG, "unhandled frame " + text);
            }
        }

        @Override
        public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            onLost(webSocket);
        }

        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
            Log.d(TAG, "IM connection failed: " + t);
            onLost(webSocket);
        }
    }

    private void onConnected(WebSocket webSocket, String uid) {
        final RongIMClient.ConnectCallback callback;
        synchronized (this) {
            if (webSocket != socket) {
                return;
            }
            if (userId != null && !userId.equals(uid)) {
                // Another account: its store is not this one's.
                conversations.clear();
                receivedUids.clear();
            }
            userId = uid;
            connected = true;
            reconnectDelay = 1_000;
            callback = connectCallback;
            connectCallback = null;
        }
        if (callback != null) {
            post(() -> {
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(uid);
            });
        }
    }

    private void onServerError(WebSocket webSocket, int code) {
        final RongIMClient.ConnectCallback callback;
        synchronized (this) {
            if (webSocket != socket) {
                return;
            }
            callback = connectCallback;
            connectCallback = null;
            // A refused token will not be accepted on retry.
            wanted = false;
            closeSocket();
        }
        if (callback != null) {
            post(() -> callback.onError(RongIMClient.ConnectionErrorCode.of(code)));
        }
    }

    private void onLost(WebSocket webSocket) {
        synchronized (this) {
            if (webSocket != socket) {
                return;
            }
            socket = null;
            connected = false;
            failAllPending();
            if (!wanted) {
                return;
            }
            final long delay = reconnectDelay;
            reconnectDelay = Math.min(reconnectDelay * 2, MAX_RECONNECT_DELAY_MS);
            main.postDelayed(() -> {
                synchronized (ImEngine.this) {
                    if (wanted && socket == null) {
                        openSocket();
                    }
                }
            }, delay);
        }
    }

    // ---------------------------------------------------------------- sending

    synchronized void send(Message message, IRongCoreCallback.ISendMessageCallback callback, boolean media) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        if (message.getConversationType() == null) {
            message.setConversationType(Conversation.ConversationType.PRIVATE);
        }
        if (message.getMessageId() == 0 || findById(message.getMessageId()) == null) {
            message.setMessageId(nextMessageId++);
            message.setUId(UUID.randomUUID().toString());
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setObjectName(objectNameOf(message.getContent()));
            if (isStored(message.getContent())) {
                conv(message.getConversationType(), message.getTargetId(), true).messages.add(message);
            }
        }
        message.setSenderUserId(userId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
        });
        if (message.getContent() instanceof MediaMessageContent && ((MediaMessageContent) message.getContent()).getMediaUrl() == null) {
            new Thread(() -> upload(message, callback, media), "rong-media-upload").start();
            return;
        }
        transmit(message, callback);
    }

    /** Puts the media file in the IM server's file store, then sends the message with the address it answers. */
    private void upload(Message message, IRongCoreCallback.ISendMessageCallback callback, boolean media) {
        MediaMessageContent content = (MediaMessageContent) message.getContent();
        Uri local = content.getLocalPath();
        try (InputStream in = context().getContentResolver().openInputStream(local)) {
            String name = local.getLastPathSegment();
            String type = context().getContentResolver().getType(local);
            HttpUrl url = HttpUrl.get(imUrl().replaceFirst("^ws", "http")).resolve("/upload/im/" + message.getSenderUserId() + "/" + UUID.randomUUID()
                    + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            RequestBody body = RequestBody.create(in.readAllBytes(), MediaType.parse(type == null ? "application/octet-stream" : type));
            try (Response response = http.newCall(new Request.Builder().url(url).put(body).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                content.setMediaUrl(Uri.parse(response.body().string()));
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "upload failed " + local, e);
            fail(message, callback, IRongCoreEnum.CoreErrorCode.FILE_ERROR);
            return;
        }
        if (media && callback instanceof IRongCoreCallback.ISendMediaMessageCallback) {
            post(() -> ((IRongCoreCallback.ISendMediaMessageCallback) callback).onProgress(message, 100));
        }
        transmit(message, callback);
    }

    private synchronized void transmit(Message message, IRongCoreCallback.ISendMessageCallback callback) {
        if (socket == null || !connected) {
            fail(message, callback, IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
            return;
        }
        byte[] encoded = message.getContent().encode();
        JSONObject frame = new JSONObject();
        try {
            frame.put("op", "send");
            frame.put("msgUid", message.getUId());
            frame.put("targetId", message.getTargetId());
            frame.put("conversationType", message.getConversationType().getValue());
            frame.put("objectName", message.getObjectName());
            frame.put("content", encoded == null ? "{}" : new String(encoded, StandardCharsets.UTF_8));
            frame.put("sentTime", message.getSentTime());
        } catch (JSONException e) {
            fail(message, callback, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        String uid = message.getUId();
        pending.put(uid, new Pending(message, callback));
        if (!socket.send(frame.toString())) {
            pending.remove(uid);
            fail(message, callback, IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
            return;
        }
        main.postDelayed(() -> {
            Pending p;
            synchronized (ImEngine.this) {
                p = pending.get(uid);
                if (p == null || p.message != message) {
                    return;
                }
                pending.remove(uid);
            }
            fail(p.message, p.callback, IRongCoreEnum.CoreErrorCode.MSG_SEND_TIMEOUT);
        }, ACK_TIMEOUT_MS);
    }

    private void fail(Message message, IRongCoreCallback.ISendMessageCallback callback, IRongCoreEnum.CoreErrorCode code) {
        post(() -> {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, code);
            }
        });
    }

    private void failAllPending() {
        List<Pending> all = new ArrayList<>(pending.values());
        pending.clear();
        for (Pending p : all) {
            fail(p.message, p.callback, IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
        }
    }

    private void onAck(JSONObject frame) {
        String uid = frame.optString("msgUid");
        Pending p;
        synchronized (this) {
            p = pending.remove(uid);
        }
        if (p == null) {
            return;
        }
        Message message = p.message;
        if (frame.optBoolean("ok")) {
            long sentTime = frame.optLong("sentTime", message.getSentTime());
            post(() -> {
                // Applied on the main thread, after onAttached has run.
                message.setSentTime(sentTime);
                message.setSentStatus(Message.SentStatus.SENT);
                if (p.callback != null) {
                    p.callback.onSuccess(message);
                }
            });
            return;
        }
        String extra = frame.optString("extra");
        if ("1005".equals(extra) || "1008".equals(extra)) {
            // The server took the message but withheld it: the sender sees it sent and the block
            // listener decides what to do with it.
            BlockedMessageInfo info = new BlockedMessageInfo(message.getConversationType(), message.getTargetId(), uid, extra);
            post(() -> {
                message.setSentStatus(Message.SentStatus.SENT);
                if (p.callback != null) {
                    p.callback.onSuccess(message);
                }
                RongIMClient.MessageBlockListener listener = blockListener;
                if (listener != null) {
                    listener.onMessageBlock(info);
                }
            });
        } else {
            fail(message, p.callback, IRongCoreEnum.CoreErrorCode.REJECTED_BY_SERVER);
        }
    }

    // ---------------------------------------------------------------- receiving

    private void onIncoming(JSONObject frame) {
        String uid = frame.optString("msgUid");
        String objectName = frame.optString("objectName");
        Object raw = frame.opt("content");
        String json = raw == null || raw == JSONObject.NULL ? "{}" : raw.toString();
        MessageContent content = decode(objectName, json.getBytes(StandardCharsets.UTF_8));
        if (content == null) {
            Log.w(TAG, "dropped message of unregistered type " + objectName);
            return;
        }
        if (content instanceof MediaMessageContent) {
            // The sender's local path means nothing on this device; the remote uri is what counts.
            ((MediaMessageContent) content).setLocalPath(null);
        }
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.setValue(frame.optInt("conversationType", 1)));
        message.setTargetId(frame.optString("targetId"));
        message.setSenderUserId(frame.optString("senderUserId"));
        message.setUId(uid);
        // The server may send on the user's behalf (e.g. a gift card): the user's own messages read as sent.
        message.setMessageDirection(frame.optString("senderUserId").equals(userId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(frame.optLong("sentTime", System.currentTimeMillis()));
        message.setReceivedTime(System.currentTimeMillis());
        message.setContent(content);
        message.setObjectName(objectName);
        synchronized (this) {
            if (checkDuplicate && !TextUtils.isEmpty(uid) && !receivedUids.add(uid)) {
                return;
            }
            if (isStored(content)) {
                message.setMessageId(nextMessageId++);
                conv(message.getConversationType(), message.getTargetId(), true).messages.add(message);
            }
        }
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceivedMessage(message, new ReceivedProfile(0, false));
            }
        });
    }

    // ---------------------------------------------------------------- store

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? Conversation.ConversationType.PRIVATE : type).getValue() + ":" + targetId;
    }

    private Conv conv(Conversation.ConversationType type, String targetId, boolean create) {
        String key = key(type, targetId);
        Conv conv = conversations.get(key);
        if (conv == null && create) {
            conv = new Conv(type == null ? Conversation.ConversationType.PRIVATE : type, targetId);
            conversations.put(key, conv);
        }
        return conv;
    }

    private Message findById(int messageId) {
        for (Conv conv : conversations.values()) {
            for (Message m : conv.messages) {
                if (m.getMessageId() == messageId) {
                    return m;
                }
            }
        }
        return null;
    }

    private static Conversation snapshot(Conv conv) {
        int unread = 0;
        for (Message m : conv.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && isCounted(m)
                    && (m.getReceivedStatus() == null || !m.getReceivedStatus().isRead())) {
                unread++;
            }
        }
        return new Conversation(conv.type, conv.targetId, conv.latest(), unread, conv.top);
    }

    synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        Conv conv = conv(type, targetId, false);
        return conv == null ? null : snapshot(conv);
    }

    synchronized List<Conversation> conversations(long timestamp, int count, boolean topPriority, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null || types.length == 0
                ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
        List<Conv> list = new ArrayList<>();
        for (Conv conv : conversations.values()) {
            if (wanted.contains(conv.type) && (timestamp <= 0 || conv.latestTime() < timestamp)) {
                list.add(conv);
            }
        }
        list.sort((a, b) -> {
            if (topPriority && a.top != b.top) {
                return a.top ? -1 : 1;
            }
            return Long.compare(b.latestTime(), a.latestTime());
        });
        List<Conversation> result = new ArrayList<>();
        for (int i = 0; i < list.size() && i < count; i++) {
            result.add(snapshot(list.get(i)));
        }
        return result;
    }

    synchronized Message messageByUid(String uid) {
        if (uid == null) {
            return null;
        }
        for (Conv conv : conversations.values()) {
            for (Message m : conv.messages) {
                if (uid.equals(m.getUId())) {
                    return m;
                }
            }
        }
        return null;
    }

    synchronized List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> result = new ArrayList<>();
        Conv conv = conv(type, targetId, false);
        if (conv == null) {
            return result;
        }
        for (int i = conv.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = conv.messages.get(i);
            if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                result.add(m);
            }
        }
        return result;
    }

    synchronized List<Message> messages(Conversation.ConversationType type, String targetId, HistoryMessageOption option) {
        List<Message> result = new ArrayList<>();
        Conv conv = conv(type, targetId, false);
        if (conv == null) {
            return result;
        }
        long time = option.getDataTime();
        if (option.getOrder() == HistoryMessageOption.PullOrder.ASCEND) {
            for (Message m : conv.messages) {
                if (result.size() >= option.getCount()) {
                    break;
                }
                if (m.getSentTime() > time) {
                    result.add(m);
                }
            }
        } else {
            for (int i = conv.messages.size() - 1; i >= 0 && result.size() < option.getCount(); i--) {
                Message m = conv.messages.get(i);
                if (time <= 0 || m.getSentTime() < time) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    synchronized void clearUnread(Conversation.ConversationType type, String targetId, long timestamp) {
        Conv conv = conv(type, targetId, false);
        if (conv == null) {
            return;
        }
        for (Message m : conv.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getReceivedTime() <= timestamp) {
                if (m.getReceivedStatus() == null) {
                    m.setReceivedStatus(new Message.ReceivedStatus(0));
                }
                m.getReceivedStatus().setRead();
            }
        }
    }

    synchronized void setTop(Conversation.ConversationType type, String targetId, boolean top) {
        conv(type, targetId, true).top = top;
    }

    synchronized boolean deleteMessages(Conversation.ConversationType type, String targetId, long upTo) {
        Conv conv = conv(type, targetId, false);
        if (conv == null) {
            return false;
        }
        Iterator<Message> it = conv.messages.iterator();
        while (it.hasNext()) {
            if (it.next().getSentTime() <= upTo) {
                it.remove();
            }
        }
        return true;
    }

    synchronized void clearConversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> which = types == null || types.length == 0
                ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
        conversations.values().removeIf(conv -> which.contains(conv.type));
    }

    /** Stores a new sent status on the stored copy of this message. */
    public synchronized boolean setSentStatus(Message message) {
        Message stored = message == null ? null : findById(message.getMessageId());
        if (stored == null) {
            return false;
        }
        stored.setSentStatus(message.getSentStatus());
        return true;
    }

    /** Stores a new received status (read / listened) on the stored message with this id. */
    public synchronized boolean setReceivedStatus(int messageId, Message.ReceivedStatus status) {
        Message stored = findById(messageId);
        if (stored == null) {
            return false;
        }
        stored.setReceivedStatus(status);
        return true;
    }

    // ---------------------------------------------------------------- media

    void download(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        if (message == null || !(message.getContent() instanceof MediaMessageContent)) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        MediaMessageContent content = (MediaMessageContent) message.getContent();
        Context ctx = context();
        if (ctx != null && FileUtils.isFileExistsWithUri(ctx, content.getLocalPath())) {
            post(() -> {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            });
            return;
        }
        Uri remote = content.getMediaUrl();
        String scheme = remote == null ? null : remote.getScheme();
        if (ctx == null || remote == null || (!"http".equals(scheme) && !"https".equals(scheme))) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, RongIMClient.ErrorCode.FILE_ERROR);
                }
            });
            return;
        }
        new Thread(() -> {
            File dir = new File(ctx.getCacheDir(), "rong_media");
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            String name = remote.getLastPathSegment();
            File file = new File(dir, (message.getUId() == null ? String.valueOf(message.getMessageId()) : message.getUId())
                    + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            try (Response response = http.newCall(new Request.Builder().url(remote.toString()).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent && callback != null) {
                            lastPercent = percent;
                            final int p = percent;
                            post(() -> callback.onProgress(message, p));
                        }
                    }
                }
                content.setLocalPath(Uri.fromFile(file));
                post(() -> {
                    if (callback != null) {
                        callback.onSuccess(message);
                    }
                });
            } catch (IOException e) {
                Log.e(TAG, "download failed " + remote, e);
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                post(() -> {
                    if (callback != null) {
                        callback.onError(message, RongIMClient.ErrorCode.FILE_ERROR);
                    }
                });
            }
        }, "rong-media-download").start();
    }
}
