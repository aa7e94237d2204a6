package com.dradebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A working replacement for the app's backend, for tests: serves every ApiService path under
 * /api/v1/..., the app socket (/api/v1/socket/ws), the IM socket (/im) and the RTC socket (/rtc),
 * uploads (/upload/&lt;key&gt;, PUT then GET) and placeholder images and a short video clip (/static/&lt;name&gt;).
 * State lives in {@link Store}, seeded from stubs/backend/seed.json.
 * <p>
 * Replies are {"code":0,"message":"ok","data":...}; business refusals (1004, 1007, 1008, 1012,
 * 1021, ...) are sent in the body's code with HTTP 200 because callers switch on getCode();
 * a missing or unknown Authorization on /api/v1/user/*, /api/v1/pay/* and /api/v1/p/* is HTTP 401.
 */
public class BackendServer {

    /** Held strongly so the level set in start() is not lost when the logger is collected. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer web = new MockWebServer();
    private Store store;
    private Sockets sockets;
    private String base;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> requestLog = new ConcurrentHashMap<>();
    /** Requests that failed with an exception inside the server (HTTP 500), for tests to assert empty. */
    public final List<JsonObject> errors = new CopyOnWriteArrayList<>();

    /** Starts on a random free port of 127.0.0.1 and sets app.http_url, app.ws_url, rong.im.url, agora.rtc.url. */
    public static BackendServer start() {
        BackendServer s = new BackendServer();
        // MockWebServer logs every request at INFO; keep test output readable.
        QUIET.setLevel(java.util.logging.Level.WARNING);
        try {
            s.web.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend", e);
        }
        int port = s.web.getPort();
        s.base = "http://127.0.0.1:" + port + "/";
        s.store = new Store(s.base);
        s.sockets = new Sockets(s, s.store);
        s.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.handle(request);
            }
        });
        System.setProperty("app.http_url", s.base);
        System.setProperty("app.ws_url", "ws://127.0.0.1:" + port + "/");
        System.setProperty("rong.im.url", "ws://127.0.0.1:" + port + "/im");
        System.setProperty("agora.rtc.url", "ws://127.0.0.1:" + port + "/rtc");
        return s;
    }

    public void stop() {
        sockets.shutdown();
        try {
            web.shutdown();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        System.out.println("app.http_url=" + System.getProperty("app.http_url"));
        System.out.println("app.ws_url=" + System.getProperty("app.ws_url"));
        System.out.println("rong.im.url=" + System.getProperty("rong.im.url"));
        System.out.println("agora.rtc.url=" + System.getProperty("agora.rtc.url"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ================================================================ public API for tests

    public String baseUrl() {
        return base;
    }

    public int port() {
        return web.getPort();
    }

    public Store store() {
        return store;
    }

    public Sockets sockets() {
        return sockets;
    }

    public Store.User user(long id) {
        return store.user(id);
    }

    /** The most recently created user, or null. */
    public Store.User lastUser() {
        synchronized (store) {
            Store.User last = null;
            for (Store.User u : store.users.values()) last = u;
            return last;
        }
    }

    /** Balance in hundredths of a coin (the app shows balance / 100). */
    public long balance(long userId) {
        Store.User u = store.user(userId);
        return u == null ? 0 : u.balance;
    }

    /** Last request on a path (without query): {method, path, query{}, headers{}, body}. Null when none. */
    public JsonObject lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Every request on a path, oldest first. */
    public List<JsonObject> requests(String path) {
        return requestLog.getOrDefault(path, new ArrayList<>());
    }

    /** The parsed JSON body of the last request on a path (or null). */
    public JsonObject lastBody(String path) {
        JsonObject r = lastRequest(path);
        if (r == null) return null;
        try {
            return JsonParser.parseString(r.get("body").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Pushes a command on the user's app socket; extendJson is the JSON object sent as the extend string. */
    public int push(long userId, String cmd, String extendJson) {
        JsonObject ext = extendJson == null || extendJson.isEmpty() ? new JsonObject() : JsonParser.parseString(extendJson).getAsJsonObject();
        return sockets.push(userId, cmd, ext);
    }

    /** Delivers an IM message in the PRIVATE conversation with senderId. Returns its msgUid. */
    public String deliverIm(long userId, String senderId, String objectName, String contentJson) {
        return sockets.deliverIm(userId, senderId, senderId, 1, objectName, contentJson);
    }

    /** Delivers any IM message (conversationType 1 PRIVATE, 6 SYSTEM). Returns its msgUid. */
    public String deliverIm(long userId, String senderId, String targetId, int conversationType, String objectName, String contentJson) {
        return sockets.deliverIm(userId, senderId, targetId, conversationType, objectName, contentJson);
    }

    /** Sets an anchor's status (1 online, 2 busy, 3/4 offline) and tells every user (remote_socket_status_change). */
    public void setAnchorStatus(String anchorId, int status) {
        store.setAnchorStatus(anchorId, status);
        synchronized (store) {
            JsonObject a = store.anchor(anchorId);
            if (a != null) a.addProperty("available_status", status);
        }
        broadcastStatus(anchorId, status);
    }

    public void setAnchorDnd(String anchorId, boolean dnd) {
        store.setAnchorDnd(anchorId, dnd);
    }

    /** The anchor hangs up: RTC user_offline to the caller, the call ends and is settled. */
    public void endCallByAnchor(long callId) {
        Store.Call c = store.call(callId);
        if (c != null) finishCall(c, "anchor_hang_up", true);
    }

    /** The anchor refuses a call that is still ringing: remote_call_refuse {callID} to the caller, the call ends unconnected. */
    public boolean refuseCall(long callId) {
        Store.Call c = store.call(callId);
        if (c == null || c.connectedAt != 0 || c.endedAt != 0) return false;
        JsonObject e = new JsonObject();
        e.addProperty("callID", String.valueOf(callId));
        sockets.push(c.uid, "remote_call_refuse", e);
        finishCall(c, "anchor_refuse", false);
        return true;
    }

    /** remote_notify_window: an incoming virtual/AIB call from an anchor (type 1 show, 2 preload; call_type 1, 2 or 3). */
    public int notifyWindow(long userId, int type, int callType, String anchorId, String videoUrl, int mediaId, boolean openVoice, int durationSeconds) {
        JsonObject a = store.anchor(anchorId);
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("call_type", callType);
        e.addProperty("anchor_id", Integer.parseInt(anchorId));
        e.addProperty("record_id", store.nextId());
        e.addProperty("url", videoUrl);
        e.addProperty("anchor_avatar", a == null ? "" : a.getAsJsonArray("media").get(0).getAsJsonObject().get("url").getAsString());
        e.addProperty("media_id", mediaId);
        e.addProperty("open_voice", openVoice);
        e.addProperty("duration", durationSeconds);
        return sockets.push(userId, "remote_notify_window", e);
    }

    /** remote_user_clean_match: resets the free-match quota shown by the app. */
    public int cleanMatch(long userId, int times, int recoverDurationSeconds) {
        synchronized (store) {
            store.user(userId).freeMatches = times;
        }
        JsonObject e = new JsonObject();
        e.addProperty("times", times);
        e.addProperty("match_recover_duration", recoverDurationSeconds);
        return sockets.push(userId, "remote_user_clean_match", e);
    }

    /** remote_user_guide_evaluate with the seed's store URL. */
    public int guideEvaluate(long userId) {
        JsonObject e = new JsonObject();
        e.addProperty("appstore_url", store.texts().get("appstore_url").getAsString());
        return sockets.push(userId, "remote_user_guide_evaluate", e);
    }

    /** remote_pull_log: asks the app to upload its log. */
    public int pullLog(long userId) {
        return sockets.push(userId, "remote_pull_log", new JsonObject());
    }

    /** Adds (or with a negative value takes) hundredths of a coin and pushes remote_user_gold_change. */
    public void addBalance(long userId, long hundredths, String text) {
        Store.User u = store.user(userId);
        pushGold(u, store.changeBalance(u, hundredths, "system", text));
    }

    /** Makes an anchor follow the user (shows up in anchor_follow_user, showRelation 2/3). */
    public void anchorFollowsUser(long userId, String anchorId) {
        synchronized (store) {
            store.user(userId).followedBy.add(anchorId);
        }
    }

    /** Records that an anchor visited the user (home_page_type 8, anchor_visit_user). */
    public void anchorVisits(long userId, String anchorId) {
        synchronized (store) {
            Store.User u = store.user(userId);
            u.visitors.remove(anchorId);
            u.visitors.add(anchorId);
        }
    }

    /** Adds an anchor made like an existing one (a copy with a new id and nickname), for lists longer than a page. */
    public void addAnchor(String likeId, String id, String nickname) {
        synchronized (store) {
            JsonObject a = store.anchors.get(likeId).deepCopy();
            a.addProperty("id", id);
            a.addProperty("nickname", nickname);
            store.anchors.put(id, a);
        }
    }

    // ================================================================ dispatch

    private MockResponse handle(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        String path = url == null ? req.getPath() : url.encodedPath();
        String body = req.getBodySize() > 0 ? req.getBody().clone().readUtf8() : "";
        record(req, path, body);
        try {
            if (path.equals("/api/v1/socket/ws")) return new MockResponse().withWebSocketUpgrade(sockets.appListener(req));
            if (path.equals("/im")) return new MockResponse().withWebSocketUpgrade(sockets.imListener(req));
            if (path.equals("/rtc")) return new MockResponse().withWebSocketUpgrade(sockets.rtcListener(req));
            if (path.startsWith("/upload/")) return upload(req, path.substring("/upload/".length()));
            if (path.startsWith("/static/")) return staticFile(path.substring("/static/".length()));
            if (path.startsWith("/dt/")) return ok(JsonNull.INSTANCE);
            if (!path.startsWith("/api/v1/")) return new MockResponse().setResponseCode(404);
            Store.User u = null;
            boolean authed = (path.startsWith("/api/v1/user/") && !path.equals("/api/v1/user/login"))
                    || path.startsWith("/api/v1/pay/") || path.startsWith("/api/v1/p/");
            if (authed) {
                u = store.userByToken(req.getHeader("Authorization"));
                if (u == null) return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                        .setBody("{\"code\":401,\"message\":\"token invalid\",\"data\":null}");
            }
            JsonObject b = new JsonObject();
            if (!body.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                }
            }
            MockResponse r = api(req, url, path, u, b);
            if (u != null) pushFinishedTasks();
            return r;
        } catch (Store.ApiError e) {
            pushFinishedTasks();
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("path", path);
            err.addProperty("error", e.toString());
            errors.add(err);
            return new MockResponse().setResponseCode(500).setBody("{\"code\":500,\"message\":\"" + e.toString().replace("\"", "'") + "\"}");
        }
    }

    private void record(RecordedRequest req, String path, String body) {
        JsonObject r = new JsonObject();
        r.addProperty("method", req.getMethod());
        r.addProperty("path", path);
        JsonObject q = new JsonObject();
        HttpUrl url = req.getRequestUrl();
        if (url != null) for (String n : url.queryParameterNames()) q.addProperty(n, url.queryParameter(n));
        r.add("query", q);
        JsonObject h = new JsonObject();
        for (String n : req.getHeaders().names()) h.addProperty(n, req.getHeader(n));
        r.add("headers", h);
        r.addProperty("body", body);
        r.addProperty("time", System.currentTimeMillis());
        lastRequests.put(path, r);
        requestLog.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(r);
    }

    private static MockResponse json(String text) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    static MockResponse ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(o.toString());
    }

    static MockResponse ok(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.addProperty("data", data);
        return json(o.toString());
    }

    static MockResponse error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return json(o.toString());
    }

    private static String q(HttpUrl url, String name, String def) {
        String v = url == null ? null : url.queryParameter(name);
        return v == null ? def : v;
    }

    private static int qi(HttpUrl url, String name, int def) {
        try {
            return Integer.parseInt(q(url, name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String bs(JsonObject b, String k, String def) {
        return Store.str(b, k, def);
    }

    private static long bl(JsonObject b, String k, long def) {
        try {
            return b.has(k) && !b.get(k).isJsonNull() ? Long.parseLong(b.get(k).getAsString()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private MockResponse api(RecordedRequest req, HttpUrl url, String path, Store.User u, JsonObject b) {
        String p = path.substring("/api/v1/".length());
        if (p.startsWith("user/relation/")) {
            String[] parts = p.split("/");
            if (parts.length == 4 && parts[3].equals("op")) return relationOp(u, parts[2], b);
            if (parts.length == 4 && parts[3].equals("list")) return relationList(u, parts[2], url);
        }
        switch (p) {
            // ------------------------------------------------ common (no token)
            case "common/avatar/list": {
                JsonObject d = new JsonObject();
                JsonObject av = store.seed.getAsJsonObject("avatars");
                d.add("male_avatar_list", av.getAsJsonArray("male").deepCopy());
                d.add("female_avatar_list", av.getAsJsonArray("female").deepCopy());
                d.addProperty("cdn", base + "upload/");
                return ok(d);
            }
            case "common/lang/info":
                return ok(store.languagePack());
            case "common/report/af":
            case "user/report/data_tower":
                return ok("ok");
            case "common/report/referer": {
                JsonObject d = new JsonObject();
                // an install from an ad click carries the ad's click id or paid medium in its Play referrer
                String referer = bs(b, "google_referer", "");
                d.addProperty("is_ad", referer.contains("gclid") || referer.contains("utm_medium=cpc"));
                return ok(d);
            }
            case "common/aws/s3/upload_url":
                return ok(uploadUrl(q(url, "uid", "0"), q(url, "ext", ".jpg"), "avatar"));
            case "user/log/upload":
                return ok(uploadUrl(String.valueOf(u.id), ".log", "log"));
            case "common/login/country/list": {
                JsonObject d = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement e : store.seed.getAsJsonArray("countries")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("id", c.get("id").getAsInt());
                    o.addProperty("title", c.get("title").getAsString());
                    o.addProperty("icon", c.get("icon").getAsString());
                    list.add(o);
                }
                d.add("country_list", list);
                d.addProperty("default_country_id", store.seed.get("default_country_id").getAsInt());
                return ok(d);
            }
            case "common/resource/list":
                return ok(store.resources());
            // ------------------------------------------------ p/*
            case "p/user-call/upload-aim-info":
            case "p/user/upload-pay-info":
                synchronized (store) {
                    JsonObject ev = b.deepCopy();
                    ev.addProperty("event", p);
                    u.events.add(ev);
                }
                return ok("ok");
            // ------------------------------------------------ user
            case "user/login":
                return login(url, b);
            case "user/bind/google": {
                String token = bs(b, "auth_token", "");
                if (token.isEmpty()) throw new Store.ApiError(400, "auth_token required");
                store.bindGoogle(u, token);
                return ok("ok");
            }
            case "user/info":
                return ok(store.userData(u));
            case "user/update/info":
                store.updateInfo(u, b);
                return ok(store.userData(u));
            case "user/update/dnd": {
                boolean on = b.has("dnd") && b.get("dnd").getAsBoolean();
                long exp = store.updateDnd(u, on);
                JsonObject d = new JsonObject();
                d.addProperty("dnd_expire", String.valueOf(exp));
                return ok(d);
            }
            case "user/logout": {
                store.logout(u);
                return ok(relationData("0"));
            }
            case "user/del": {
                store.delete(u);
                return ok(relationData("0"));
            }
            case "user/config":
                return ok(store.seed.getAsJsonObject("user_config").deepCopy());
            case "user/tab": {
                JsonObject d = new JsonObject();
                d.add("list", store.seed.getAsJsonArray("home_tabs").deepCopy());
                return ok(d);
            }
            case "user/page/top_notify/info":
                return ok(store.seed.getAsJsonObject("top_notify").deepCopy());
            case "user/customer_service/question_list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.seed.getAsJsonArray("faq")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("expand", false);
                    for (JsonElement qe : g.getAsJsonArray("list")) qe.getAsJsonObject().addProperty("expand", false);
                    list.add(g);
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                return ok(d);
            }
            case "user/report/list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.seed.getAsJsonArray("report_reasons")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.addProperty("isSelected", false);
                    list.add(r);
                }
                return ok(list);
            }
            case "user/report/add": {
                synchronized (store) {
                    u.reports.add(b.deepCopy());
                }
                return ok(JsonNull.INSTANCE);
            }
            case "user/event/upload": {
                synchronized (store) {
                    u.events.add(b.deepCopy());
                }
                return ok("ok");
            }
            case "user/gift/list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.seed.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("appId", store.app().get("app_id").getAsInt());
                    g.addProperty("updated_at", 0);
                    g.addProperty("created_at", 0);
                    g.addProperty("call_id", "");
                    list.add(g);
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                return ok(d);
            }
            case "user/gift/send": {
                String anchorId = bs(b, "anchor_id", "");
                long[] r = store.sendGift(u, (int) bl(b, "gift_id", 0), anchorId, bs(b, "call_id", ""));
                synchronized (store) {
                    store.finishTask(u, "gift");
                }
                pushGold(u, r);
                if (bs(b, "call_id", "").isEmpty()) chatGiftCard(u, anchorId, (int) bl(b, "gift_id", 0));
                return ok(relationData(store.relation(u, anchorId)));
            }
            case "user/album/unlock":
                return albumUnlock(u, bs(b, "msg_id", ""));
            case "user/homepage":
                return homepage(u, url);
            case "user/anchor/detail": {
                String id = q(url, "anchor_id", "");
                JsonObject a = store.anchorJson(u, id);
                if (a == null) throw new Store.ApiError(404, "no such anchor");
                return ok(a);
            }
            case "user/anchor/list": {
                List<String> ids = new ArrayList<>();
                JsonArray wanted = b.has("anchor_ids") ? b.getAsJsonArray("anchor_ids") : b.has("ids") ? b.getAsJsonArray("ids") : null;
                if (wanted != null) for (JsonElement e : wanted) ids.add(e.getAsString());
                else ids.addAll(store.anchorIds(u, 0));
                JsonArray list = new JsonArray();
                for (String id : ids) {
                    JsonObject a = store.anchorJson(u, id);
                    if (a != null && !u.blocks.contains(id)) list.add(a);
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                return ok(d);
            }
            case "user/coin_record/list": {
                List<JsonObject> all;
                synchronized (store) {
                    all = new ArrayList<>(u.coinRecords);
                }
                Object[] pg = Store.page(all, q(url, "cursor", ""), qi(url, "size", 20));
                JsonObject d = new JsonObject();
                d.addProperty("cursor", (String) pg[1]);
                JsonArray list = new JsonArray();
                for (Object o : (List<?>) pg[0]) list.add((JsonObject) o);
                d.add("list", list);
                return ok(d);
            }
            case "user/top_up/list": {
                List<Store.Order> all = store.orders(u, qi(url, "product_type", 0));
                Object[] pg = Store.page(all, q(url, "cursor", ""), qi(url, "size", 20));
                JsonArray list = new JsonArray();
                for (Object o : (List<?>) pg[0]) list.add(store.orderJson((Store.Order) o));
                JsonObject d = new JsonObject();
                d.addProperty("cursor", (String) pg[1]);
                d.add("list", list);
                return ok(d);
            }
            case "user/goods/gold/list":
                return ok(store.goods(u, qi(url, "product_type", 0), qi(url, "country_id", u.countryId)));
            case "user/sign/vip/list":
                return ok(store.vipSignList(u));
            case "user/sign/draw": {
                pushGold(u, store.drawReward(u, bl(b, "record_id", 0)));
                return ok("ok");
            }
            case "user/active/info":
                return ok(store.activeInfo(u));
            case "user/level/configs":
                return ok(store.levelConfigs(u));
            case "user/level/sign/draw": {
                pushGold(u, store.levelSign(u));
                return ok("ok");
            }
            case "user/task/list": {
                JsonObject d = new JsonObject();
                d.add("list", store.taskList(u));
                return ok(d);
            }
            case "user/task/draw": {
                long[] r = store.drawTask(u, (int) bl(b, "task_id", 0));
                pushGold(u, new long[]{r[1], r[2], r[3]});
                JsonObject d = new JsonObject();
                d.addProperty("gold_num", r[0] * 100);
                return ok(d);
            }
            // ------------------------------------------------ calls
            case "user/call/create": {
                Store.Call c = store.createCall(u, bs(b, "peer_id", ""), (int) bl(b, "call_type", 1), (int) bl(b, "call_sub_type", 0));
                broadcastStatus(c.anchorId, 2);
                return ok(store.callInfo(c));
            }
            case "user/call/available_time": {
                Store.Call c = ownCall(u, q(url, "call_id", ""));
                return ok(store.availableTime(u, c));
            }
            case "user/call/private": {
                Store.Call c = ownCall(u, bs(b, "call_id", ""));
                boolean enter = b.has("enter_private") && b.get("enter_private").getAsBoolean();
                if (enter) {
                    synchronized (store) {
                        if (u.balance < c.price * 100) throw new Store.ApiError(1008, "balance insufficient");
                        c.enteredPrivate = true;
                    }
                } else {
                    finishCall(c, "private_refused", false);
                }
                return ok(store.availableTime(u, c));
            }
            case "user/call/settle": {
                Store.Call c = ownCall(u, bs(b, "callId", ""));
                boolean force = b.has("force_settle") && b.get("force_settle").getAsBoolean();
                if (c.endedAt == 0 && force) finishCall(c, "force_settle:" + bs(b, "reasonType", ""), false);
                return ok(store.settleJson(c));
            }
            case "user/call/tag_list":
                return ok(store.callTags());
            case "user/call/mark_score": {
                String id = bs(b, "callId", "");
                synchronized (store) {
                    try {
                        Store.Call c = store.calls.get(Long.parseLong(id));
                        if (c != null && c.uid == u.id) {
                            c.scored = true;
                            c.score = (int) bl(b, "score", 0);
                            c.tagIds.clear();
                            if (b.has("tag_ids")) for (JsonElement e : b.getAsJsonArray("tag_ids")) c.tagIds.add(e.getAsInt());
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    JsonObject ev = b.deepCopy();
                    ev.addProperty("event", "mark_score");
                    u.events.add(ev);
                }
                return ok("ok");
            }
            case "user/call_record/list": {
                List<JsonObject> all = new ArrayList<>();
                for (Store.Call c : store.calls()) if (c.uid == u.id) all.add(0, store.callRecordJson(c));
                Object[] pg = Store.page(all, q(url, "cursor", ""), qi(url, "size", 20));
                JsonArray list = new JsonArray();
                for (Object o : (List<?>) pg[0]) list.add((JsonObject) o);
                JsonObject d = new JsonObject();
                d.addProperty("cursor", (String) pg[1]);
                d.add("list", list);
                return ok(d);
            }
            case "user/match":
                return match(u, url);
            case "user/aiv/start": {
                JsonObject rec = b.deepCopy();
                rec.addProperty("uid", u.id);
                rec.addProperty("started_at", System.currentTimeMillis());
                long id = bl(b, "record_id", 0);
                if (id == 0) id = store.nextId();
                rec.addProperty("record_id", id);
                synchronized (store) {
                    store.aivRecords.add(rec);
                }
                JsonObject d = new JsonObject();
                d.addProperty("record_id", id);
                return ok(d);
            }
            case "user/aiv/record":
            case "user/aiv/refuse": {
                JsonObject rec = b.deepCopy();
                rec.addProperty("uid", u.id);
                rec.addProperty("event", p);
                synchronized (store) {
                    store.aivRecords.add(rec);
                }
                return ok(p.endsWith("record") ? (JsonElement) new JsonObject() : new com.google.gson.JsonPrimitive("ok"));
            }
            // ------------------------------------------------ pay
            case "pay/order/top_up/create": {
                Store.Order o = store.createOrder(u, b);
                JsonObject d = new JsonObject();
                d.addProperty("channel", o.channel);
                d.addProperty("external", false);
                d.addProperty("outOrderId", o.outOrderId);
                d.addProperty("pay_type", o.payType);
                d.addProperty("payOrderId", o.payOrderId);
                d.addProperty("product_id", o.productId);
                d.addProperty("url", "Google".equals(o.channel) ? "" : base + "pay/" + o.payOrderId);
                return ok(d);
            }
            case "pay/order/top_up/check":
            case "pay/order/top_up/check_v2": {
                String payOrderId = bs(b, "payOrderId", "");
                Store.Order o = store.order(payOrderId);
                if (o != null && o.uid != u.id) o = null;
                JsonObject d = new JsonObject();
                d.addProperty("payStatus", o == null ? 1 : o.payStatus);
                return ok(d);
            }
            case "pay/order/top_up/google/fix_check":
                return ok("ok");
            default:
                return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"message\":\"no such path\"}");
        }
    }

    private Store.Call ownCall(Store.User u, String id) {
        try {
            Store.Call c = store.call(Long.parseLong(id));
            if (c != null && c.uid == u.id) return c;
        } catch (NumberFormatException ignored) {
        }
        throw new Store.ApiError(404, "no such call");
    }

    private static JsonObject relationData(String rel) {
        JsonObject d = new JsonObject();
        d.addProperty("showRelation", rel);
        return d;
    }

    private MockResponse login(HttpUrl url, JsonObject b) {
        int type = (int) bl(b, "auth_type", 1);
        Object[] r = store.login(type, bs(b, "auth_id", ""), bs(b, "auth_token", ""), q(url, "deviceID", ""));
        return ok(store.userData((Store.User) r[0]));
    }

    private MockResponse relationOp(Store.User u, String op, JsonObject b) {
        String rel = store.relationOp(u, op, bs(b, "peerId", ""));
        return ok(relationData(rel));
    }

    private MockResponse relationList(Store.User u, String name, HttpUrl url) {
        List<String> ids = store.relationIds(u, name);
        Object[] pg = Store.page(ids, q(url, "cursor", ""), qi(url, "size", 20));
        JsonArray list = new JsonArray();
        for (Object id : (List<?>) pg[0]) list.add(store.anchorJson(u, (String) id));
        JsonObject d = new JsonObject();
        d.addProperty("cursor", (String) pg[1]);
        d.add("list", list);
        d.addProperty("total", String.valueOf(ids.size()));
        return ok(d);
    }

    private MockResponse homepage(Store.User u, HttpUrl url) {
        int type = qi(url, "home_page_type", 1);
        List<String> ids = store.anchorIds(u, type);
        Object[] pg = Store.page(ids, q(url, "cursor", ""), qi(url, "size", 20));
        JsonArray list = new JsonArray();
        for (Object id : (List<?>) pg[0]) list.add(store.anchorJson(u, (String) id));
        JsonObject d = new JsonObject();
        // The home list marks its last page with an empty cursor.
        d.addProperty("cursor", pg[1].equals(String.valueOf(ids.size())) ? "" : (String) pg[1]);
        d.add("list", list);
        JsonObject tabs = store.seed.getAsJsonObject("tab_info");
        JsonObject ti = tabs.has(String.valueOf(type)) ? tabs.getAsJsonObject(String.valueOf(type)).deepCopy() : tabs.getAsJsonObject("1").deepCopy();
        ti.addProperty("type", type);
        d.add("tab_info", ti);
        return ok(d);
    }

    private MockResponse match(Store.User u, HttpUrl url) {
        int groupId = qi(url, "call_group_id", 0);
        JsonObject a = store.pickMatchAnchor(u, groupId == 0 ? (int) (System.nanoTime() & 0xffff) : groupId);
        if (a == null) return ok(JsonNull.INSTANCE);
        String id = a.get("id").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("type", 1);
        d.add("anchor", store.anchorJson(u, id));
        d.addProperty("anchor_id", Integer.parseInt(id));
        d.addProperty("url", "");
        d.addProperty("media_id", 0);
        d.addProperty("record_id", 0);
        d.addProperty("open_voice", true);
        d.addProperty("call_group_id", groupId == 0 ? (int) store.nextId() : groupId);
        d.addProperty("call_group_times", 1);
        d.addProperty("call_show_url", store.callCfg().get("call_show_url").getAsString());
        return ok(d);
    }

    private MockResponse albumUnlock(Store.User u, String msgId) {
        JsonObject rec;
        synchronized (store) {
            rec = store.albumMessages.get(msgId);
        }
        if (rec == null) throw new Store.ApiError(404, "no such album message");
        JsonObject content = JsonParser.parseString(rec.get("content").getAsString()).getAsJsonObject();
        long coins = content.has("coin") ? content.get("coin").getAsLong() : 0;
        boolean free = content.has("free") && content.get("free").getAsBoolean();
        synchronized (store) {
            if (rec.has("unlocked_by_" + u.id)) return ok("ok");
            if (!free && !u.isVip() && coins > 0) {
                if (u.balance < coins) throw new Store.ApiError(1008, "balance insufficient");
                pushGold(u, store.changeBalance(u, -coins, "album", "Unlock private album"));
            }
            rec.addProperty("unlocked_by_" + u.id, true);
        }
        JsonObject unlock = new JsonObject();
        unlock.addProperty("msg_id", msgId);
        String sender = rec.get("sender").getAsString();
        sockets.deliverIm(u.id, sender, sender, 1, "VC:UnLockAlbumMsg", unlock.toString());
        return ok("ok");
    }

    /** A gift sent in chat shows in the conversation: the server sends the gift card (VC:GiftMsg) from the user to the anchor. */
    private void chatGiftCard(Store.User u, String anchorId, int giftId) {
        JsonObject g = store.gift(giftId);
        JsonObject card = new JsonObject();
        card.addProperty("content", g.get("showName").getAsString());
        card.addProperty("icon", g.get("icon").getAsString());
        sockets.deliverIm(u.id, String.valueOf(u.id), anchorId, 1, "VC:GiftMsg", card.toString());
    }

    // ================================================================ pushes

    void pushGold(Store.User u, long[] change) {
        if (u == null || change == null) return;
        JsonObject e = new JsonObject();
        e.addProperty("beforeGold", change[0]);
        e.addProperty("behindGold", change[1]);
        e.addProperty("pay_record_id", change[2]);
        sockets.push(u.id, "remote_user_gold_change", e);
    }

    void broadcastStatus(String anchorId, int status) {
        JsonObject e = new JsonObject();
        e.addProperty("peerUID", anchorId);
        e.addProperty("status", String.valueOf(status));
        sockets.broadcast("remote_socket_status_change", e);
        int online = 0;
        synchronized (store) {
            for (JsonObject an : store.anchors.values()) if (an.get("status").getAsInt() == 1) online++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("anchor_count", String.valueOf(online));
        sockets.broadcast("remote_match_anchor_change", count);
    }

    void pushFinishedTasks() {
        for (Object[] t : store.drainFinishedTasks()) {
            JsonObject task = (JsonObject) t[1];
            JsonObject e = new JsonObject();
            e.addProperty("task_id", task.get("task_id").getAsInt());
            e.addProperty("title", task.get("title").getAsString());
            JsonObject reward = new JsonObject();
            reward.addProperty("gold_num", task.get("gold_num").getAsLong() * 100);
            e.addProperty("reward", reward.toString());
            sockets.push((Long) t[0], "remote_user_task_finish", e);
        }
    }

    /** Ends and settles a call; byAnchor also sends user_offline on the caller's RTC socket. */
    void finishCall(Store.Call c, String reason, boolean byAnchor) {
        synchronized (store) {
            if (c.endedAt != 0) return;
        }
        if (byAnchor) sockets.sendAnchorOffline(c);
        long waited = System.currentTimeMillis() - c.createdAt;
        boolean wasConnected = c.connectedAt != 0;
        long[] change = store.endCall(c, reason);
        Store.User u = store.user(c.uid);
        pushGold(u, change);
        JsonObject a = store.anchor(c.anchorId);
        if (a != null) broadcastStatus(c.anchorId, a.get("status").getAsInt());
        if (!wasConnected && u != null && !c.free && c.joinRoom && byAnchor) {
            JsonObject cfg = store.seed.getAsJsonObject("config");
            if (waited >= cfg.get("user_wait_second").getAsLong() * 1000) {
                pushGold(u, store.changeBalance(u, cfg.get("user_wait_reward").getAsLong(), "wait_reward", "Waiting reward"));
                sockets.push(u.id, "remote_call_wait_reward", new JsonObject());
            }
        }
        pushFinishedTasks();
    }

    // ================================================================ files

    private JsonObject uploadUrl(String uid, String ext, String biz) {
        if (!ext.startsWith(".")) ext = "." + ext;
        String key = biz + "/" + uid + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        JsonObject d = new JsonObject();
        d.addProperty("uploadURL", base + "upload/" + key);
        d.addProperty("objectKey", key);
        return d;
    }

    private MockResponse upload(RecordedRequest req, String key) {
        if ("PUT".equals(req.getMethod()) || "POST".equals(req.getMethod())) {
            uploads.put(key, req.getBody().clone().readByteArray());
            String ct = req.getHeader("Content-Type");
            uploadTypes.put(key, ct == null ? "application/octet-stream" : ct);
            // The answer is the stored file's address (the IM client sends it in its media messages).
            return new MockResponse().setResponseCode(200).setBody(base + "upload/" + key);
        }
        byte[] bytes = uploads.get(key);
        if (bytes == null) return staticFile(key);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", uploadTypes.get(key)).setBody(new Buffer().write(bytes));
    }

    /** Bytes stored by a PUT to /upload/&lt;key&gt;, or null. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    private MockResponse staticFile(String name) {
        if (name.endsWith(".html")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h3>" + name + "</h3></body></html>");
        }
        if (name.endsWith(".mp4")) {
            // Every video is one real clip: stubs/backend/clip.mp4, H.264 64x64, 5.5 s at 2 frames a second.
            byte[] mp4 = images.computeIfAbsent("clip.mp4", k -> Store.read(k, null));
            return new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(mp4));
        }
        byte[] png = images.computeIfAbsent(name, BackendServer::placeholder);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }

    /** A small PNG whose colour and letter come from the name, so each picture is distinct. */
    static byte[] placeholder(String name) {
        try {
            int h = name.hashCode();
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
            g.fillRect(0, 0, 96, 96);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
            String base = name.substring(name.lastIndexOf('/') + 1);
            g.drawString(base.isEmpty() ? "?" : base.substring(0, 1).toUpperCase(), 32, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException | Error e) {
            // Headless environments without fonts: a plain 1x1 PNG.
            BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException ignored) {
            }
            return out.toByteArray();
        }
    }
}
