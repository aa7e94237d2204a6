package com.dradebex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Server side of the three sockets: the app socket (/api/v1/socket/ws), the IM socket (/im,
 * RongCloud stand-in protocol) and the RTC socket (/rtc, Agora stand-in protocol).
 */
public class Sockets {

    private final BackendServer server;
    private final Store store;
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-timer");
        t.setDaemon(true);
        return t;
    });

    /** user id -> open app sockets. */
    final Map<Long, List<WebSocket>> app = new ConcurrentHashMap<>();
    /** user id -> open IM sockets. */
    final Map<Long, List<WebSocket>> im = new ConcurrentHashMap<>();
    /** call id -> RTC socket of the caller. */
    final Map<Long, WebSocket> rtc = new ConcurrentHashMap<>();
    /** Frames received on the app socket (for tests). */
    public final List<JsonObject> appFrames = new CopyOnWriteArrayList<>();
    /** Frames received on the IM socket (for tests). */
    public final List<JsonObject> imFrames = new CopyOnWriteArrayList<>();
    /** Every IM message delivered to a user (for tests): user id -> messages. */
    public final Map<Long, List<JsonObject>> imDelivered = new ConcurrentHashMap<>();
    private final java.util.Set<Long> welcomed = ConcurrentHashMap.newKeySet();
    private final java.util.Set<Long> pendingAnchorJoin = ConcurrentHashMap.newKeySet();
    /** The last push's seq: the clock's milliseconds, each push strictly above the one before (the app drops a seq not above its last). */
    private static final AtomicLong lastSeq = new AtomicLong();

    Sockets(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
        timer.scheduleAtFixedRate(this::checkCalls, 5, 5, TimeUnit.SECONDS);
    }

    void shutdown() {
        timer.shutdownNow();
        for (List<WebSocket> l : app.values()) for (WebSocket w : l) w.close(1001, "server stop");
        for (List<WebSocket> l : im.values()) for (WebSocket w : l) w.close(1001, "server stop");
        for (WebSocket w : rtc.values()) w.close(1001, "server stop");
    }

    // ================================================================ app socket

    WebSocketListener appListener(RecordedRequest req) {
        String token = req.getHeader("Authorization");
        Store.User u = store.userByToken(token);
        String uidParam = req.getRequestUrl() == null ? null : req.getRequestUrl().queryParameter("uid");
        return new GoneListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (u == null || (uidParam != null && !uidParam.equals(String.valueOf(u.id)))) {
                    ws.close(4001, "unauthorized");
                    return;
                }
                app.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(ws);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (u == null) return;
                JsonObject f;
                try {
                    f = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                appFrames.add(f);
                onAppFrame(u, ws, f);
            }

            @Override
            void gone(WebSocket ws) {
                if (u != null && app.containsKey(u.id)) app.get(u.id).remove(ws);
            }
        };
    }

    private void onAppFrame(Store.User u, WebSocket ws, JsonObject f) {
        String cmd = f.has("cmd") ? f.get("cmd").getAsString() : "";
        String seq = f.has("seq") ? f.get("seq").getAsString() : String.valueOf(System.currentTimeMillis());
        JsonObject ext = new JsonObject();
        if (f.has("extend") && !f.get("extend").isJsonNull()) {
            try {
                JsonElement e = f.get("extend").isJsonPrimitive() ? JsonParser.parseString(f.get("extend").getAsString()) : f.get("extend");
                if (e.isJsonObject()) ext = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
        }
        switch (cmd) {
            case "heartbeat": {
                JsonObject back = new JsonObject();
                back.addProperty("connection", "ok");
                ws.send(frame(u.id, "heartbeat", seq, back));
                break;
            }
            case "call_join_room": {
                Store.Call c = callOf(u, ext);
                if (c != null && c.endedAt == 0) {
                    c.joinRoom = true;
                    long delay = store.callCfg().get("anchor_join_delay_ms").getAsLong();
                    timer.schedule(() -> anchorJoins(c), delay, TimeUnit.MILLISECONDS);
                }
                break;
            }
            case "call_hang_up":
            case "call_invite_cancel": {
                Store.Call c = callOf(u, ext);
                if (c != null) server.finishCall(c, cmd + ":" + (ext.has("reasonType") ? ext.get("reasonType").getAsString() : ""), false);
                break;
            }
            default:
                // call_stating_update, user_paying, calling_exception: recorded in appFrames only.
                break;
        }
    }

    private Store.Call callOf(Store.User u, JsonObject ext) {
        if (!ext.has("callID")) return null;
        try {
            Store.Call c = store.call(Long.parseLong(ext.get("callID").getAsString()));
            return c != null && c.uid == u.id ? c : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String frame(long owner, String cmd, String seq, JsonObject extend) {
        JsonObject data = new JsonObject();
        data.addProperty("cmd", cmd);
        data.addProperty("seq", seq);
        data.addProperty("owner", owner);
        data.addProperty("extend", extend == null ? "{}" : extend.toString());
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.add("data", data);
        return o.toString();
    }

    /** Sends a command to every app socket of the user; returns how many sockets got it. */
    public int push(long userId, String cmd, JsonObject extend) {
        String text = frame(userId, cmd, nextSeq(), extend);
        int n = 0;
        List<WebSocket> l = app.get(userId);
        if (l != null) for (WebSocket w : l) if (w.send(text)) n++;
        return n;
    }

    /** Sends a command with owner 0 (everyone) to every connected user. */
    public int broadcast(String cmd, JsonObject extend) {
        int n = 0;
        String text = frame(0, cmd, nextSeq(), extend);
        for (List<WebSocket> l : app.values()) for (WebSocket w : l) if (w.send(text)) n++;
        return n;
    }

    private static String nextSeq() {
        return String.valueOf(lastSeq.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
    }

    public boolean isAppConnected(long userId) {
        List<WebSocket> l = app.get(userId);
        return l != null && !l.isEmpty();
    }

    // ================================================================ RTC

    WebSocketListener rtcListener(RecordedRequest req) {
        String channel = req.getRequestUrl().queryParameter("channel");
        String uid = req.getRequestUrl().queryParameter("uid");
        String token = req.getRequestUrl().queryParameter("token");
        return new GoneListener() {
            Store.Call call;

            @Override
            public void onOpen(WebSocket ws, Response response) {
                try {
                    call = store.call(Long.parseLong(channel));
                } catch (RuntimeException e) {
                    call = null;
                }
                if (call == null || uid == null || !uid.equals(String.valueOf(call.uid)) || call.endedAt != 0
                        || (token != null && !token.isEmpty() && !token.equals(call.rtcToken))) {
                    ws.send("{\"event\":\"error\",\"code\":" + (call == null ? 2 : call.endedAt != 0 ? 17 : 110) + "}");
                    ws.close(1000, "rejected");
                    call = null;
                    return;
                }
                rtc.put(call.callId, ws);
                ws.send("{\"event\":\"joined\"}");
                if (pendingAnchorJoin.remove(call.callId)) sendUserJoined(call);
            }

            @Override
            void gone(WebSocket ws) {
                if (call != null && rtc.remove(call.callId, ws)) {
                    server.finishCall(call, "rtc_leave", false);
                }
            }
        };
    }

    private void anchorJoins(Store.Call c) {
        if (c.endedAt != 0) return;
        store.connect(c);
        if (rtc.containsKey(c.callId)) sendUserJoined(c);
        else pendingAnchorJoin.add(c.callId);
    }

    private void sendUserJoined(Store.Call c) {
        WebSocket w = rtc.get(c.callId);
        if (w != null) w.send("{\"event\":\"user_joined\",\"uid\":" + c.anchorId + "}");
    }

    /** Tells the caller's RTC socket that the anchor left (reason 0 quit). */
    void sendAnchorOffline(Store.Call c) {
        WebSocket w = rtc.get(c.callId);
        if (w != null) w.send("{\"event\":\"user_offline\",\"uid\":" + c.anchorId + ",\"reason\":0}");
    }

    /** Sends an RTC error event on the call's channel. */
    public boolean rtcError(long callId, int code) {
        WebSocket w = rtc.get(callId);
        return w != null && w.send("{\"event\":\"error\",\"code\":" + code + "}");
    }

    /** Ends connected calls whose cost reached the balance (the anchor side hangs up). */
    private void checkCalls() {
        try {
            for (Store.Call c : store.calls()) {
                if (c.endedAt != 0 || c.connectedAt == 0) continue;
                Store.User u = store.user(c.uid);
                if (u == null) continue;
                long secs = store.billableSeconds(c, System.currentTimeMillis());
                long minutes = (secs + 59) / 60;
                if (secs > 0 && minutes * c.price * 100 > u.balance + c.price * 100) {
                    server.endCallByAnchor(c.callId);
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    // ================================================================ IM

    WebSocketListener imListener(RecordedRequest req) {
        String token = req.getRequestUrl().queryParameter("token");
        Store.User u = token == null || token.isEmpty() ? null : store.userByRongToken(token);
        return new GoneListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (u == null) {
                    ws.send("{\"op\":\"error\",\"code\":31004}");
                    ws.close(1000, "bad token");
                    return;
                }
                im.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(ws);
                JsonObject c = new JsonObject();
                c.addProperty("op", "connected");
                c.addProperty("userId", String.valueOf(u.id));
                ws.send(c.toString());
                if (welcomed.add(u.id)) {
                    JsonObject content = new JsonObject();
                    content.addProperty("content", store.texts().get("welcome").getAsString());
                    content.addProperty("jump_url", store.texts().get("welcome_jump_url").getAsString());
                    String sys = store.app().get("system_id").getAsString();
                    deliverIm(u.id, sys, sys, 6, "VC:JumpMsg", content.toString());
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (u == null) return;
                JsonObject f;
                try {
                    f = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                imFrames.add(f);
                if ("send".equals(Store.str(f, "op", ""))) onImSend(u, ws, f);
            }

            @Override
            void gone(WebSocket ws) {
                if (u != null && im.containsKey(u.id)) im.get(u.id).remove(ws);
            }
        };
    }

    private void onImSend(Store.User u, WebSocket ws, JsonObject f) {
        String msgUid = Store.str(f, "msgUid", UUID.randomUUID().toString());
        String target = Store.str(f, "targetId", "");
        String objectName = Store.str(f, "objectName", "");
        String content = Store.str(f, "content", "{}");
        long now = System.currentTimeMillis();
        JsonObject ack = new JsonObject();
        ack.addProperty("op", "ack");
        ack.addProperty("msgUid", msgUid);
        String cs = store.app().get("customer_service_id").getAsString();
        boolean isAnchor = store.anchor(target) != null;
        if (isAnchor && u.blocks.contains(target)) {
            ack.addProperty("ok", false);
            ack.addProperty("extra", "blocked");
            ws.send(ack.toString());
            return;
        }
        if (!isAnchor && !target.equals(cs)) {
            ack.addProperty("ok", false);
            ack.addProperty("extra", "unknown target");
            ws.send(ack.toString());
            return;
        }
        ack.addProperty("sentTime", now);
        ack.addProperty("ok", true);
        ws.send(ack.toString());
        String said = textOf(objectName, content);
        String reply;
        if (target.equals(cs)) {
            reply = String.format(store.texts().get("customer_service_reply").getAsString(), said);
        } else {
            reply = String.format(store.texts().get("anchor_reply").getAsString(), said);
        }
        JsonObject txt = new JsonObject();
        txt.addProperty("content", reply);
        timer.schedule(() -> deliverIm(u.id, target, target, 1, "RC:TxtMsg", txt.toString()), 500, TimeUnit.MILLISECONDS);
    }

    private static String textOf(String objectName, String content) {
        if (!"RC:TxtMsg".equals(objectName)) {
            return objectName.equals("RC:ImgMsg") || objectName.equals("VC:ImgMsg") ? "[image]" : objectName.contains("Voice") || objectName.contains("HQVC") ? "[voice]" : "[" + objectName + "]";
        }
        try {
            JsonObject o = JsonParser.parseString(content).getAsJsonObject();
            return Store.str(o, "content", "");
        } catch (RuntimeException e) {
            return content;
        }
    }

    /**
     * Delivers an IM message to every IM socket of the user. targetId is the conversation
     * (the peer's id for PRIVATE, "10000" for SYSTEM). Returns the message's msgUid.
     */
    public String deliverIm(long userId, String senderUserId, String targetId, int conversationType, String objectName, String contentJson) {
        String msgUid = UUID.randomUUID().toString();
        JsonObject m = new JsonObject();
        m.addProperty("op", "message");
        m.addProperty("msgUid", msgUid);
        m.addProperty("senderUserId", senderUserId);
        m.addProperty("targetId", targetId);
        m.addProperty("conversationType", conversationType);
        m.addProperty("objectName", objectName);
        m.addProperty("content", contentJson);
        m.addProperty("sentTime", System.currentTimeMillis());
        if ("VC:AlbumMsg".equals(objectName)) {
            JsonObject rec = new JsonObject();
            rec.addProperty("sender", senderUserId);
            rec.addProperty("content", contentJson);
            store.albumMessages.put(msgUid, rec);
        }
        imDelivered.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(m);
        List<WebSocket> l = im.get(userId);
        if (l != null) for (WebSocket w : new ArrayList<>(l)) w.send(m.toString());
        return msgUid;
    }

    public boolean isImConnected(long userId) {
        List<WebSocket> l = im.get(userId);
        return l != null && !l.isEmpty();
    }

    /** Sends a command with a given seq: the server delivering one command a second time (a replay keeps its seq). */
    public int push(long userId, String cmd, JsonObject extend, String seq) {
        String text = frame(userId, cmd, seq, extend);
        int n = 0;
        List<WebSocket> l = app.get(userId);
        if (l != null) for (WebSocket w : l) if (w.send(text)) n++;
        return n;
    }

    /** A socket listener whose socket is gone alike when the peer closes it, it closed or it failed. */
    private abstract static class GoneListener extends WebSocketListener {
        abstract void gone(WebSocket ws);

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            gone(ws);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            gone(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            gone(ws);
        }
    }
}
